/*
 * Drives the budget editor from the main screen's budget tab and from the budgets list, then
 * checks what each action left in the database. The helpers open the editor and run the main
 * looper, save through the editor's menu, and read back a month's budget for the first account
 * together with its groups. Each test seeds categories and movements through Seed and reaches the
 * editor through BudgetTabTest.nuevo, one of them also through the budgets list. The database is
 * reset before and after every test, so budget counts such as the ones the refusal test expects
 * start from nothing.
 */
package app.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;
import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Actividades.ActivityPresupuesto;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zipoapps.premiumhelper.ui.offer.PremiumOfferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapters.BudgetAdapter;
import app.util.DateUtils;

/** Budgets generated, copied, edited and deleted from the program's screens, and the rules they keep. */
@RunWith(RobolectricTestRunner.class)
public class BudgetEditorTest {

    /**
     * Runs as both setup and teardown, so a test starts from an empty database even when the test
     * before it failed midway.
     */
    @Before
    @After
    public void resetDatabase() {
        Seed.resetDatabase();
    }

    /**
     * Opens the editor with the given intent and runs the main looper once, so anything queued on
     * the main thread while it starts has run before the caller looks at it.
     */
    static ActivityAgregarPresupuesto editor(Intent intent) {
        ActivityAgregarPresupuesto editor = Seed.abrir(ActivityAgregarPresupuesto.class, intent);
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /**
     * Saves by clicking the menu item with id action_duplicate, then runs the main looper so the
     * toast or the finish the save causes is in place before the caller checks it.
     */
    static void guardar(ActivityAgregarPresupuesto editor) {
        shadowOf(editor).clickMenuItem(R.id.action_duplicate);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Finds the budget of fecha's month for the first account that listOrdered returns. The month
     * passed is DateUtils.getMonth plus one, the same form the tests put in the
     * PresupuestoMesParametro extra. Whatever findPresupuestoDetail gives when no budget exists
     * comes back unchanged, and the delete test expects null.
     */
    static DTPresupuesto delMes(FinanzasDataBase db, Date fecha) {
        int cuenta = ((com.fentavo.expenless.TiposDatos.DTCuenta) db.getCuentaDao().listOrdered().get(0)).getCuentaId();
        return db.getPresupuestoDao().findPresupuestoDetail(DateUtils.getYear(fecha), DateUtils.getMonth(fecha) + 1, cuenta);
    }

    /**
     * Reads a budget's groups by passing its id to getPresupuestosByAnio; a null budget throws
     * here on getPresupuestoId.
     */
    static List<DTPresupuestoGrupo> grupos(FinanzasDataBase db, DTPresupuesto presupuesto) {
        return db.getPresupuestoDao().getPresupuestosByAnio(presupuesto.getPresupuestoId());
    }

    /**
     * Last month holds 80 and 20 in the first expense category and 35 in the second. A budget
     * generated for this month should therefore hold two groups, the first at 80 + 20 = 100, and
     * its copy to next month should hold two groups that sum to 100 + 35 = 135.
     */
    @Test
    public void aBudgetGeneratedFromLastMonthIsCopiedToTheNextMonth() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        List<DTCategoria> gastos = Seed.categorias(db, -1);
        Date hoy = new Date();
        Date mesPasado = DateUtils.addMonths(-1, hoy);
        Seed.movimiento(db, Seed.sub(db, gastos.get(0)), "80", -1, mesPasado);
        Seed.movimiento(db, Seed.sub(db, gastos.get(0)), "20", -1, mesPasado);
        Seed.movimiento(db, Seed.sub(db, gastos.get(1)), "35", -1, mesPasado);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);

        // Generated: the month picker keeps this month, and last month's categories become the groups.
        ActivityAgregarPresupuesto generado = editor(BudgetTabTest.nuevo(main, R.id.generarPresupuestoRL));
        // The generate option puts the editor in mode 5, and its groups are read after Seed.ok has
        // accepted the month picker.
        assertEquals(5, generado.viewModel.modo);
        Seed.ok();
        assertEquals(2, generado.viewModel.grupoAdapter.grupos.size());
        assertEquals(0, new BigDecimal("100").compareTo(generado.viewModel.grupoAdapter.grupos.get(0).getDTPresupuestoMonto()));
        guardar(generado);
        assertEquals(2, grupos(db, delMes(db, hoy)).size());

        // Copied: on next month's page, the budget chosen among the earlier ones gives its groups.
        ViewPager2 pager = main.findViewById(R.id.pager_presupuesto);
        // Moving the pager one page forward without animation shows next month's page, which has
        // no budget yet, so nuevo can offer the copy option there.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        ActivityAgregarPresupuesto copia = editor(BudgetTabTest.nuevo(main, R.id.copiarPresupuestoRL));
        // The copy option puts the editor in mode 1 and shows a list dialog of earlier budgets.
        // Clicking item 0 picks the first one, which here is the only budget: this month's
        // generated one.
        assertEquals(1, copia.viewModel.modo);
        ListView sugerencias = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        sugerencias.performItemClick(sugerencias, 0, 0);
        // The chosen budget is read on a worker thread.
        Seed.await(() -> copia.viewModel.grupoAdapter.grupos.size() == 2);
        guardar(copia);
        DTPresupuesto siguiente = delMes(db, DateUtils.addMonths(1, hoy));
        List<DTPresupuestoGrupo> copiados = grupos(db, siguiente);
        assertEquals(2, copiados.size());
        // Group order isn't checked for the copy, so the two amounts are summed: 100 + 35 = 135.
        assertEquals(0, new BigDecimal("135").compareTo(copiados.get(0).getDTPresupuestoMonto().add(copiados.get(1).getDTPresupuestoMonto())));
        // This month's budget still has its two groups after the copy is saved.
        assertEquals(2, grupos(db, delMes(db, hoy)).size());
    }

