/*
 * Checks two CuentaDao queries that the splash sync relies on: listTarjetas returns the card
 * accounts, and listDeleted returns synced accounts still at estado 1. The test seeds three
 * accounts that differ in card flag, remote id and estado, so each query has to reject the other
 * two. markSynced must then remove the confirmed account from listDeleted. A shared reset closes
 * and clears the database instance before and after each test.
 */
package app.finance.dao;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/**
 * The splash's account sync state: card accounts for the closing download, and the synced accounts
 * a download left at estado 1 (deleted remotely) until markSynced confirms them.
 */
@RunWith(RobolectricTestRunner.class)
public class CuentaSyncStateTest {

    /** Each test starts and leaves with no open database (the instance is process-wide). */
    @Before
    @After
    public void resetDatabase() {
        if (FinanzasDataBase.instance != null) {
            FinanzasDataBase.instance.close();
        }
        FinanzasDataBase.instance = null;
    }

    /**
     * Builds an account with name and description both set to nombre and a zero opening balance,
     * applies the three sync fields, and returns the new row id.
     */
    private static int insert(CuentaDao dao, int monedaId, String nombre, boolean tarjeta, String fsId, int estado) {
        Cuenta cuenta = new Cuenta(nombre, nombre, monedaId, BigDecimal.ZERO);
        cuenta.esTarjeta = tarjeta;
        cuenta.fsId = fsId;
        cuenta.estado = estado;
        return (int) dao.insert(cuenta);
    }

    @Test
    public void cardsAndRemotelyDeletedAccounts() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        int monedaId = (int) db.getCurrencyDao().insertCurrency(new Currency("$", "Dollar", null, "USD"));
        CuentaDao dao = db.getCuentaDao();
        // Not a card and no fsId; its estado is 1 but it is expected in neither list, so
        // listDeleted only counts accounts that carry a remote id.
        insert(dao, monedaId, "Cash", false, null, 1);
        int visa = insert(dao, monedaId, "Visa", true, "fs-visa", 1);
        // It has a remote id but estado 2, so it must not count as deleted remotely.
        insert(dao, monedaId, "Bank", false, "fs-bank", 2);

        List<DTCuenta> tarjetas = dao.listTarjetas();
        assertEquals(1, tarjetas.size());
        assertEquals("Visa", tarjetas.get(0).getCuentaNombre());

        // Visa is both a card and a synced account at estado 1, so it is the single row of each
        // list.
        List<DTCuenta> borradas = dao.listDeleted();
        assertEquals(1, borradas.size());
        assertEquals(visa, borradas.get(0).getCuentaId());

        // After confirmation the same account must leave the deleted list, leaving it empty.
        dao.markSynced(visa);
        assertEquals(0, dao.listDeleted().size());
    }
}
