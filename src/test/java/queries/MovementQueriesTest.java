/*
 * Checks that MovementQueries.findByCierre returns only the movements of the closing's account
 * whose dates fall inside the closing's period. The test builds an in-memory Room database and
 * installs it as the FinanzasDataBase singleton. It then adds a currency, two accounts, a category
 * with a subcategory, four movements and one closing record, and expects exactly one movement
 * back.
 */
package queries;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import app.finance.dao.CardClosingRecord;
import app.finance.dao.Categoria;
import app.finance.dao.Cuenta;
import app.finance.dao.Currency;
import app.finance.dao.MovimientoData;
import app.finance.dao.SubCategoria;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MovementQueriesTest {
    /**
     * Robolectric's application context, used both to build the database and for the query under
     * test.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        // Closes the in-memory database this test installed and clears the singleton for the next
        // test.
        FinanzasDataBase.instance.close();
        FinanzasDataBase.instance = null;
    }

    @Test
    public void closingListsOnlyTheCardMovementsOfItsPeriod() {
        // allowMainThreadQueries is needed because the test runs its DAO calls on the test thread,
        // and Room rejects main-thread queries without it.
        FinanzasDataBase db = Room.inMemoryDatabaseBuilder(ctx, FinanzasDataBase.class).allowMainThreadQueries().build();
        // Code that reads the singleton now gets this in-memory database.
        FinanzasDataBase.instance = db;
        int moneda = (int) db.getCurrencyDao().insertCurrency(new Currency("$", "Peso", null, "ARS"));
        int tarjeta = (int) db.getCuentaDao().insert(new Cuenta("Visa", "Tarjeta", moneda, BigDecimal.ZERO));
        int otra = (int) db.getCuentaDao().insert(new Cuenta("Banco", "Banco", moneda, BigDecimal.ZERO));
        int categoria = (int) db.getCategoriaDaoContract().insert(new Categoria("Comida", "", "ic", "c1", "c2", false, -1, 0));
        SubCategoria sub = new SubCategoria();
        sub.nombre = "Super";
        sub.categoriaId = categoria;
        int subId = (int) db.getSubCategoriaDao().insert(sub);
        // The helper takes 1-based months, so these dates are 25 Feb, 10 Mar, 12 Mar and 5 Apr
        // 2024. Only 20 (10 Mar, on the card) falls inside the period: 10 is before it, 30 is on
        // another account and 40 is after it.
        insert(db, tarjeta, subId, "10", 2024, 2, 25);
        insert(db, tarjeta, subId, "20", 2024, 3, 10);
        insert(db, otra, subId, "30", 2024, 3, 12);
        insert(db, tarjeta, subId, "40", 2024, 4, 5);
        CardClosingRecord cierre = new CardClosingRecord();
        cierre.cuentaId = tarjeta;
        // GregorianCalendar months start at 0, so 2 is 1 March and 3 is 1 April.
        cierre.fechaIni = new GregorianCalendar(2024, 2, 1).getTime();
        cierre.fechaFin = new GregorianCalendar(2024, 3, 1).getTime();
        int cierreId = (int) db.getTarjetaCierreDao().insertAndGetId(cierre);

        List<DTMovimiento> movimientos = MovementQueries.findByCierre(ctx, tarjeta, cierreId);

        assertEquals(1, movimientos.size());
        // BigDecimal.equals compares scale as well, so the amount must come back as "20" and not
        // as "20.00".
        assertEquals(new BigDecimal("20"), movimientos.get(0).getMovimientoImporte());
    }

    private static void insert(FinanzasDataBase db, int cuentaId, int subId, String importe, int y, int m, int d) {
        MovimientoData mov = new MovimientoData(0);
        mov.nombre = "Compra";
        mov.importe = new BigDecimal(importe);
        mov.signo = -1;
        // m - 1 turns the 1-based month into GregorianCalendar's 0-based month.
        mov.fecha = new GregorianCalendar(y, m - 1, d).getTime();
        mov.cuentaId = cuentaId;
        mov.subCategoriaId = subId;
        db.getMovimientoDao().insertMovimiento(mov);
    }
}
