package app.budget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentavo.expenless.Actividades.ActivityCategoriaScrolling;
import com.fentavo.expenless.Actividades.ActivityConfiguracion;
import com.fentavo.expenless.Actividades.ActivityCuentaOrderCharts;
import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Actividades.ActivityMostrarMovimientos;
import com.fentavo.expenless.Actividades.ActivityOrderCharts;
import com.fentavo.expenless.Actividades.ActivityPieChart;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.Fragmentos.PagerFragmentDashboard;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import app.adapters.ChartOrderAdapter;
import app.adapters.DashboardAdapter;
import app.adapters.TabsPagerAdapter;
import app.util.DateUtils;

/** The report tab from the main screen: its cards against movements in three categories over two months. */
@RunWith(RobolectricTestRunner.class)
public class ReportTabTest {

    @Before
    @After
    public void resetDatabase() {
        Seed.resetDatabase();
    }

    static ReporteMensualFragment pagina(ActivityMain main) {
        ViewPager pager = main.findViewById(R.id.viewpagerDashboard);
        if (pager == null) {
            return null;
        }
        return (ReporteMensualFragment) ((TabsPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    static DashboardAdapter tarjetas(ActivityMain main) throws InterruptedException {
        Seed.await(() -> pagina(main) != null && pagina(main).getView() != null && ((RecyclerView) pagina(main).getView().findViewById(R.id.rvMain)).getAdapter() != null);
        RecyclerView lista = pagina(main).getView().findViewById(R.id.rvMain);
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 8000);
        return (DashboardAdapter) lista.getAdapter();
    }

    @Test
    public void theMonthPagesAgreeWithTheirMovementsAndTheCardsOpenThem() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        List<DTCategoria> gastos = Seed.categorias(db, -1);
        Date hoy = new Date();
        Date mesPasado = DateUtils.addMonths(-1, hoy);
        Seed.movimiento(db, Seed.sub(db, gastos.get(0)), "100", -1, hoy);
        Seed.movimiento(db, Seed.sub(db, gastos.get(1)), "40", -1, hoy);
        Seed.movimiento(db, Seed.sub(db, gastos.get(2)), "10.5", -1, hoy);
        Seed.movimiento(db, Seed.sub(db, (DTCategoria) Seed.categorias(db, 1).get(0)), "500", 1, hoy);
        Seed.movimiento(db, Seed.sub(db, gastos.get(0)), "70", -1, mesPasado);

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        DashboardAdapter tarjetas = tarjetas(main);
        assertEquals(0, new BigDecimal("150.5").compareTo(tarjetas.resumen.getEgresos()));
        assertEquals(0, new BigDecimal("500").compareTo(tarjetas.resumen.getIngresos()));
        // Every card is shown, and the summary card shows the expenses.
        assertEquals(6, tarjetas.getItemCount());
        RecyclerView lista = pagina(main).getView().findViewById(R.id.rvMain);
        TextView gasto = lista.findViewById(R.id.expenseAmount);
        assertEquals("150", gasto.getText().toString());

        gasto.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityMostrarMovimientos.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("Modo", 0));
        assertEquals(-1, intent.getIntExtra("MovPendientesSigno", 0));
        assertTrue(intent.getStringExtra("MovFechaInicio").startsWith(new java.text.SimpleDateFormat("dd/MM/yyyy").format(DateUtils.getStartOfMonth(hoy, main))));

        // The trend card switches to an area chart and keeps that choice.
        lista.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.chipAreaChart).performClick();
        assertEquals(2, main.getSharedPreferences("MisFinanzasPref", 0).getInt("chartLineChartDefault", 1));

