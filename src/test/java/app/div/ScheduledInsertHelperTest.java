/*
 * Checks that generating due scheduled movements yields one movement per monthly date from the
 * start up to today, skips a date covered by an exclusion, and yields nothing on a second run. The
 * test first inserts a currency, account, category and subcategory so the scheduled movement's ids
 * point at real rows. With a start three months back, dates fall at start, +1, +2 and +3 months;
 * the excluded +1 month leaves three, the earliest being the start.
 */
package app.div;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import app.finance.dao.Categoria;
import app.finance.dao.Cuenta;
import app.finance.dao.Currency;
import app.finance.dao.ExclusionEntity;
import app.finance.dao.ScheduledMovement;
import app.finance.dao.SubCategoria;
import app.util.DateUtils;

/** The splash's generation of due scheduled movements (ActivityLoadData.generateCardPayments). */
@RunWith(RobolectricTestRunner.class)
public class ScheduledInsertHelperTest {

    /**
     * Closes and clears the shared database instance so the next test does not reuse this one.
     */
    @org.junit.After
    public void closeDatabase() {
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
    }

    @Test
    public void monthlyOccurrencesUpToTodayOnceEachSkippingAnExcludedOne() {
        // Built but not set up; the activity only serves as the context for the database and
        // generator.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        int monedaId = (int) db.getCurrencyDao().insertCurrency(new Currency("$", "Dollar", null, "USD"));
        int cuentaId = (int) db.getCuentaDao().insert(new Cuenta("Cash", "Cash", monedaId, BigDecimal.ZERO));
        SubCategoria sub = new SubCategoria();
        sub.nombre = "Lunch";
        sub.categoriaId = (int) db.getCategoriaDaoContract().insert(new Categoria("Food", -1));
        int subId = (int) db.getSubCategoriaDao().insert(sub);

        // Taking the start of day three months back puts the +3 month date at or before now, so
        // four dates are due before the exclusion.
        Date inicio = DateUtils.startOfDay(DateUtils.addMonths(-3, DateUtils.now()));
        DTMovimientoProgramado mp = new DTMovimientoProgramado();
        mp.setMovimientoProgramadoNombre("Rent");
        mp.setMovimientoProgramadoImporte(new BigDecimal("10"));
        mp.setMovimientoProgramadoSigno(-1);
        mp.setMovimientoProgramadoCuentaId(cuentaId);
        mp.setMovimientoProgramadoSubCategoriaId(subId);
        // Frequency 3 is the value this test treats as monthly.
        mp.setMovimientoProgramadoFrecuencia(3);
        mp.setMovimientoProgramadoFecha(inicio);
        mp.setMovimientoProgramadoHabilitado(true);
        int mpId = (int) db.getScheduledMovementDao().insert(new ScheduledMovement(mp));
        // The exclusion is tied to the scheduled movement by id and dated exactly one month after
        // the start, matching the second occurrence; with action 2 the test expects that
        // occurrence skipped.
        ExclusionEntity salto = new ExclusionEntity();
        salto.movimientoProgramadoId = mpId;
        salto.fecha = DateUtils.addMonths(1, inicio);
        salto.accion = 2;
        db.getExclusionDao().insertExclusion(salto);

        ArrayList<DTMovimiento> generados = ScheduledInsertHelper.generate(activity,
                Collections.singletonList(db.getScheduledMovementDao().getById(mpId)));
        assertEquals(3, generados.size());
        assertEquals(inicio, generados.get(0).getMovimientoFecha());
        // The scheduled movement is loaded again from the database, and a second run must return
        // nothing, so occurrences already generated are not produced twice.
        assertEquals(0, ScheduledInsertHelper.generate(activity,
                Collections.singletonList(db.getScheduledMovementDao().getById(mpId))).size());
    }
}
