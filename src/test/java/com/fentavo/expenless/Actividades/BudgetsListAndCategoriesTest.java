/*
 * Robolectric tests that drive whole screens against the app's Room database, which resetDatabase
 * resets before and after every test. Helpers here (abrirMes, iniciada, periodo) and those from
 * CategoriasTest, Seed and the tab tests tap views, lay windows out and idle the main looper. They
 * then return the next started activity, so a test can chain screens. The tests make two budgets,
 * open each from the drawer's list to edit or delete it, and save a category that must reach
 * Firestore for a paid user. They also turn a scanned one-item receipt into an expense and check
 * report totals under different periods.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.Fragmentos.TabFragmentListaCategorias;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.budget.BudgetTabTest;
import app.budget.ReportTabTest;
import app.budget.Seed;
import app.util.DateUtils;
import k4.TestPurchase;

/** The drawer's budgets list, a category of one's own, a one-item receipt and the report's period switch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ReceiptScanTest.DecodingMediaImages.class)
public class BudgetsListAndCategoriesTest {

    /**
     * The reset runs both before and after each test, so rows written by one test never reach the
     * next, whatever order JUnit picks.
     */
    @Before
    @After
    public void resetDatabase() {
        Seed.resetDatabase();
    }

    /** Taps the budgets list's row titled with the month's year and name; returns the editor once its groups are on screen. */
    static ActivityAgregarPresupuesto abrirMes(ActivityPresupuesto lista, Date mes) throws InterruptedException {
        // Collects every row's title first, so the assertion below can print the whole list when
        // the month is missing.
        List<String> titulos = new ArrayList<>();
        for (int i = 0; i < lista.listView.getAdapter().getCount(); i++) {
            titulos.add(((TextView) CategoriasTest.fila(lista.listView, i).findViewById(R.id.budgetRowTitle)).getText().toString());
        }
        // The row's title is the year, a space and the month name, as DateUtils renders them;
        // indexOf gives -1 when no row matches, which fails the next assertion.
        int fila = titulos.indexOf(DateUtils.getYear(mes) + " " + DateUtils.getMonthName(mes));
        assertTrue(titulos.toString(), fila >= 0);
        // The child at the same index exists and matches the position only because fila above laid
        // out the window and nothing is scrolled.
        lista.listView.performItemClick(lista.listView.getChildAt(fila), fila, 0);
        // The list starts the editor through an intent, and Seed.abrir builds that activity from
        // it.
        ActivityAgregarPresupuesto editor = Seed.abrir(ActivityAgregarPresupuesto.class, shadowOf(lista).getNextStartedActivity());
        // Both budgets in the test have exactly two groups, and they arrive in the adapter from a
        // worker thread, so this waits for both.
        Seed.await(() -> editor.viewModel.grupoAdapter.grupos.size() == 2);
        // Lays the editor's window out so its group rows exist for the caller to tap.
        CategoriasTest.fila(editor.groupsRecycler, 0);
        return editor;
    }

    @Test
    public void twoBudgetsOpenFromTheListByTheirMonthOneIsEditedTheOtherDeleted() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, ActivityMainTest.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        // Expense categories (sign -1); the first two become each budget's two groups.
        List<DTCategoria> gastos = Seed.categorias(db, -1);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        // The intent the budget tab's new-budget button sends, copied below with each month's
        // extras.
        Intent nuevo = BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL);
        Date hoy = new Date();
        Date siguiente = DateUtils.addMonths(1, hoy);
        // One budget for this month and one for next month, each of 300 + 200 = 500.
        for (Date mes : new Date[]{hoy, siguiente}) {
            ActivityAgregarPresupuesto editor = Seed.abrir(ActivityAgregarPresupuesto.class, new Intent(nuevo)
                    .putExtra("PresupuestoMesParametro", DateUtils.getMonth(mes) + 1).putExtra("PresupuestoAnioParametro", DateUtils.getYear(mes)));
            Seed.agregarGrupo(editor, gastos.get(0).getCategoriaNombre(), "300");
            Seed.agregarGrupo(editor, gastos.get(1).getCategoriaNombre(), "200");
            // After this menu item the editor finishes and the budget is saved, as the edit below
            // asserts.
            shadowOf(editor).clickMenuItem(R.id.action_duplicate);
        }
        // Calls the drawer listener directly with the budgets item instead of tapping the menu
        // view.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnu_presupuestos));
        ActivityPresupuesto lista = Seed.abrir(ActivityPresupuesto.class, shadowOf(main).getNextStartedActivity());

        // Next month's budget: both amounts changed through the calculator.
        ActivityAgregarPresupuesto edicion = abrirMes(lista, siguiente);
        // Each amount field opens the calculator dialog, and onValueEntered gives it a value as if
        // it were typed: 300 becomes 350 and 200 becomes 250.
        for (int i = 0; i < 2; i++) {
            CategoriasTest.fila(edicion.groupsRecycler, i).findViewById(R.id.MontoPresupuestoET).performClick();
            edicion.onValueEntered(0, new BigDecimal(i == 0 ? "350" : "250"));
            // Dismissed before the next row so that only one calculator dialog is open at a time.
            edicion.viewModel.calcDialog.dismiss();
        }
        shadowOf(edicion).clickMenuItem(R.id.action_duplicate);
        assertTrue(edicion.isFinishing());
        // Sums the groups read back for the edited budget's id.
        BigDecimal total = BigDecimal.ZERO;
        for (Object g : db.getPresupuestoDao().getPresupuestosByAnio(edicion.viewModel.presupuesto.getPresupuestoId())) {
            total = total.add(((DTPresupuestoGrupo) g).getDTPresupuestoMonto());
        }
        // The saved groups must add up to 350 + 250 = 600, not the earlier 500.
        assertEquals(0, new BigDecimal("600").compareTo(total));

        // This month's budget: deleted after the confirmation.
        ActivityAgregarPresupuesto borrado = abrirMes(lista, hoy);
        // Delete asks first: idling lets the confirmation show before Seed.ok accepts it.
        shadowOf(borrado).clickMenuItem(R.id.action_delete);
        ShadowLooper.idleMainLooper();
        Seed.ok();
        assertTrue(borrado.isFinishing());
        // Only next month's budget is left.
        assertEquals(1, db.getPresupuestoDao().countPresupuestos());
    }

    @Test
    public void aCategoryMadeOnTheCategoriesScreenGoesUpAtItsSaveAndIsDeleted() throws Exception {
        ActivityCategoria lista = CategoriasTest.desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        // The cloud path needs a user id in the app's preferences, an existing user document and
        // paid status. setPaid is undone in the finally block so that later tests start unpaid.
        lista.getSharedPreferences("MisFinanzasPref", 0).edit().putString("fsUserId", "category-user").apply();
        DocumentReference usuario = FirebaseFirestore.getInstance().collection("usuarios").document("category-user");
        usuario.set(new HashMap<String, Object>());
        TestPurchase.setPaid(true);
        try {
            ((TabFragmentListaCategorias) lista.getSupportFragmentManager().findFragmentByTag("f0")).getView().findViewById(R.id.fabCategoria).performClick();
            // Peeked rather than taken, so siguiente can still build the editor and the list can
            // later be handed the editor's result for this same intent.
            Intent pedido = shadowOf(lista).peekNextStartedActivityForResult().intent;
            ActivityAgregarCategoria editor = CategoriasTest.siguiente(lista, ActivityAgregarCategoria.class);
            ((EditText) editor.findViewById(R.id.etNombreCategoria)).setText("Pets");
            editor.findViewById(R.id.btnGuardarCategoria).performClick();
            // Robolectric does not deliver activity results itself, so the list is given the
            // editor's OK as the system would.
            shadowOf(lista).receiveResult(pedido, Activity.RESULT_OK, null);
            // getResult reads the task at once, so the save must already have reached the store by
            // this line.
            assertEquals("Pets", usuario.collection("categorias").get().getResult().getDocuments().get(0).getString("categoriaNombre"));

            ActivityTrabajarCategoriaScrolling detalle = CategoriasTest.abrirCategoria(lista, 0, "Pets");
            shadowOf(detalle).clickMenuItem(R.id.opcion_borrar);
            CategoriasTest.pulsar(CategoriasTest.dialogo(detalle, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
            assertTrue(detalle.isFinishing());
            // Deleting also removes the local category row.
            assertNull(FinanzasDataBase.getDatabase(lista).getCategoriaDaoContract().findById(detalle.viewModel.categoriaId));
        } finally {
            TestPurchase.setPaid(false);
        }
    }

    /** The activity the screen starts next, once its work off the main thread is done. */
    static Intent iniciada(Activity pantalla) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart (about 10 s), and idles the main looper each time so
        // results posted from other threads run; it returns null if nothing was started.
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            intent = shadowOf(pantalla).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void aOneItemReceiptBecomesAnExpense() throws InterruptedException {
        ActivityMain main = ReceiptScanTest.mainScreen();
        // A receipt of four items first, so that the second receipt's id is no id of its item.
        ReceiptScanTest.scan(main, "groceries.png");
        // The screen starts the movement editor only after work off the main thread, which is why
        // this waits through iniciada.
        ActivityAgregarMovimiento editor = Seed.abrir(ActivityAgregarMovimiento.class, iniciada(ReceiptScanTest.scan(main, "coffee.png")));
        assertEquals("Coffee beans", editor.viewModel.ticketItem.getItemTexto());
        editor.findViewById(R.id.btnConfirm_id).performClick();
        // Saved, the editor goes back to the main screen.
        assertEquals(ActivityMain.class.getName(), iniciada(editor).getComponent().getClassName());
        List<DTMovimiento> movimientos = FinanzasDataBase.getDatabase(main).getMovimientoDao().listAll();
        assertEquals(1, movimientos.size());
        // One movement of 8.90 with sign -1, that is one expense.
        assertEquals(0, new BigDecimal("8.90").compareTo(movimientos.get(0).getMovimientoImporte()));
        assertEquals(-1, movimientos.get(0).getMovimientoSigno());
    }

    /** The report's date action, then the option at that place in the period picker. */
    static void periodo(ActivityMain main, int opcion) {
        // The date action opens a list dialog; its idling shows it so the latest dialog can be
        // fetched.
        shadowOf(main).clickMenuItem(R.id.action_dash_fecha);
        ShadowLooper.idleMainLooper();
        ListView opciones = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Items are clicked by position with no view, and the position is passed as the id too.
        opciones.performItemClick(null, opcion, opcion);
        // Idling lets the report recompute its totals after the choice.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theReportShowsTheYearsAndACustomRangesOwnTotals() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, ActivityMainTest.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        DTSubCategoria sub = Seed.sub(db, Seed.categorias(db, -1).get(0));
        Date hoy = new Date();
        // Two expenses: 30 today and 58 one month away in the same year, stepping forward from
        // January and back from any other month.
        Seed.movimiento(db, sub, "30", -1, hoy);
        // Another month of this year.
        Seed.movimiento(db, sub, "58", -1, DateUtils.addMonths(DateUtils.getMonth(hoy) == 0 ? 1 : -1, hoy));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_report);
        // The report opens on a period holding only today's 30.
        assertEquals(0, new BigDecimal("30").compareTo(ReportTabTest.tarjetas(main).resumen.getEgresos()));

        // Option 0 widens the period to the year: 30 + 58 = 88.
        periodo(main, 0);
        assertEquals(0, new BigDecimal("88").compareTo(ReportTabTest.tarjetas(main).resumen.getEgresos()));
        // The custom range as offered: today to a week later.
        periodo(main, 3);
        // Accepts the custom range dialog with its proposed dates.
        Seed.ok();
        // Today to a week later leaves out the other month, so only 30 counts.
        assertEquals(0, new BigDecimal("30").compareTo(ReportTabTest.tarjetas(main).resumen.getEgresos()));
    }
}
