/*
 * Checks AccountUtils.createDefaultAccount against the shared database. The static instance is
 * reset so getDatabase builds a fresh one, and a dollar currency is inserted with id 74. The first
 * call must store a cash account named from R.string.efectivo in that currency. A second call must
 * return null and leave exactly one account, so repeating the call creates nothing.
 */
package app.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.finance.dao.Currency;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Default account (J14): a cash account is created on an empty database, and only there. */
@RunWith(RobolectricTestRunner.class)
public class DefaultAccountTest {

    @Test
    public void createdOnceOnAnEmptyDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        FinanzasDataBase.instance = null;
        FinanzasDataBase db = FinanzasDataBase.getDatabase(app);
        Currency dolar = new Currency("US$", "Dolar", null, "USD");
        // The id is set before insertion so the test can check that the stored account's currency
        // id is exactly 74.
        dolar.id = 74;
        db.getCurrencyDao().insertCurrency(dolar);

        DTCuenta cuenta = AccountUtils.createDefaultAccount(app);

        assertNotNull(cuenta);
        DTCuenta stored = db.getCuentaDao().getDtById(cuenta.getCuentaId());
        assertEquals(app.getString(R.string.efectivo), stored.getCuentaNombre());
        assertEquals(74, stored.getCuentaMonedaId());
        assertNull(AccountUtils.createDefaultAccount(app));
        assertEquals(1, db.getCuentaDao().getAll().size());
    }
}
