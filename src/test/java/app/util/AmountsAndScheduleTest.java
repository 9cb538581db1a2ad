/*
 * Checks amounts and lines built from plain input. It covers month totals that keep years apart,
 * the pie chart's combined "other" slice, the last day of a daily chart, the text of product lines
 * and how many movements a monthly scheduled rule generates. Tests that need stored rows seed an
 * account and a subcategory through cuentaYSubcategoria in the on-disk database. The After hook
 * closes and clears that shared instance.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fentavo.expenless.Adaptadores.ListaEditarProductoAdapter;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.GenerarChartParms;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.ManagerMPLogica;
import com.fentavo.expenless.Auxiliares.ManagerMovimiento;
import com.fentavo.expenless.Entidades.MovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.finance.dao.Categoria;
import app.finance.dao.Cuenta;
import app.finance.dao.Currency;
import app.finance.dao.SubCategoria;

/** Amounts and lines built from plain input: month totals, the pie's "other" slice, product lines, scheduled rules. */
@RunWith(RobolectricTestRunner.class)
public class AmountsAndScheduleTest {

    @After
    public void closeDatabase() {
        if (FinanzasDataBase.instance != null) FinanzasDataBase.instance.close();
        FinanzasDataBase.instance = null;
    }

    /**
     * Every movement built here is positive (signo 1); tests that need an expense flip the sign
     * afterwards.
     */
    private static DTMovimiento mov(String importe, Date fecha) {
        DTMovimiento m = new DTMovimiento();
        m.setMovimientoImporte(new BigDecimal(importe));
        m.setMovimientoSigno(1);
        m.setMovimientoFecha(fecha);
        return m;
    }

    /** The account "Cash" and a subcategory of the expense category "Home": their ids, in that order. */
    private static int[] cuentaYSubcategoria(FinanzasDataBase db, String subcategoria) {
        // Each call inserts its own currency, account and category, so it is meant to run once per
        // test on a fresh database.
        int monedaId = (int) db.getCurrencyDao().insertCurrency(new Currency("$", "Dollar", null, "USD"));
        int cuentaId = (int) db.getCuentaDao().insert(new Cuenta("Cash", "Cash", monedaId, BigDecimal.ZERO));
        SubCategoria sub = new SubCategoria();
        sub.nombre = subcategoria;
        sub.categoriaId = (int) db.getCategoriaDaoContract().insert(new Categoria("Home", -1));
        return new int[]{cuentaId, (int) db.getSubCategoriaDao().insert(sub)};
    }

