/*
 * Checks that adding a second account in the account picker keeps the budget's account id. The
 * dialog opens with only the cash account selected and set as the budget account; the test taps
 * the bank row, confirms, and reads what the host's listener received.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.finance.dao.Cuenta;
import app.finance.dao.Currency;

@RunWith(RobolectricTestRunner.class)
public class AccountSelectDialogTest {

    /**
     * Stores the listener's arguments so the test can assert on them after the positive button is
     * pressed.
     */
    public static class Host extends FragmentActivity implements AccountSelectDialog.Listener {
        ArrayList<DTCuenta> cuentas;
        int cuentaIdPresupuesto;

        @Override
        public void onCuentasSeleccionadas(ArrayList<DTCuenta> cuentas, int cuentaIdPresupuesto) {
            this.cuentas = cuentas;
            this.cuentaIdPresupuesto = cuentaIdPresupuesto;
        }
    }

    /**
     * Closes the shared database and clears the static field so no open instance outlasts the
     * test.
     */
    @After
    public void closeDb() {
        FinanzasDataBase.instance.close();
        FinanzasDataBase.instance = null;
    }

    @Test
    public void addingASecondAccountKeepsTheBudgetAccount() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(host);
        int moneda = (int) db.getCurrencyDao().insertCurrency(new Currency("$", "Dollar", null, "USD"));
        int cash = (int) db.getCuentaDao().insert(cuenta("Cash", moneda));
        int bank = (int) db.getCuentaDao().insert(cuenta("Bank", moneda));

        new AccountSelectDialog(new int[]{cash}, cash, false).show(host.getSupportFragmentManager(), "cuentas");
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_accounts);
        // Layout makes the RecyclerView create its row holders; before it,
        // findViewHolderForAdapterPosition has none to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // No row order is assumed: if the dialog's first account is bank its row is 0, otherwise
        // 1.
        int bankRow = ((AccountSelectDialog) host.getSupportFragmentManager().findFragmentByTag("cuentas")).accounts.get(0).getCuentaId() == bank ? 0 : 1;
        list.findViewHolderForAdapterPosition(bankRow).itemView.findViewById(R.id.rowLayout).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Two accounts means bank was added to cash, and the budget account id must still be cash.
        assertEquals(2, host.cuentas.size());
        assertEquals(cash, host.cuentaIdPresupuesto);
    }

    /**
     * Both name arguments get the same text and the starting amount is zero; color and icon are
     * set to fixed resource names.
     */
    private static Cuenta cuenta(String nombre, int moneda) {
        Cuenta c = new Cuenta(nombre, nombre, moneda, BigDecimal.ZERO);
        c.color = "category1";
        c.colorLight = "category1";
        c.icono = "ic_cuenta_cash_24dp";
        return c;
    }
}
