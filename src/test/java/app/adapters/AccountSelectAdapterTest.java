/*
 * Drives AccountSelectDialog and its adapter inside a Robolectric activity. Each test installs an
 * in-memory Room database as FinanzasDataBase.instance, and the @After method closes and clears
 * it. Host keeps what the dialog's listener call delivers. shown displays the dialog, runs pending
 * main-thread work and lays out the list so its rows exist, and row finds a bound row by its
 * displayed name. One test taps a row in single-pick mode and expects that account back and the
 * dialog gone. The other unchecks the budget account and expects the first listed account not to
 * be flagged.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.dialogs.AccountSelectDialog;
import app.finance.dao.Cuenta;
import app.finance.dao.Currency;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountSelectAdapterTest {

    /**
     * The result arrives through onCuentasSeleccionadas, which keeps both values. budgetAccount
     * starts at -1 so a missing call shows up as that value.
     */
    public static class Host extends AppCompatActivity implements AccountSelectDialog.Listener {
        ArrayList<DTCuenta> picked;
        int budgetAccount = -1;

        @Override
        public void onCuentasSeleccionadas(ArrayList<DTCuenta> cuentas, int cuentaIdPresupuesto) {
            picked = cuentas;
            budgetAccount = cuentaIdPresupuesto;
        }
    }

    @After
    public void close() {
        FinanzasDataBase.instance.close();
        FinanzasDataBase.instance = null;
    }

    private static int account(FinanzasDataBase db, int moneda, String name) {
        // Each account uses its name for both name arguments and starts with a zero balance and
        // fixed icon and colour names. The inserted row id is returned as the account id.
        Cuenta cuenta = new Cuenta(name, name, moneda, BigDecimal.ZERO);
        cuenta.icono = "ic_cuenta_cash_24dp";
        cuenta.color = "colorAccent";
        cuenta.colorLight = "colorAccent";
        return (int) db.getCuentaDao().insert(cuenta);
    }

    /** The dialog shown over the host, with its list laid out. */
    private static RecyclerView shown(Host host, AccountSelectDialog dialog) {
        dialog.show(host.getSupportFragmentManager(), "accounts");
        ShadowLooper.idleMainLooper();
        RecyclerView list = dialog.getDialog().findViewById(R.id.rv_accounts);
        // Measuring and laying out at 1000 by 2000 is what creates the child views; without it
        // getChildCount is zero and row finds nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static AccountSelectAdapter.AccountSelectViewHolder row(RecyclerView list, String name) {
        AccountSelectAdapter.AccountSelectViewHolder found = null;
        // Only attached children are searched. If two rows share the name, the last one wins, and
        // null is returned when none matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            AccountSelectAdapter.AccountSelectViewHolder holder = (AccountSelectAdapter.AccountSelectViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (holder.nameView.getText().toString().equals(name)) found = holder;
        }
        return found;
    }

    /** A host over an empty database, which holds one currency whose id is returned. */
    private static int currency(Host host) {
        host.setTheme(R.style.AppTheme);
        // This replaces the static instance, so any code that reads FinanzasDataBase.instance sees
        // this database. allowMainThreadQueries lets the DAO calls run on the test thread.
        FinanzasDataBase.instance = Room.inMemoryDatabaseBuilder(host, FinanzasDataBase.class).allowMainThreadQueries().build();
        return (int) FinanzasDataBase.instance.getCurrencyDao().insertCurrency(new Currency("$", "Peso", null, "ARS"));
    }

    @Test
    public void singlePickReturnsTheTappedAccountAndCloses() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        int moneda = currency(host);
        FinanzasDataBase db = FinanzasDataBase.instance;
        account(db, moneda, "Cash");
        int bank = account(db, moneda, "Bank");

        // Bank starts preselected with budget id 0. With the third argument true, the test expects
        // one tap to both pick the account and close the dialog.
        AccountSelectDialog dialog = new AccountSelectDialog(new int[]{bank}, 0, true);
        row(shown(host, dialog), "Bank").budgetLayout.performClick();
        // Idling the main looper lets the dismissal and the listener call finish before the
        // assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(1, host.picked.size());
        assertEquals("Bank", host.picked.get(0).getCuentaNombre());
        assertEquals(bank, host.budgetAccount);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void uncheckingTheBudgetAccountDoesNotFlagTheFirstAccount() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        int moneda = currency(host);
        FinanzasDataBase db = FinanzasDataBase.instance;
        account(db, moneda, "Cash");
        int bank = account(db, moneda, "Bank");
        int card = account(db, moneda, "Card");

        // Bank and Card start checked, with Bank as the budget account. Unchecking Bank must not
        // pass the budget flag to the first entry of dialog.accounts.
        AccountSelectDialog dialog = new AccountSelectDialog(new int[]{bank, card}, bank, false);
        row(shown(host, dialog), "Bank").checkBox.performClick();

        assertFalse(dialog.accounts.get(0).isPresupuestoSeleccionado());
    }
}