    @Test
    public void theSameMonthOfTwoYearsGivesTwoTotals() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // createDate takes day, month, year, so these are 10 January 2024 and 15 January 2023.
        Date enero2024 = DateUtils.createDate(10, 1, 2024);
        Date enero2023 = DateUtils.createDate(15, 1, 2023);
        List<DTMovimiento> totales = ManagerMovimiento.agruparMovimientosPorFechaYCategoria4(activity,
                Arrays.asList(mov("5", enero2024), mov("10", enero2023)));
        // January of two different years must not merge: two totals, newest first, with 5 for 2024
        // and then 10 for 2023.
        assertEquals(2, totales.size());
        assertEquals(5f, totales.get(0).getMovimientoMonto(), 0.001f);
        assertEquals(10f, totales.get(1).getMovimientoMonto(), 0.001f);
        List<DTMovimiento> grupos = ManagerMovimiento.agruparMovimientosPorFecha(
                new ArrayList<>(Arrays.asList(mov("5", enero2024), mov("10", enero2023))), 1);
        // With grouping mode 1, the same two movements give four rows, and the first row carries
        // the 5 from 2024.
        assertEquals(4, grupos.size());
        assertEquals(5f, grupos.get(0).getMovimientoMonto(), 0.001f);
    }

    @Test
    public void smallCategoriesAddUpInTheOtherSlice() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<DTCategoriaMonto> categorias = new ArrayList<>();
        // The amounts add to 100; the test expects 90 as its own slice and 4 + 3 + 3 = 10 combined
        // as the second pie entry.
        for (String monto : new String[]{"90", "4", "3", "3"}) {
            DTCategoriaMonto c = new DTCategoriaMonto();
            c.setCategoriaNombre("C" + monto);
            c.setCategoriaColor("BkgBlue");
            c.setCategoriaMonto(new BigDecimal(monto));
            categorias.add(c);
        }
        // The category and subcategory builders take their arguments in opposite order but must
        // agree on the 10 slice.
        assertEquals(10f, GenerarChartParms.datosMontoPorCategoria(activity, categorias).getPieEntries().get(1).getY(), 0.01f);
        assertEquals(10f, GenerarChartParms.datosMontoPorSubcategoria(categorias, activity).getPieEntries().get(1).getY(), 0.01f);
    }

    @Test
    public void aDailyChartDrawsThePeriodsLastDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        int[] cuentaYSub = cuentaYSubcategoria(db, "Food");
        int cuentaId = cuentaYSub[0];
        // The expense falls on 31 January, the last day of the month.
        DTMovimiento gasto = mov("20", DateUtils.createDate(31, 1, 2024));
        gasto.setMovimientoSigno(-1);
        gasto.setMovimientoCuentaId(cuentaId);
        gasto.setMovimientoSubCategoriaId(cuentaYSub[1]);
        db.getMovimientoDao().insertMovimiento(new app.finance.dao.MovimientoData(gasto));

        // January as the dashboard passes it: from its first day to the day after its last.
        DTParams enero = new DTParams(1, 0, new int[]{cuentaId}, 2, 0, -1, true,
                DateUtils.createDate(1, 1, 2024), DateUtils.createDate(1, 2, 2024));
        DTChartParms grafico = GenerarChartParms.datosGastosCubicChart(enero, "$", activity, 1);
        // The end date is exclusive, so the range gives 31 day labels, and the 31 January expense
        // sits at zero-based x = 30.
        assertEquals(31, grafico.getLabels().size());
        assertEquals(30f, grafico.getEntries().get(0).getX(), 0f);
    }

    @Test
    public void theLastProductKeepsItsLine() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The flat list holds name/detail pairs for two products; the expected text ends with a
        // newline after the last pair too.
        ListaEditarProductoAdapter productos = new ListaEditarProductoAdapter(activity,
                new ArrayList<>(Arrays.asList("Milk", "1L", "Bread", "White")), 2);
        assertEquals(" Milk 1L\nBread White\n", productos.getData(2));
    }

    @Test
    public void aMonthlyRuleStopsAtItsEndDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        int[] cuentaYSub = cuentaYSubcategoria(FinanzasDataBase.getDatabase(activity), "Rent");
        int cuentaId = cuentaYSub[0];
        int subId = cuentaYSub[1];

        // The rule starts at midnight four months ago, so its first occurrences lie in the past
        // and are generated at once.
        Date inicio = DateUtils.startOfDay(DateUtils.addMonths(-4, DateUtils.now()));
        MovimientoProgramado mp = new MovimientoProgramado();
        mp.setMovimientoProgramadoCuentaId(cuentaId);
        mp.setMovimientoProgramadoSubCategoriaId(subId);
        mp.setMovimientoProgramadoSigno(-1);
        mp.setMovimientoProgramadoFrecuencia(2);
        mp.setMovimientoProgramadoDia(DateUtils.getDayOfMonth(inicio));
        mp.setMovimientoProgramadoMes(DateUtils.getMonth(inicio) + 1);
        mp.setMovimientoProgramadoAnio(DateUtils.getYear(inicio));
        // The end date is one month and five days after the start: the start and the start plus
        // one month fall before it, and the start plus two months does not, giving 2.
        mp.setMovimientoProgramadoFin(DateUtils.addDays(5, DateUtils.addMonths(1, inicio)));
        mp.setMovimientoProgramadoHabilitado(true);
        mp.setMovimientoProgramadoFechaHabilitado(inicio);

        // The generator is built on the database class from the Entidades package, while the rows
        // were seeded through the Auxiliares instance.
        List<DTMovimiento> generados = new ManagerMPLogica(com.fentavo.expenless.Entidades.FinanzasDataBase.getInstance(activity))
                .generarMovimientos(true, mp);
        assertEquals(2, generados.size());
    }
}