        ViewPager pager = main.findViewById(R.id.viewpagerDashboard);
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        assertEquals(0, new BigDecimal("70").compareTo(tarjetas(main).resumen.getEgresos()));
    }

    @Test
    public void thePieCardOpensTheSplitByCategoryAndARowOpensItsCategory() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        List<DTCategoria> gastos = Seed.categorias(db, -1);
        Date hoy = new Date();
        Seed.movimiento(db, Seed.sub(db, gastos.get(0)), "100", -1, hoy);
        Seed.movimiento(db, Seed.sub(db, gastos.get(1)), "40", -1, hoy);
        Seed.movimiento(db, Seed.sub(db, gastos.get(2)), "10", -1, hoy);
        Seed.movimiento(db, Seed.sub(db, gastos.get(2)), "25", -1, DateUtils.addMonths(-1, hoy));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        tarjetas(main);
        RecyclerView lista = pagina(main).getView().findViewById(R.id.rvMain);
        lista.findViewById(R.id.pieContainer).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPieChart.class.getName(), intent.getComponent().getClassName());

        ActivityPieChart pie = Seed.abrir(ActivityPieChart.class, intent);
        PieChart grafico = pie.findViewById(R.id.pie_chart);
        assertEquals(3, grafico.getData().getDataSet().getEntryCount());
        RecyclerView leyenda = pie.findViewById(R.id.recycler_montos);
        leyenda.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        leyenda.layout(0, 0, 480, 2000);
        assertEquals(3, leyenda.getAdapter().getItemCount());
        View primera = leyenda.getChildAt(0);
        assertEquals(gastos.get(0).getCategoriaNombre(), ((TextView) primera.findViewById(R.id.txtNombreCategoria)).getText().toString());
        assertTrue(((TextView) primera.findViewById(R.id.txtTotalCategoria)).getText().toString().startsWith("100"));

        primera.findViewById(R.id.category_row_layout).performClick();
        Intent categoria = shadowOf(pie).getNextStartedActivity();
        assertEquals(ActivityCategoriaScrolling.class.getName(), categoria.getComponent().getClassName());
        assertEquals(gastos.get(0).getCategoriaId(), categoria.getIntExtra("MovCategoriaSubCatId", 0));
        assertEquals("[" + main.mainViewModel.cuentaIds[0] + "]", categoria.getStringExtra("MovCuentaId"));
    }

    @Test
    public void theChartOrderScreenOrdersAndHidesTheReportCards() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        Seed.movimiento(db, Seed.sub(db, (DTCategoria) Seed.categorias(db, -1).get(0)), "100", -1, new Date());
        // Settings' chart order.
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_configuracion, 0);
        ActivityConfiguracion ajustes = Seed.abrir(ActivityConfiguracion.class, shadowOf(main).getNextStartedActivity());
        ajustes.findViewById(R.id.text_order_categories).performClick();
        ActivityOrderCharts orden = Seed.abrir(ActivityOrderCharts.class, shadowOf(ajustes).getNextStartedActivity());
        RecyclerView filas = orden.findViewById(R.id.recycler_graficas);
        filas.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        filas.layout(0, 0, 480, 2000);
        // The ranking (5) first, and the pending card (2) off.
        ((ChartOrderAdapter) filas.getAdapter()).onItemMove(4, 0);
        String pendientes = main.getResources().getStringArray(R.array.chart_names)[1];
        for (int i = 0; i < filas.getChildCount(); i++) {
            if (pendientes.equals(((TextView) filas.getChildAt(i).findViewById(R.id.orderChartTitle)).getText().toString())) {
                ((android.widget.Switch) filas.getChildAt(i).findViewById(R.id.orderChartEnabled)).setChecked(false);
            }
        }

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        DashboardAdapter tarjetas = tarjetas(main);
        assertEquals(5, tarjetas.getItemCount());
        int[] ids = new int[5];
        for (int i = 0; i < 5; i++) {
            ids[i] = tarjetas.getItemViewType(i);
        }
        assertArrayEquals(new int[]{5, 1, 3, 4, 6}, ids);
    }

    static RecyclerView inicio(ActivityMain main) throws InterruptedException {
        Seed.await(() -> main.findViewById(R.id.lv) != null && ((RecyclerView) main.findViewById(R.id.lv)).getAdapter() != null);
        RecyclerView home = main.findViewById(R.id.lv);
        home.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 480, 8000);
        return home;
    }

    @Test
    public void theHomeCardOrderScreenOrdersAndHidesTheHomeCards() throws Exception {
        ActivityController<ActivityMain> pantalla = Seed.controlador(ActivityMain.class, Seed.primeraCuenta());
        ActivityMain main = pantalla.get();
        // The home tab's action card opens the order of its cards.
        inicio(main).findViewById(R.id.accionTextView).performClick();
        ActivityCuentaOrderCharts orden = Seed.abrir(ActivityCuentaOrderCharts.class, shadowOf(main).getNextStartedActivity());
        RecyclerView filas = orden.findViewById(R.id.recycler_graficas);
        filas.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        filas.layout(0, 0, 480, 2000);
        // The last movements (7) first, and the budget (4) off.
        ((ChartOrderAdapter) filas.getAdapter()).onItemMove(3, 0);
        for (int i = 0; i < filas.getChildCount(); i++) {
            if ("Budget".equals(((TextView) filas.getChildAt(i).findViewById(R.id.orderChartTitle)).getText().toString())) {
                ((android.widget.Switch) filas.getChildAt(i).findViewById(R.id.orderChartEnabled)).setChecked(false);
            }
        }

        // Back on the main screen, the home shows its cards anew.
        orden.finish();
        pantalla.pause().resume();
        Seed.await(() -> main.findViewById(R.id.lv) != null && ((RecyclerView) main.findViewById(R.id.lv)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.lv)).getAdapter().getItemCount() == 4
                && ((RecyclerView) main.findViewById(R.id.lv)).getAdapter().getItemViewType(0) == 7);
        RecyclerView.Adapter<?> tarjetas = inicio(main).getAdapter();
        int[] ids = new int[tarjetas.getItemCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = tarjetas.getItemViewType(i);
        }
        assertArrayEquals(new int[]{7, 1, 5, 9}, ids);
        // The report's chart order is not touched.
        assertTrue(!main.getSharedPreferences("MisFinanzasPref", 0).contains("ChartPosition7"));
    }

    @Test
    public void aWeekPageCountsItsLastDay() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        Date ultimoDia = DateUtils.withTime(12, 0, DateUtils.addDays(6, DateUtils.getStartOfWeek(new Date(), main)));
        Seed.movimiento(db, Seed.sub(db, (DTCategoria) Seed.categorias(db, -1).get(0)), "30", -1, ultimoDia);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        tarjetas(main);
        // The period picker's third option: weeks.
        ((PagerFragmentDashboard) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onPeriodSelected(2);
        assertEquals(0, new BigDecimal("30").compareTo(tarjetas(main).resumen.getEgresos()));
    }

    @Test
    public void aCustomRangeCountsItsFirstAndLastDay() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        DTSubCategoria sub = Seed.sub(db, (DTCategoria) Seed.categorias(db, -1).get(0));
        // The range the dialog offers: today to a week later, both days whole.
        Date hoy = new Date();
        Seed.movimiento(db, sub, "10", -1, DateUtils.startOfDay(hoy));
        Seed.movimiento(db, sub, "30", -1, DateUtils.withTime(12, 0, DateUtils.addWeeks(1, hoy)));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        tarjetas(main);
        // The period picker's last option: a custom range, accepted as offered.
        ((PagerFragmentDashboard) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onPeriodSelected(3);
        ShadowLooper.idleMainLooper();
        Seed.ok();
        assertEquals(0, new BigDecimal("40").compareTo(tarjetas(main).resumen.getEgresos()));
    }
}
