/*
 * Covers three unrelated behaviours. ChartStyler.abbreviate and ShortValueFormatter shorten large
 * axis and bar values. MovimientoHelper.groupByDate flags a day whose movements use two
 * currencies. MovementQuery.deleteMovimientoProgramado removes a schedule while keeping its
 * movements. The schedule test seeds a currency, account, category, subcategory, scheduled
 * movement and a linked movement in the on-disk database; the After hook closes and clears the
 * shared instance.
 */
package app.movements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.chart.ChartStyler;
import app.chart.ShortValueFormatter;
import app.finance.dao.Categoria;
import app.finance.dao.Cuenta;
import app.finance.dao.Currency;
import app.finance.dao.MovimientoData;
import app.finance.dao.ScheduledMovement;
import app.finance.dao.SubCategoria;
import scheduled.MovementQuery;

/** Chart labels for millions, mixed-currency day headers, and deleting a schedule but keeping its movements. */
@RunWith(RobolectricTestRunner.class)
public class LabelsGroupsAndSchedulesTest {

    @After
    public void closeDatabase() {
        if (FinanzasDataBase.instance != null) FinanzasDataBase.instance.close();
        FinanzasDataBase.instance = null;
    }

    @Test
    public void axisLabelsShowMillions() {
        // Whole millions and thousands are shortened with no decimals, and the minus sign stays in
        // front.
        assertEquals("1m", ChartStyler.abbreviate(1_000_000f));
        assertEquals("-5m", ChartStyler.abbreviate(-5_000_000f));
        assertEquals("45k", ChartStyler.abbreviate(45_000f));
    }

    @Test
    public void barValueShowsNegativeMillions() {
        // Unlike the axis label, the bar formatter keeps one decimal, so -2,000,000 reads "-2.0m".
        assertEquals("-2.0m", new ShortValueFormatter().getFormattedValue(-2_000_000f));
    }

    @Test
    public void dayWithTwoCurrenciesIsFlaggedMixed() {
        Date dia = new Date(1700000000000L);
        // Both movements share the date and differ only in currency id, so the first grouped row
        // must carry the mixed-currency flag.
        ArrayList grupos = MovimientoHelper.groupByDate(2, Arrays.asList(mov(dia, 1), mov(dia, 2)), false);
        assertTrue(((DTMovimiento) grupos.get(0)).isDistintaMoneda());
    }

    @Test
    public void deletingScheduleKeepsItsMovementsAsPlainOnes() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        int monedaId = (int) db.getCurrencyDao().insertCurrency(new Currency("$", "Dollar", null, "USD"));
        int cuentaId = (int) db.getCuentaDao().insert(new Cuenta("Cash", "Cash", monedaId, BigDecimal.ZERO));
        SubCategoria sub = new SubCategoria();
        sub.nombre = "Lunch";
        // A Categoria built from a name and -1 supplies the parent id for the subcategory.
        sub.categoriaId = (int) db.getCategoriaDaoContract().insert(new Categoria("Food", -1));
        int subId = (int) db.getSubCategoriaDao().insert(sub);
        DTMovimientoProgramado mp = new DTMovimientoProgramado();
        mp.setMovimientoProgramadoNombre("Rent");
        mp.setMovimientoProgramadoImporte(new BigDecimal("10"));
        mp.setMovimientoProgramadoSigno(-1);
        mp.setMovimientoProgramadoCuentaId(cuentaId);
        mp.setMovimientoProgramadoSubCategoriaId(subId);
        mp.setMovimientoProgramadoFrecuencia(3);
        mp.setMovimientoProgramadoFecha(new Date(1700000000000L));
        mp.setMovimientoProgramadoHabilitado(true);
        // The schedule is stored through a ScheduledMovement built from the transfer object, and
        // its new id links the movement below.
        int mpId = (int) db.getScheduledMovementDao().insert(new ScheduledMovement(mp));
        MovimientoData m = new MovimientoData(0);
        m.nombre = "Rent";
        m.importe = new BigDecimal("10");
        m.signo = -1;
        m.fecha = new Date(1700000000000L);
        m.cuentaId = cuentaId;
        m.subCategoriaId = subId;
        // This link is what the deletion must clear instead of deleting the movement.
        m.movimientoProgramadoId = mpId;
        int movId = (int) db.getMovimientoDao().insertMovimiento(m);

        // With false as the last argument, the expected result is the schedule deleted and its
        // movement kept.
        MovementQuery.deleteMovimientoProgramado(activity, mpId, false);

        assertNull(db.getScheduledMovementDao().getById(mpId));
        DTMovimiento kept = db.getMovimientoDao().loadMovimiento(movId);
        assertNotNull(kept);
        // The link must be gone, whether the cleared column reads back as null or as 0.
        assertTrue(kept.getMovimientoMovimientoProgramadoId() == null || kept.getMovimientoMovimientoProgramadoId() == 0);
    }

    /**
     * Only the date, amount, sign and currency id are set; the currency id is the field the
     * mixed-day check compares.
     */
    private static DTMovimiento mov(Date fecha, int monedaId) {
        DTMovimiento m = new DTMovimiento();
        m.setMovimientoFecha(fecha);
        m.setMovimientoImporte(new BigDecimal("5"));
        m.setMovimientoSigno(-1);
        m.setMovimientoCuentaMonedaId(monedaId);
        return m;
    }
}
