/*
 * Checks CurrencyCodeSync: the two bundled seed lists load with the expected codes, and an extra
 * currency never repeats a main one. The test also checks that stored currencies saved without an
 * ISO code receive one. The second test inserts code-less rows into the on-disk database and runs
 * updateCodes twice, once with collectCodes and once with collectLegacyCodes. It then reads the
 * codes back by description. The find and byDescription helpers do linear lookups that return null
 * when nothing matches.
 */
package app.movements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMoneda;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.finance.dao.Currency;

@RunWith(RobolectricTestRunner.class)
public class CurrencyCodeSyncTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void closeDb() {
        if (FinanzasDataBase.instance != null) {
            FinanzasDataBase.instance.close();
            FinanzasDataBase.instance = null;
        }
    }

    @Test
    public void seedListsHoldEveryCurrencyOnce() {
        // Two separate lists are loaded; the loop below requires them to be disjoint by currency
        // code.
        ArrayList<DTMoneda> main = CurrencyCodeSync.loadCurrencies(ctx);
        ArrayList<DTMoneda> extra = CurrencyCodeSync.loadExtraCurrencies(ctx);
        DTMoneda usd = find(main, "USD");
        assertEquals("$", usd.getMonedaSimbolo());
        assertTrue(find(main, "EUR") != null);
        for (DTMoneda m : extra) {
            assertTrue(find(main, m.getMonedaCodigo()) == null);
        }
    }

    @Test
    public void storedCurrenciesWithoutCodeGetTheirIsoCode() {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(ctx);
        // The dollar description is taken from the seed itself, so this row matches the current
        // description exactly.
        String dolar = find(CurrencyCodeSync.loadCurrencies(ctx), "USD").getMonedaDescripcion();
        db.getCurrencyDao().insertCurrency(new Currency("$", dolar, null, null));
        // "Euros (old)" is not the seed's euro description, so only the legacy pass can give this
        // row its code.
        db.getCurrencyDao().insertCurrency(new Currency("€", "Euros (old)", null, null));
        db.getCurrencyDao().insertCurrency(new Currency("¤", "Unknown", null, null));

        // Current descriptions are matched first and legacy ones second; the test expects both
        // passes to fill their own rows.
        CurrencyCodeSync.updateCodes(ctx, CurrencyCodeSync.collectCodes(ctx));
        CurrencyCodeSync.updateCodes(ctx, CurrencyCodeSync.collectLegacyCodes(ctx));

        ArrayList<DTMoneda> stored = db.getCurrencyDao().getAllCurrencies();
        assertEquals("USD", byDescription(stored, dolar).getMonedaCodigo());
        assertEquals("EUR", byDescription(stored, "Euros (old)").getMonedaCodigo());
        String unknown = byDescription(stored, "Unknown").getMonedaCodigo();
        // A description found in neither map must leave the code null or empty.
        assertFalse(unknown != null && !unknown.isEmpty());
    }

    private static DTMoneda find(ArrayList<DTMoneda> list, String code) {
        for (DTMoneda m : list) {
            // Calling equals on the argument tolerates list entries whose code is null, but the
            // code argument itself must be non-null.
            if (code.equals(m.getMonedaCodigo())) {
                return m;
            }
        }
        return null;
    }

    private static DTMoneda byDescription(ArrayList<DTMoneda> list, String description) {
        for (DTMoneda m : list) {
            // As in find, entries with a null description are skipped without error, and the first
            // matching entry wins.
            if (description.equals(m.getMonedaDescripcion())) {
                return m;
            }
        }
        return null;
    }
}
