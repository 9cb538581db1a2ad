/*
 * Checks that asking the application for selected account ids, when none are saved, gives exactly
 * one id and stores it in shared preferences as a bracketed list. Later calls return that same id.
 * The database singleton is cleared and a currency is inserted first, so the account the call
 * creates has a currency to use.
 */
package com.fentavo.expenless.Auxiliares;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.finance.dao.Currency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Selected accounts (J2): with nothing selected the first account (here the new cash account) is chosen and kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContextoAplicacion.class)
public class SelectedAccountsTest {

    @Test
    public void emptySelectionCreatesAndStoresTheDefaultAccount() {
        ContextoAplicacion app = (ContextoAplicacion) RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getDatabase build a new database for this test instead of
        // reusing one left by another test.
        FinanzasDataBase.instance = null;
        Currency dolar = new Currency("US$", "Dolar", null, "USD");
        dolar.id = 74;
        FinanzasDataBase.getDatabase(app).getCurrencyDao().insertCurrency(dolar);

        int[] ids = app.getSelectedAccountIds();

        assertEquals(1, ids.length);
        // The saved value is the id list in brackets, so an id of 1 is stored as "[1]"; the
        // default of "" would fail here.
        assertEquals("[" + ids[0] + "]", app.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE)
                .getString("CuentasSeleccionadas", ""));
        // A second call must read the stored selection back rather than create another account, so
        // both calls give the same array.
        assertArrayEquals(ids, app.getSelectedAccountIds());
        assertArrayEquals(ids, app.getSelectedAccountIdsFirst());
    }
}