    /**
     * Saves a budget of 300 and 200, then reaches it from the drawer's budgets list twice: once to
     * raise every group and save, once to delete it.
     */
    @Test
    public void theBudgetsListOpensABudgetToEditAndToDelete() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        List<DTCategoria> gastos = Seed.categorias(db, -1);
        Date hoy = new Date();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        ActivityAgregarPresupuesto nuevo = editor(BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL));
        Seed.agregarGrupo(nuevo, gastos.get(0).getCategoriaNombre(), "300");
        Seed.agregarGrupo(nuevo, gastos.get(1).getCategoriaNombre(), "200");
        guardar(nuevo);

        NavigationView drawer = main.findViewById(R.id.nav_menu);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.mnu_presupuestos));
        // Under Robolectric a started activity is recorded rather than run, so the list screen is
        // opened by hand from the recorded intent.
        Intent lista = shadowOf(main).getNextStartedActivity();
        ActivityPresupuesto presupuestos = Seed.abrir(ActivityPresupuesto.class, lista);
        assertEquals(1, presupuestos.listView.getAdapter().getCount());

        // Edit: every group 1 % up.
        presupuestos.listView.performItemClick(presupuestos.listView, 0, 0);
        ActivityAgregarPresupuesto edicion = editor(shadowOf(presupuestos).getNextStartedActivity());
        // The editor loads the chosen budget's groups off the main thread; waiting for two groups
        // makes sure the raise below applies to both.
        Seed.await(() -> edicion.viewModel.grupoAdapter.grupos.size() == 2);
        assertEquals(2, edicion.viewModel.grupoAdapter.grupos.size());
        edicion.findViewById(R.id.button).performClick();
        guardar(edicion);
        assertTrue(edicion.isFinishing());
        DTPresupuesto guardado = delMes(db, hoy);
        BigDecimal total = BigDecimal.ZERO;
        for (DTPresupuestoGrupo g : grupos(db, guardado)) {
            total = total.add(g.getDTPresupuestoMonto());
        }
        // 300 and 200 raised by 1 % give 303 + 202 = 505; compareTo ignores scale, so 505.00 also
        // passes.
        assertEquals(0, new BigDecimal("505").compareTo(total));

        // Delete, after the confirmation.
        presupuestos.listView.performItemClick(presupuestos.listView, 0, 0);
        // A new editor is opened from the list, since the earlier one has finished.
        ActivityAgregarPresupuesto borrado = editor(shadowOf(presupuestos).getNextStartedActivity());
        Seed.await(() -> borrado.viewModel.grupoAdapter.grupos.size() == 2);
        shadowOf(borrado).clickMenuItem(R.id.action_delete);
        ShadowLooper.idleMainLooper();
        // Deleting asks for confirmation; once Seed.ok accepts it, the editor finishes and no
        // budget is left for this month.
        Seed.ok();
        assertTrue(borrado.isFinishing());
        assertNull(delMes(db, hoy));
    }

    /**
     * Saving with no groups is refused with a toast and the editor stays open. A second budget for
     * the same month is refused and the count stays at 1. After budgets for this month and the
     * next two, adding a fourth starts the premium offer screen instead of opening the add dialog.
     */
    @Test
    public void emptyAndOverlappingBudgetsAreRefusedAndTheFourthAsksForPremium() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        String categoria = ((DTCategoria) Seed.categorias(db, -1).get(0)).getCategoriaNombre();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        Intent intent = BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL);

        ActivityAgregarPresupuesto vacio = editor(intent);
        guardar(vacio);
        assertEquals(main.getString(R.string.textocategoriafavor), ShadowToast.getTextOfLatestToast());
        assertFalse(vacio.isFinishing());
        Seed.agregarGrupo(vacio, categoria, "10");
        guardar(vacio);
        assertTrue(vacio.isFinishing());

        // The same intent targets the month already saved, so this save must be refused with the
        // same-month toast.
        ActivityAgregarPresupuesto mismoMes = editor(intent);
        Seed.agregarGrupo(mismoMes, categoria, "10");
        guardar(mismoMes);
        assertEquals(main.getString(R.string.presupuesto_mismo_mes), ShadowToast.getTextOfLatestToast());
        assertFalse(mismoMes.isFinishing());
        assertEquals(1, db.getPresupuestoDao().countPresupuestos());

        // Two more months, then a fourth budget is one too many without premium.
        for (int mes = 1; mes <= 2; mes++) {
            // Copies the intent and sets the month and year extras one and then two months ahead;
            // the month extra takes getMonth plus one, as delMes does.
            Intent otro = new Intent(intent).putExtra("PresupuestoMesParametro", DateUtils.getMonth(DateUtils.addMonths(mes, new Date())) + 1)
                    .putExtra("PresupuestoAnioParametro", DateUtils.getYear(DateUtils.addMonths(mes, new Date())));
            ActivityAgregarPresupuesto e = editor(otro);
            Seed.agregarGrupo(e, categoria, "10");
            guardar(e);
        }
        // Three budgets now exist: this month's and the next two months'.
        assertEquals(3, db.getPresupuestoDao().countPresupuestos());
        // Last month's page has no budget yet.
        ViewPager2 pager = main.findViewById(R.id.pager_presupuesto);
        // Last month's page is used for the fourth budget because it shows the no-budget layout
        // with its add button.
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        Seed.await(() -> BudgetTabTest.paginaActual(main) != null && BudgetTabTest.paginaActual(main).getView().findViewById(R.id.layout_no_budget).getVisibility() == android.view.View.VISIBLE);
        // Clearing the recorded launches makes getNextStartedActivity return what the click below
        // starts.
        shadowOf(main).clearNextStartedActivities();
        // This is the fragment count before the click. An equal count afterwards shows that no
        // dialog fragment was added.
        int dialogos = main.getSupportFragmentManager().getFragments().size();
        BudgetTabTest.paginaActual(main).getView().findViewById(R.id.btn_add_budget).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(dialogos, main.getSupportFragmentManager().getFragments().size());
        assertEquals(PremiumOfferActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Last month gets a budget of 300 on the first expense category, and this month gets a 45
     * expense in it. With automatic copy on, this month's page should show a copied budget with
     * 300 − 45 = 255 remaining, and the database should then hold two budgets.
     */
    @Test
    public void withAutoCopyThisMonthStartsFromLastMonthsBudget() throws Exception {
        ActivityController<ActivityMain> controller = Seed.controlador(ActivityMain.class, Seed.primeraCuenta());
        ActivityMain main = controller.get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        List<DTCategoria> gastos = Seed.categorias(db, -1);
        Date mesPasado = DateUtils.addMonths(-1, new Date());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        Intent intent = BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL)
                .putExtra("PresupuestoMesParametro", DateUtils.getMonth(mesPasado) + 1)
                .putExtra("PresupuestoAnioParametro", DateUtils.getYear(mesPasado));
        ActivityAgregarPresupuesto anterior = editor(intent);
        Seed.agregarGrupo(anterior, gastos.get(0).getCategoriaNombre(), "300");
        guardar(anterior);
        Seed.movimiento(db, Seed.sub(db, gastos.get(0)), "45", -1, new Date());

        // apply updates the preferences in memory at once, so the resume below already reads the
        // new value.
        main.getSharedPreferences("MisFinanzasPref", 0).edit().putBoolean("CopiarPresupuestoAutomatico", true).apply();
        // Pausing and resuming makes the tab rebuild its page from the database with the
        // automatic-copy preference now set.
        controller.pause().resume();
        Seed.await(() -> BudgetTabTest.paginaActual(main).getView().findViewById(R.id.rv_budget).getVisibility() == android.view.View.VISIBLE);
        BudgetAdapter adapter = (BudgetAdapter) ((androidx.recyclerview.widget.RecyclerView) BudgetTabTest.paginaActual(main).getView().findViewById(R.id.rv_budget)).getAdapter();
        assertEquals(0, new BigDecimal("255").compareTo(adapter.remaining));
        assertEquals(1, grupos(db, delMes(db, new Date())).size());
        assertEquals(2, db.getPresupuestoDao().countPresupuestos());
    }

    /**
     * Opens a generated-budget editor and recreates it. Accepting the month picker restored with
     * the activity must still load last month's single category, with its 80 movement, as one
     * group.
     */
    @Test
    public void theMonthPickerStillAnswersAfterTheEditorIsRecreated() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        List<DTCategoria> gastos = Seed.categorias(db, -1);
        Seed.movimiento(db, Seed.sub(db, gastos.get(0)), "80", -1, DateUtils.addMonths(-1, new Date()));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        ActivityController<ActivityAgregarPresupuesto> editor = Seed.controlador(ActivityAgregarPresupuesto.class, BudgetTabTest.nuevo(main, R.id.generarPresupuestoRL));
        ShadowLooper.idleMainLooper();
        editor.recreate();
        ShadowLooper.idleMainLooper();
        // The picker restored with the screen, not the one the new screen opens, answers OK.
        for (androidx.fragment.app.Fragment f : new ArrayList<>(editor.get().getSupportFragmentManager().getFragments())) {
            // A picker with no listener set is the one restored from saved state; clicking its
            // positive button must still reach the recreated editor.
            if (f instanceof monthpicker.MonthPickerDialog && ((monthpicker.MonthPickerDialog) f).listener == null) {
                ((androidx.appcompat.app.AlertDialog) ((monthpicker.MonthPickerDialog) f).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
        assertEquals(1, editor.get().viewModel.grupoAdapter.grupos.size());
    }
}
