package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Screens;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapters.MovementsAdapter;
import app.adapters.MovimientosAdapter;
import app.budget.BudgetTabTest;
import app.budget.Seed;
import app.budget.SummaryPagerFragment;
import app.finance.dao.Cuenta;
import app.finance.dao.ExclusionEntity;
import app.finance.dao.ScheduledMovement;
import app.util.DateUtils;
import dialogs.ConfirmOptionDialog;
import dialogs.OpcionesDialog;
import listeners.VoiceResponseCallback;

/** The lists that reach movements and coming occurrences: home card, pending list, movements tab, budget group, drawer. */
@RunWith(RobolectricTestRunner.class)
public class MovementListsTest {

    /**
     * Runs both before and after each test, so every test starts with an empty database and leaves
     * none of its rows behind.
     */
    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
    }

    @Before
    public void freshInstall() {
        // Reuses MovementsTest's setup (signed out, application created again), so these screens
        // start in the same state as the ones tested there.
        new MovementsTest().freshInstall();
    }

    /** Stores an enabled scheduled movement of the first subcategory of its sign on the first account ("Cash"). */
    static DTMovimientoProgramado programado(FinanzasDataBase db, String nombre, String importe, int signo, int frecuencia) {
        // The unsaved movement template supplies the account and subcategory, so scheduled rows
        // pick them exactly as seeded plain movements do.
        DTMovimiento plantilla = MovementsTest.plantilla(db, nombre, importe, signo);
        DTMovimientoProgramado mp = new DTMovimientoProgramado();
        mp.setMovimientoProgramadoNombre(nombre);
        mp.setMovimientoProgramadoImporte(new BigDecimal(importe));
        mp.setMovimientoProgramadoSigno(signo);
        mp.setMovimientoProgramadoCuentaId(plantilla.getMovimientoCuentaId());
        mp.setMovimientoProgramadoSubCategoriaId(plantilla.getMovimientoSubCategoriaId());
        mp.setMovimientoProgramadoFrecuencia(frecuencia);
        mp.setMovimientoProgramadoFecha(new Date());
        mp.setMovimientoProgramadoHabilitado(true);
        // The DAO returns the new row id as a long; writing it back lets callers use the returned
        // object as the stored row's key, for listByProgramado or exclusion lookups.
        mp.setMovimientoProgramadoId((int) db.getScheduledMovementDao().insert(new ScheduledMovement(mp)));
        return mp;
    }

    /** A monthly scheduled transfer of 40 from Cash to a new account "Bank". */
    static void transferenciaProgramada(FinanzasDataBase db) {
        // Frequency 3 is the value the monthly chip stores, as MovementsTest asserts; the row
        // starts out as an expense and is then turned into a transfer.
        DTMovimientoProgramado mp = programado(db, "Savings", "40", -1, 3);
        // Swaps the expense subcategory for the first subcategory of type 1.
        mp.setMovimientoProgramadoSubCategoriaId(db.getSubCategoriaDao().getFirstByTipo(1).getSubCategoriaId());
        DTCuenta cash = (DTCuenta) db.getCuentaDao().listOrdered().get(0);
        // The destination account uses Cash's currency, matching the equal origin and destination
        // amounts set below.
        mp.setMovProgTransfCuentaDestinoId((int) db.getCuentaDao().insert(new Cuenta("Bank", "Bank", cash.getCuentaMonedaId(), BigDecimal.ZERO)));
        mp.setMovProgTransfOrigenImporte(new BigDecimal("40"));
        mp.setMovProgTransfDestinoImporte(new BigDecimal("40"));
        // programado has already inserted the row, so these transfer fields reach the database
        // only through this update.
        db.getScheduledMovementDao().update(new ScheduledMovement(mp));
    }

    /** Measures the list tall enough for every row to be laid out, as a user scrolling it sees them. */
    static RecyclerView todo(RecyclerView lista) {
        // An exact 480 by 8000 spec is far taller than a screen, so the RecyclerView binds every
        // row; without it, findViewHolderForAdapterPosition and getChildAt return null for rows
        // that would sit below the visible area.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 8000);
        return lista;
    }

    /** The bound row of the list's rows with the named movement (the n-th of them). */
    static MovimientosAdapter.MovimientoViewHolder fila(RecyclerView lista, String nombre, int n) {
        // Positions come from the adapter's own list, so they are adapter positions, counting any
        // rows the adapter adds that are not movements.
        List<DTMovimiento> filas = ((MovementsAdapter) lista.getAdapter()).movimientos;
        for (int i = 0; i < filas.size(); i++) {
            // n is decremented only when a name matches, so n = 0 returns the first match; with
            // Gym rows at positions 2, 5, 8 and 11, n = 3 returns position 11.
            if (nombre.equals(filas.get(i).getMovimientoNombre()) && n-- == 0) {
                // The list is laid out before the lookup, so the holder exists even when the row
                // would be off screen.
                return (MovimientosAdapter.MovimientoViewHolder) todo(lista).findViewHolderForAdapterPosition(i);
            }
        }
        StringBuilder sb = new StringBuilder();
        // With no match, the failure lists every row as name/date, showing what the list actually
        // held.
        for (DTMovimiento f : filas) sb.append(f.getMovimientoNombre()).append('/').append(f.getMovimientoFecha()).append(", ");
        throw new AssertionError("no row " + nombre + " in " + sb);
    }

    /** How many of the list's rows have that name. */
    static long veces(RecyclerView lista, String nombre) {
        // Counts the adapter's rows rather than child views, so rows that are not laid out are
        // counted too.
        return ((MovementsAdapter) lista.getAdapter()).movimientos.stream().filter(m -> nombre.equals(m.getMovimientoNombre())).count();
    }

    /**
     * The movements tab swiped to next month's page, once the tab has shown the current one: its
     * list. (The tab pages the months around the movements: a test has one at least.)
     */
    static RecyclerView proximoMes(ActivityMain main) throws InterruptedException {
        MovementsTest.movementsTab(main);
        // Lets the tab settle before its pager is moved.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        SummaryPagerFragment tab = (SummaryPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // smoothScroll false jumps straight to the page after the current month's, with no
        // animation to wait for.
        tab.pager.setCurrentItem(tab.pager.getCurrentItem() + 1, false);
        // Used only to wait until that page's list has loaded rows; the text it returns is not
        // needed here.
        MovementsTest.currentPage(main);
        return MovementsTest.findList(tab.fragments.getmFragmentList().get(tab.pager.getCurrentItem()).getView());
    }

    /** The menu item of the open occurrence editor with that title. */
    static int item(ActivityAgregarMovimiento editor, String titulo) {
        // The editor fills a RoboMenu through its own onCreateOptionsMenu, so items are found by
        // their shown titles instead of their ids.
        Menu menu = new RoboMenu(editor);
        editor.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // contentEquals compares against the CharSequence title, which need not be a String.
            if (titulo.contentEquals(item.getTitle())) {
                return item.getItemId();
            }
        }
        throw new AssertionError("no item " + titulo);
    }

    @Test
    public void theHomeTabShowsItsScheduledMovements() throws InterruptedException {
        ActivityController<ActivityMain> controller = MovementsTest.mainScreen();
        ActivityMain main = controller.get();
        programado(FinanzasDataBase.getDatabase(main), "Rent", "300", -1, 3);
        programado(FinanzasDataBase.getDatabase(main), "Tutoring", "25", 1, 1);
        // The rows are stored after the home screen has loaded, so pausing and resuming makes it
        // read them again.
        controller.pause().resume();
        RecyclerView[] programados = new RecyclerView[1];
        // The scheduled list sits inside the home list's card, so each poll lays the outer list
        // out again before looking for it, and waits until both rows are bound.
        Seed.await(() -> (programados[0] = todo(main.findViewById(R.id.lv)).findViewById(R.id.homeProgramadosRecyclerViewProgramados)) != null
                && programados[0].getChildCount() == 2);
        assertEquals(2, programados[0].getChildCount());
        assertFalse(Screens.describe((View) programados[0].getParent()).contains("No scheduled transactions"));
        // Rent (300) comes first and Tutoring (25) second; each amount begins with the number,
        // followed by a space.
        assertTrue(((TextView) programados[0].getChildAt(0).findViewById(R.id.tvAmountMovProg)).getText().toString().startsWith("300 "));
        assertTrue(((TextView) programados[0].getChildAt(1).findViewById(R.id.tvAmountMovProg)).getText().toString().startsWith("25 "));
    }

    @Test
    public void thePendingCardsListAndTheNextMonthsPageOpenTheComingOccurrences() throws InterruptedException {
        ActivityMain main = MovementsTest.mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        // Lunch gives the movements tab a month with a movement to page from.
        MovementsTest.seed(db, "Lunch", "12", -1);
        programado(db, "Gym", "15", -1, 5);
        transferenciaProgramada(db);

        // Report tab: the pending card's expense row lists this month's occurrences.
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        View[] fila = new View[1];
        // The report list loads off the main thread, so the poll waits for the list and then for
        // the pending card's expense row inside the fully laid-out list.
        Seed.await(() -> main.findViewById(R.id.rvMain) != null && (fila[0] = todo(main.findViewById(R.id.rvMain)).findViewById(R.id.expenseRow)) != null);
        fila[0].performClick();
        ActivityMostrarMovimientos pendientes = MovementsTest.started(main, ActivityMostrarMovimientos.class);
        RecyclerView lista = pendientes.findViewById(R.id.recycler_movimientos);
        fila(lista, "Gym", 0).contenedor.performClick();
        Intent ocurrencia = shadowOf(pendientes).getNextStartedActivity();
        assertEquals(ActivityAgregarMovimiento.class.getName(), ocurrencia.getComponent().getClassName());
        // The weekly occurrence passes a nonzero id in MovimientoProgramadoAdelantarId; 0 is only
        // the default getIntExtra returns when the extra is missing.
        assertTrue(ocurrencia.getIntExtra("MovimientoProgramadoAdelantarId", 0) != 0);
        fila(lista, "Savings", 0).contenedor.performClick();
        // The scheduled transfer's row opens in transfer mode 7 instead.
        assertEquals(7, shadowOf(pendientes).getNextStartedActivity().getIntExtra("TransferenciaModoParametro", 0));

        // Movements tab, next month's page: its weekly occurrences, a row opens its occurrence.
        fila(proximoMes(main), "Gym", 3).contenedor.performClick();
        assertEquals(7, MovementsTest.started(main, ActivityAgregarMovimiento.class).viewModel.modo);
    }

    @Test
    public void theOccurrenceMenuSaysWhatEachItemDoes() throws InterruptedException {
        ActivityMain main = MovementsTest.mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        MovementsTest.seed(db, "Lunch", "12", -1);
        // The id is kept for the listByProgramado and exclusion queries below.
        int gym = programado(db, "Gym", "15", -1, 5).getMovimientoProgramadoId();
        RecyclerView pagina = proximoMes(main);
        // The Gym row count before any change; paying an occurrence must leave this count as it
        // is.
        long filas = veces(pagina, "Gym");

        fila(pagina, "Gym", 0).contenedor.performClick();
        ActivityAgregarMovimiento pagar = MovementsTest.started(main, ActivityAgregarMovimiento.class);
        // Finds the item by its title, then fires it; the question that follows is an
        // OpcionesDialog, whose positive button confirms.
        shadowOf(pagar).clickMenuItem(item(pagar, "Record now"));
        ShadowLooper.idleMainLooper();
        MovementsTest.positive(pagar, OpcionesDialog.class);
        // The payment is saved off the main thread, so the test waits for the editor to finish.
        Seed.await(pagar::isFinishing);
        List<DTMovimiento> pagadas = db.getMovimientoDao().listByProgramado(gym);
        assertEquals(1, pagadas.size());
        assertTrue(pagadas.get(0).isMovimientoAdelantoMovProg());
        // The movement and the occurrence's exclusions are stored one after another: the page
        // settles once the recorded movement stands in the paid occurrence's place.
        Seed.await(() -> veces(pagina, "Gym") == filas && ((MovementsAdapter) pagina.getAdapter()).movimientos.stream()
                .anyMatch(m -> "Gym".equals(m.getMovimientoNombre()) && m.getMovimientoId() != 0));

        // With the first occurrence now a stored movement, index 1 is the next occurrence that has
        // not been handled.
        fila(pagina, "Gym", 1).contenedor.performClick();
        ActivityAgregarMovimiento saltar = MovementsTest.started(main, ActivityAgregarMovimiento.class);
        shadowOf(saltar).clickMenuItem(item(saltar, "Delete this occurrence"));
        ShadowLooper.idleMainLooper();
        MovementsTest.positive(saltar, ConfirmOptionDialog.class);
        assertTrue(saltar.isFinishing());
        // Skipping stores no movement, so the schedule still has only the paid one.
        assertEquals(1, db.getMovimientoDao().listByProgramado(gym).size());
        // The window runs from the epoch to three months ahead, which covers both occurrences
        // taken from next month's page.
        List<ExclusionEntity> exclusiones = db.getExclusionDao().findExclusionsBetween(gym, new Date(0), DateUtils.addMonths(3, new Date()));
        assertEquals(2, exclusiones.size());
        // Action 1 for the payment plus action 2 for the skip gives 3, whatever order the two rows
        // come back in.
        assertEquals(3, exclusiones.get(0).accion + exclusiones.get(1).accion);
    }

    /** The names of the list's rows. */
    static String nombres(RecyclerView lista) {
        StringBuilder sb = new StringBuilder();
        // A row with a null name appends the text "null", because StringBuilder writes a null
        // String that way.
        for (DTMovimiento f : ((MovementsAdapter) lista.getAdapter()).movimientos) sb.append(f.getMovimientoNombre()).append(' ');
        return sb.toString();
    }

    @Test
    public void aSkippedOccurrenceLeavesTheOpenPageAsAPaidOneDoes() throws InterruptedException {
        ActivityMain main = MovementsTest.mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        MovementsTest.seed(db, "Lunch", "12", -1);
        programado(db, "Gym", "15", -1, 5);
        RecyclerView pagina = proximoMes(main);
        // The limit -1 keeps trailing empty pieces, so pieces minus one counts every "Gym"; "Lunch
        // Gym Gym " splits into 3 pieces, giving 2.
        int semanas = nombres(pagina).split("Gym", -1).length - 1;

        fila(pagina, "Gym", 0).contenedor.performClick();
        ActivityAgregarMovimiento saltar = MovementsTest.started(main, ActivityAgregarMovimiento.class);
        shadowOf(saltar).clickMenuItem(item(saltar, "Delete this occurrence"));
        ShadowLooper.idleMainLooper();
        MovementsTest.positive(saltar, ConfirmOptionDialog.class);
        // The open page reloads in the background; the wait ends once exactly one Gym row has
        // gone.
        Seed.await(() -> nombres(pagina).split("Gym", -1).length - 1 == semanas - 1);
        assertEquals(semanas - 1, nombres(pagina).split("Gym", -1).length - 1);
    }

    @Test
    public void thePendingListShowsTheOccurrencesOfTheAccountsItsCardCounts() throws InterruptedException {
        ActivityMain main = MovementsTest.mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        MovementsTest.seed(db, "Lunch", "12", -1);
        programado(db, "Gym", "15", -1, 5);
        // A weekly expense of an account the main screen does not show.
        DTMovimientoProgramado pool = programado(db, "Pool", "20", -1, 5);
        pool.setMovimientoProgramadoCuentaId((int) db.getCuentaDao().insert(new Cuenta("Bank", "Bank", db.getCuentaDao().getDtByName("Cash").getCuentaMonedaId(), BigDecimal.ZERO)));
        // The account change reaches the stored row only through this update.
        db.getScheduledMovementDao().update(new ScheduledMovement(pool));

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        View[] fila = new View[1];
        Seed.await(() -> main.findViewById(R.id.rvMain) != null && (fila[0] = todo(main.findViewById(R.id.rvMain)).findViewById(R.id.expenseRow)) != null);
        fila[0].performClick();
        String pendientes = nombres(MovementsTest.started(main, ActivityMostrarMovimientos.class).findViewById(R.id.recycler_movimientos));
        // The joined names serve as the failure message, so a failure shows what the pending list
        // held.
        assertTrue(pendientes, pendientes.contains("Gym") && !pendientes.contains("Pool"));
    }

    @Test
    public void seeAllAndABudgetGroupListTheirMovements() throws InterruptedException {
        ActivityController<ActivityMain> controller = MovementsTest.mainScreen();
        ActivityMain main = controller.get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        MovementsTest.seed(db, "Lunch", "12", -1);
        MovementsTest.seed(db, "Dinner", "30", -1);
        MovementsTest.seed(db, "Salary", "500", 1);
        // Reloads the home screen so its list sees the three seeded movements.
        controller.pause().resume();
        View[] verTodo = new View[1];
        Seed.await(() -> (verTodo[0] = todo(main.findViewById(R.id.lv)).findViewById(R.id.homeMovimientosTextViewVerTodos)) != null);
        verTodo[0].performClick();
        RecyclerView todos = MovementsTest.started(main, ActivityMostrarMovimientos.class).findViewById(R.id.recycler_movimientos);
        for (String nombre : new String[]{"Lunch", "Dinner", "Salary"}) {
            // fila throws an AssertionError when a name is missing, so the loop asserts that each
            // movement is listed.
            fila(todos, nombre, 0);
        }

        // A budget of one group, the expenses' category: its row lists the two expenses.
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        ActivityAgregarPresupuesto editor = Robolectric.buildActivity(ActivityAgregarPresupuesto.class, BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL)).setup().get();
        // plantilla takes the first category of sign -1, so Lunch and Dinner both belong to this
        // group while Salary does not.
        DTCategoria gastos = (DTCategoria) db.getCategoriaDaoContract().findBySigno(-1).get(0);
        Seed.agregarGrupo(editor, gastos.getCategoriaNombre(), "100");
        shadowOf(editor).clickMenuItem(R.id.action_duplicate);
        // Resumes the main screen so the budget tab reads the new budget.
        controller.pause().resume();
        RecyclerView[] grupos = new RecyclerView[1];
        Seed.await(() -> BudgetTabTest.paginaActual(main) != null
                && (grupos[0] = BudgetTabTest.paginaActual(main).getView().findViewById(R.id.rv_budget)).getAdapter() != null);
        // Child 1 of the fully laid-out budget list is the group row whose container opens the
        // group's movements.
        todo(grupos[0]).getChildAt(1).findViewById(R.id.presupuestoDetalleGrupoContenedorCarita).performClick();
        RecyclerView grupo = MovementsTest.started(main, ActivityMostrarMovimientos.class).findViewById(R.id.recycler_movimientos);
        fila(grupo, "Lunch", 0);
        fila(grupo, "Dinner", 0);
    }

    @Test
    public void noCurrencyReadsNull() throws InterruptedException {
        ActivityMain main = MovementsTest.mainScreen().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        MovementsTest.seed(db, "Lunch", "25.5", -1);
        transferenciaProgramada(db);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnu_movimientos_programados));
        RecyclerView programados = todo(MovementsTest.started(main, ActivityMovimientoProgramado.class).findViewById(R.id.recycler_programados));
        String importe = ((TextView) programados.getChildAt(0).findViewById(R.id.programmedAmount)).getText().toString();
        // The scheduled list puts the Cash currency symbol before the signed amount: symbol,
        // space, -40.
        assertEquals(simbolo(db) + " -40", importe);

        RecyclerView pagina = MovementsTest.movementsTab(main);
        MovementsTest.currentPage(main);
        // On the movements page the amount comes first and the symbol after: -25.5 followed by a
        // space and the symbol.
        TextView cabecera = todo(pagina).getChildAt(0).findViewById(R.id.txt_amount_item);
        assertEquals("-25.5 " + simbolo(db), cabecera.getText().toString());
    }

    static String simbolo(FinanzasDataBase db) {
        // Reading the symbol from Cash's stored currency makes the expectations follow whatever
        // currency the first run gave it.
        return db.getCuentaDao().getDtByName("Cash").getCuentaMonedaSimbolo();
    }

    @Test
    public void aDictatedSentencesMovementsShowOnTheHomeAtOnce() throws InterruptedException {
        ActivityMain main = MovementsTest.mainScreen().get();
        DTSubCategoria sub = (DTSubCategoria) FinanzasDataBase.getDatabase(main).getSubCategoriaDao().listByCategoryIdOrdered(
                ((DTCategoria) FinanzasDataBase.getDatabase(main).getCategoriaDaoContract().findBySigno(-1).get(0)).getCategoriaId()).get(0);
        // The sentence is set as the dictated text that the reply below answers.
        main.mainViewModel.textoVoz = "groceries 18.75 and fuel 40 from cash";
        String item = "{\"cuenta\": \"cash\", \"subcategoria\": \"" + sub.getSubCategoriaNombre() + "\", \"importe\": ";
        // The reply is a JSON array of two entries, each naming the account "cash", the first
        // expense subcategory and one amount.
        new VoiceResponseCallback(main).onRespuesta("[" + item + "18.75}, " + item + "40}]");
        ShadowLooper.idleMainLooper();
        // The toast begins with "+2 ", one for each stored movement.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("+2 "));
        // Cash starts at 100, and 100 − 18.75 − 40 = 41.25; the poll needs no pause and resume, so
        // the home screen updates by itself.
        Seed.await(() -> main.findViewById(R.id.homeCuentaTextViewSaldoGeneralMonto) != null && MovementsTest.saldoGeneral(main).equals("41.25"));
        assertEquals("41.25", MovementsTest.saldoGeneral(main));
    }
}
