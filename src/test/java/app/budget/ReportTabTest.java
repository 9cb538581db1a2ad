/*
 * Exercises the report tab and the screens its cards open: the month pages, the ranking and pie
 * drill-downs, the chart order screens for the report and home tabs, and the week and custom
 * periods. pagina and tarjetas find the current dashboard page and wait for its card adapter,
 * laying the list out so card views exist. periodo does the same for the pagers of the drill-down
 * screens, and inicio does it for the home tab's list. Movements are seeded on dates relative to
 * today, so the expected sums hold in any month.
 */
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
import com.fentavo.expenless.Actividades.ActivitySubCategoriaScrolling;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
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

import app.adapters.CategoryAmountAdapter;
import app.adapters.ChartOrderAdapter;
import app.adapters.DashboardAdapter;
import app.adapters.MovementsAdapter;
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

    /**
     * Returns the fragment for the pager's current item through TabsPagerAdapter.getItem, or null
     * while the report's pager isn't in the layout yet, as happens right after the tab is
     * selected.
     */
    static ReporteMensualFragment pagina(ActivityMain main) {
        ViewPager pager = main.findViewById(R.id.viewpagerDashboard);
        if (pager == null) {
            return null;
        }
        return (ReporteMensualFragment) ((TabsPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    public static DashboardAdapter tarjetas(ActivityMain main) throws InterruptedException {
        // A tab just selected is shown by a pending fragment change: run it first, so that the wait
        // is for the new page's cards, not for those of the page it replaces.
        ShadowLooper.idleMainLooper();
        // Waits until the current page has a view and rvMain has an adapter. pagina is called anew
        // on each poll, because paging or a period change can put another fragment in place.
        Seed.await(() -> pagina(main) != null && pagina(main).getView() != null && ((RecyclerView) pagina(main).getView().findViewById(R.id.rvMain)).getAdapter() != null);
        RecyclerView lista = pagina(main).getView().findViewById(R.id.rvMain);
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // The 8000 pixel height is tall enough to bind the cards these tests reach, up to adapter
        // position 5.
        lista.layout(0, 0, 480, 8000);
        return (DashboardAdapter) lista.getAdapter();
    }

    /**
     * This month holds expenses of 100, 40 and 10.5 in three categories and one income of 500;
     * last month holds one expense of 70. The current page must report 150.5 spent and 500 earned,
     * and the previous page must report 70 spent.
     */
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
        // The income comes from the first category Seed.categorias returns for 1, with sign 1, so
        // it counts toward getIngresos.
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
        // The card's text is exactly "150", although the total is 150.5.
        assertEquals("150", gasto.getText().toString());

        gasto.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityMostrarMovimientos.class.getName(), intent.getComponent().getClassName());
        // A tap on the expense amount starts the movements screen in mode 6 with sign -1. Its
        // start date begins with this month's first day in dd/MM/yyyy form.
        assertEquals(6, intent.getIntExtra("Modo", 0));
        assertEquals(-1, intent.getIntExtra("MovPendientesSigno", 0));
        assertTrue(intent.getStringExtra("MovFechaInicio").startsWith(new java.text.SimpleDateFormat("dd/MM/yyyy").format(DateUtils.getStartOfMonth(hoy, main))));
        // The list it opens holds this month's three expenses.
        ActivityMostrarMovimientos lista2 = Seed.abrir(ActivityMostrarMovimientos.class, intent);
        BigDecimal listado = BigDecimal.ZERO;
        for (DTMovimiento m : ((MovementsAdapter) ((RecyclerView) lista2.findViewById(R.id.recycler_movimientos)).getAdapter()).movimientos) {
            // Only rows of item type -6 are added, and rows of any other type leave the sum
            // unchanged. The signed amounts of the three expenses give −150.5.
            listado = m.getMovimientoTipoItem() == -6 ? listado.add(m.getMovimientoMontoConSigno()) : listado;
        }
        assertEquals(0, new BigDecimal("-150.5").compareTo(listado));

        // The trend card switches to an area chart and keeps that choice.
        lista.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.chipAreaChart).performClick();
        assertEquals(2, main.getSharedPreferences("MisFinanzasPref", 0).getInt("chartLineChartDefault", 1));

        ViewPager pager = main.findViewById(R.id.viewpagerDashboard);
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        // One page back is last month, where only the 70 expense falls; tarjetas waits for that
        // page's own adapter.
        assertEquals(0, new BigDecimal("70").compareTo(tarjetas(main).resumen.getEgresos()));
    }

    /** The page on show in a drill-down screen's pager once its list is bound, measured so its rows are laid out. */
    static RecyclerView periodo(androidx.fragment.app.FragmentActivity pantalla, int pagerId) throws InterruptedException {
        // A supplier is used so that each poll finds the pager and its current page anew, rather
        // than holding a view that a page change replaces.
        java.util.function.Supplier<View> vista = () -> {
            ViewPager pager = pantalla.findViewById(pagerId);
            return pager == null ? null : ((TabsPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        };
        Seed.await(() -> vista.get() != null && ((RecyclerView) vista.get().findViewById(R.id.recyclerMovimientos)).getAdapter() != null);
        RecyclerView filas = vista.get().findViewById(R.id.recyclerMovimientos);
        filas.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        filas.layout(0, 0, 480, 2000);
        return filas;
    }

    /**
     * In the first expense category, subcategory 0 gets 100 and 20 this month, and subcategory 1
     * gets 30 this month and 70 last month; other categories get 40 this month and 10.5 last
     * month. The ranking's first row is the first category (150 this month against 40). Its screen
     * lists 120 over two movements and 30 for this month, and just the 70 for last month.
     */
    @Test
    public void aRankingRowOpensItsCategoryByPeriodAndASubcategoryRowItsMovements() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        List<DTCategoria> gastos = Seed.categorias(db, -1);
        List<DTSubCategoria> subs = db.getSubCategoriaDao().listByCategoryIdOrdered(gastos.get(0).getCategoriaId());
        Date hoy = new Date();
        Date mesPasado = DateUtils.addMonths(-1, hoy);
        Seed.movimiento(db, subs.get(0), "100", -1, hoy);
        Seed.movimiento(db, subs.get(0), "20", -1, hoy);
        Seed.movimiento(db, subs.get(1), "30", -1, hoy);
        Seed.movimiento(db, subs.get(1), "70", -1, mesPasado);
        Seed.movimiento(db, Seed.sub(db, gastos.get(1)), "40", -1, hoy);
        Seed.movimiento(db, Seed.sub(db, gastos.get(2)), "10.5", -1, mesPasado);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        tarjetas(main);
        // Card position 4 holds the ranking. Its rankingList is a nested RecyclerView, measured
        // and laid out on its own so its rows exist.
        RecyclerView ranking = ((DashboardAdapter.RankingViewHolder) ((RecyclerView) pagina(main).getView().findViewById(R.id.rvMain)).findViewHolderForAdapterPosition(4)).rankingList;
        ranking.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        ranking.layout(0, 0, 480, 2000);
        View fila = ranking.getChildAt(0);
        assertEquals(gastos.get(0).getCategoriaNombre(), ((TextView) fila.findViewById(R.id.txtNombreCategoria)).getText().toString());
        fila.findViewById(R.id.category_row_layout).performClick();

        // This month's page of the category: its subcategories with their counts and totals.
        ActivityCategoriaScrolling categoria = Seed.abrir(ActivityCategoriaScrolling.class, shadowOf(main).getNextStartedActivity());
        RecyclerView filas = periodo(categoria, R.id.viewpagerResumenCategoria);
        List<DTCategoriaMonto> montos = ((CategoryAmountAdapter) filas.getAdapter()).categories;
        assertEquals(2, montos.size());
        assertEquals(subs.get(0).getSubCategoriaNombre(), montos.get(0).getCategoriaNombre());
        // Subcategory 0's row shows 100 + 20 = 120 from two movements, ahead of subcategory 1's
        // 30.
        assertEquals(0, new BigDecimal("120").compareTo(montos.get(0).getCategoriaMonto()));
        assertEquals(2, montos.get(0).getCantidadMovimientos());
        assertEquals(0, new BigDecimal("30").compareTo(montos.get(1).getCategoriaMonto()));
        assertTrue(((TextView) filas.getChildAt(0).findViewById(R.id.txtTotalCategoria)).getText().toString().startsWith("120"));
        // The row of subcategory 0 is kept from this month's page and clicked only after the pager
        // has moved back a month.
        View subcategoria = filas.getChildAt(0).findViewById(R.id.category_row_layout);

        // The month before: only what fell in it.
        ViewPager meses = categoria.findViewById(R.id.viewpagerResumenCategoria);
        meses.setCurrentItem(meses.getCurrentItem() - 1, false);
        List<DTCategoriaMonto> anterior = ((CategoryAmountAdapter) periodo(categoria, R.id.viewpagerResumenCategoria).getAdapter()).categories;
        assertEquals(1, anterior.size());
        assertEquals(0, new BigDecimal("70").compareTo(anterior.get(0).getCategoriaMonto()));

        // The subcategory row: its movements of the month under the day's total; a movement opens its editor.
        subcategoria.performClick();
        ActivitySubCategoriaScrolling movimientos = Seed.abrir(ActivitySubCategoriaScrolling.class, shadowOf(categoria).getNextStartedActivity());
        RecyclerView lista = periodo(movimientos, R.id.viewpagerResumenSubCategoria);
        List<DTMovimiento> filasMov = ((MovementsAdapter) lista.getAdapter()).movimientos;
        // There are three rows: the day's total of −120, since the 100 and the 20 both fall today,
        // followed by the two movements. Row 1 is therefore the first movement, and its id goes to
        // the movement editor as ParamMovimiento.
        assertEquals(3, filasMov.size());
        assertEquals(0, new BigDecimal("-120").compareTo(filasMov.get(0).getMovimientoImporte()));
        lista.getChildAt(1).findViewById(R.id.layout_contenedor_transactionInfo).performClick();
        Intent editor = shadowOf(movimientos).getNextStartedActivity();
        assertEquals(com.fentavo.expenless.Actividades.ActivityAgregarMovimiento.class.getName(), editor.getComponent().getClassName());
        assertEquals(filasMov.get(1).getMovimientoId(), editor.getIntExtra("ParamMovimiento", 0));
    }

    /**
     * This month's 100, 40 and 10 fall in three categories, so the pie and its legend have three
     * entries, led by the first category at 100. Last month's 25 lies outside the page's month.
     */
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
        // A tap on the card's pie itself opens the same screen.
        View torta = lista.findViewById(R.id.pieChart);
        // A down and an up at the same point 40 ms apart make a tap on the chart itself. The
        // intent it starts must carry the same extras as the card's, compared through their
        // toString forms.
        torta.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        torta.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 40, android.view.MotionEvent.ACTION_UP, 20, 20, 0));
        assertEquals(intent.getExtras().toString(), shadowOf(main).getNextStartedActivity().getExtras().toString());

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
        // The category screen receives the category id and the main screen's first account id in
        // brackets, the same form HomeFragmentTest passes as param1.
        assertEquals("[" + main.mainViewModel.cuentaIds[0] + "]", categoria.getStringExtra("MovCuentaId"));
    }

    /**
     * Reorders and hides report cards on the settings' chart order screen, then checks that the
     * report shows them in that order. It also checks that a card dragged on the report itself
     * keeps its new place after the tab is left and shown again.
     */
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
        // The row to switch off is found by comparing each laid-out row's title with entry 1 of
        // chart_names.
        String pendientes = main.getResources().getStringArray(R.array.chart_names)[1];
        for (int i = 0; i < filas.getChildCount(); i++) {
            if (pendientes.equals(((TextView) filas.getChildAt(i).findViewById(R.id.orderChartTitle)).getText().toString())) {
                ((android.widget.Switch) filas.getChildAt(i).findViewById(R.id.orderChartEnabled)).setChecked(false);
            }
        }

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        // With card 2 hidden and card 5 moved first, the others keep their relative order: 5, 1,
        // 3, 4, 6.
        assertArrayEquals(new int[]{5, 1, 3, 4, 6}, tipos(tarjetas(main)));

        // A card dragged on the report keeps its place the next time the report is shown.
        tarjetas(main).onItemMove(4, 0);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_account);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        // Dragging position 4, card 6, to the top gives 6, 5, 1, 3, 4. Switching to the account
        // tab and back rebuilds the report, so the order must come from what the drag stored.
        assertArrayEquals(new int[]{6, 5, 1, 3, 4}, tipos(tarjetas(main)));
    }

    /**
     * Reads the view type at each adapter position, which these tests use as the card's number.
     */
    static int[] tipos(RecyclerView.Adapter<?> tarjetas) {
        int[] ids = new int[tarjetas.getItemCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = tarjetas.getItemViewType(i);
        }
        return ids;
    }

    static RecyclerView inicio(ActivityMain main) throws InterruptedException {
        // Waits for the home tab's lv list and its adapter, then lays the list out tall enough for
        // its cards to bind.
        Seed.await(() -> main.findViewById(R.id.lv) != null && ((RecyclerView) main.findViewById(R.id.lv)).getAdapter() != null);
        RecyclerView home = main.findViewById(R.id.lv);
        home.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 480, 8000);
        return home;
    }

    /**
     * From the home tab's action card, moves the last movements card first and switches the Budget
     * card off. After a resume, the home list must show 7, 1, 5, 9, and the report's preferences
     * must be left as they were.
     */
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
        // finish marks the order screen finished but doesn't bring the main screen back, so the
        // main screen is paused and resumed by hand to make the home tab read the order again.
        pantalla.pause().resume();
        // Waits for four cards with 7 first, so the assertion below sees the rebuilt list and not
        // the one from before the change.
        Seed.await(() -> main.findViewById(R.id.lv) != null && ((RecyclerView) main.findViewById(R.id.lv)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.lv)).getAdapter().getItemCount() == 4
                && ((RecyclerView) main.findViewById(R.id.lv)).getAdapter().getItemViewType(0) == 7);
        assertArrayEquals(new int[]{7, 1, 5, 9}, tipos(inicio(main).getAdapter()));
        // The report's chart order is not touched.
        assertTrue(!main.getSharedPreferences("MisFinanzasPref", 0).contains("ChartPosition7"));
    }

    @Test
    public void aWeekPageCountsItsLastDay() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        // The movement falls on the week's seventh day, the start of the week plus six days, at
        // 12:00, well inside that day's bounds.
        Date ultimoDia = DateUtils.withTime(12, 0, DateUtils.addDays(6, DateUtils.getStartOfWeek(new Date(), main)));
        Seed.movimiento(db, Seed.sub(db, (DTCategoria) Seed.categorias(db, -1).get(0)), "30", -1, ultimoDia);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        tarjetas(main);
        // The period picker's third option: weeks.
        ((PagerFragmentDashboard) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onPeriodSelected(2);
        // The week page must count the 30 spent on its last day.
        assertEquals(0, new BigDecimal("30").compareTo(tarjetas(main).resumen.getEgresos()));
    }

    @Test
    public void aCustomRangeCountsItsFirstAndLastDay() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        DTSubCategoria sub = Seed.sub(db, (DTCategoria) Seed.categorias(db, -1).get(0));
        // The range the dialog offers: today to a week later, both days whole.
        Date hoy = new Date();
        // 10 falls at the very start of today and 30 at noon one week later, the first and last
        // days of the range the dialog offers; a total of 10 + 30 = 40 shows that both end days
        // are inside the range.
        Seed.movimiento(db, sub, "10", -1, DateUtils.startOfDay(hoy));
        Seed.movimiento(db, sub, "30", -1, DateUtils.withTime(12, 0, DateUtils.addWeeks(1, hoy)));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        tarjetas(main);
        // The period picker's last option: a custom range, accepted as offered.
        ((PagerFragmentDashboard) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onPeriodSelected(3);
        // Selecting the custom period opens a dialog. After the looper runs, Seed.ok accepts its
        // range, and tarjetas waits for the page that range builds.
        ShadowLooper.idleMainLooper();
        Seed.ok();
        assertEquals(0, new BigDecimal("40").compareTo(tarjetas(main).resumen.getEgresos()));
    }
}
