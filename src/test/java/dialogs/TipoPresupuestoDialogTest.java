/*
 * Checks that tapping the copy-budget row of TipoPresupuestoDialog reports option 3 to the hosting
 * activity and closes the dialog.
 */
package dialogs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.fentavo.expenless.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TipoPresupuestoDialogTest {

    /**
     * Closes and clears the database singleton so each test starts without a handle left over from
     * an earlier one.
     */
    @org.junit.After
    public void closeDatabase() {
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
    }

    public static class Host extends FragmentActivity implements TipoPresupuestoDialog.Listener {
        /**
         * Starts at 0, so the assert for 3 only passes if the callback really ran.
         */
        int opcion;

        @Override
        public void onTipoPresupuestoSeleccionado(int opcion) {
            this.opcion = opcion;
        }
    }

    @Test
    public void copyingABudgetIsReportedToTheActivity() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        new TipoPresupuestoDialog(false).show(host.getSupportFragmentManager(), "tipo");
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The choice is a clickable row found by its id, not a dialog button, so clicking the view
        // itself is what triggers the report.
        dialog.findViewById(R.id.copiarPresupuestoRL).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(3, host.opcion);
        // The dialog must dismiss itself after reporting, because the test never closes it.
        assertEquals(false, dialog.isShowing());
    }
}
