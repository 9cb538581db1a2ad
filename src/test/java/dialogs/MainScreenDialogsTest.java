/*
 * Runs two dialogs inside a Robolectric activity and checks that each one reports the user's
 * choice back through the listener interfaces its host implements. Host stores the last callback
 * values in fields. Each test shows a dialog, runs the main looper so the dialog exists, clicks,
 * runs the looper again, and then asserts on those fields.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenDialogsTest {

    /**
     * After each test, closes the shared database singleton if anything opened it, then clears it
     * so the next test cannot reuse a closed handle.
     */
    @org.junit.After
    public void closeDatabase() {
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
    }

    public static class Host extends FragmentActivity implements OpcionesDialog.OpcionesDialogListener, ListaOpcionesDialog.Listener {
        /**
         * -1 means no callback has arrived yet, so a real index of 0 is still told apart.
         */
        int accion = -1;
        boolean confirmado;
        int opcion = -1;

        @Override
        public void onConfirmacion(int accion, boolean confirmado) {
            this.accion = accion;
            this.confirmado = confirmado;
        }

        @Override
        public void onOpcionSeleccionada(int opcion) {
            this.opcion = opcion;
        }
    }

    @Test
    public void confirmingTheResetReportsTheCallerAction() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        new OpcionesDialog(7, "Reset?", "Reset", "Cancel").show(host.getSupportFragmentManager(), "reset");
        // Running the main looper lets the show() transaction finish, so getLatestDialog returns
        // this dialog and not null.
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted to the main thread, so the listener has fired before the
        // asserts.
        ShadowLooper.idleMainLooper();
        // 7 is the action passed to the constructor, so this checks the dialog echoes the caller's
        // value back unchanged.
        assertEquals(7, host.accion);
        assertTrue(host.confirmado);
    }

    @Test
    public void choosingAnExportOptionReportsItsIndex() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ListaOpcionesDialog dialog = new ListaOpcionesDialog(0);
        dialog.titulo = "Export";
        dialog.opciones = Arrays.asList("Excel", "CSV", "Import", "Backup");
        dialog.show(host.getSupportFragmentManager(), "export");
        ShadowLooper.idleMainLooper();
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is "CSV", the second option, so an expected opcion of 1 shows the listener
        // gets the zero-based position.
        shown.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, host.opcion);
    }
}
