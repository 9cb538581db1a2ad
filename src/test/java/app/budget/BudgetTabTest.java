/*
 * Creates a budget through the budget tab and checks how the tab's list compares each group's plan
 * with what was spent. paginaActual finds the budget page on screen. nuevo, which BudgetEditorTest
 * also uses, goes from that page to the intent that would start the editor for the chosen kind of
 * budget.
 */
package app.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;
import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.adapters.BudgetAdapter;

/** The budget tab from the main screen: a new budget of two groups, saved, then planned against spent. */
@RunWith(RobolectricTestRunner.class)
public class BudgetTabTest {

    @Before
    @After
    public void resetDatabase() {
        Seed.resetDatabase();
    }

    /**
     * Takes the first resumed BudgetState among the child fragments of the fragment in
     * fragment_container as the page on screen. It returns null until such a page exists, which
     * the callers' wait conditions allow for.
     */
    public static BudgetState paginaActual(ActivityMain main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments()) {
            if (f instanceof BudgetState && f.isResumed()) {
                return (BudgetState) f;
            }
        }
        return null;
    }

    /** On the budget tab's page on screen (without a budget): add, accept, and the given kind of budget. */
    public static Intent nuevo(ActivityMain main, int opcion) throws InterruptedException {
        // The add button sits on the no-budget layout, so the page must be resumed and show that
        // layout before the button is clicked.
        Seed.await(() -> paginaActual(main) != null && paginaActual(main).getView().findViewById(R.id.layout_no_budget).getVisibility() == View.VISIBLE);
        paginaActual(main).getView().findViewById(R.id.btn_add_budget).performClick();
        ShadowLooper.idleMainLooper();
        Seed.ok();
        ShadowDialog.getLatestDialog().findViewById(opcion).performClick();
        ShadowLooper.idleMainLooper();
        // The editor isn't run here; the intent Robolectric recorded is returned so the caller can
        // open it or inspect its extras.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aNewBudgetOfTwoGroupsShowsPlannedAgainstSpent() throws Exception {
        ActivityController<ActivityMain> controller = Seed.controlador(ActivityMain.class, Seed.primeraCuenta());
        ActivityMain main = controller.get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        List<DTCategoria> gastos = Seed.categorias(db, -1);
        DTCategoria a = gastos.get(0);
        DTCategoria b = gastos.get(1);
        Date hoy = Calendar.getInstance().getTime();
        // This month holds 120 in a, 250 in b, and 30 in a third category that gets no group.
        Seed.movimiento(db, Seed.sub(db, a), "120", -1, hoy);
        Seed.movimiento(db, Seed.sub(db, b), "250", -1, hoy);
        Seed.movimiento(db, Seed.sub(db, gastos.get(2)), "30", -1, hoy);

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        Intent intent = nuevo(main, R.id.nuevoPresupuestoRL);
        assertEquals(4, intent.getIntExtra("parametroPresupuestoModo", 0));

        ActivityAgregarPresupuesto editor = Seed.abrir(ActivityAgregarPresupuesto.class, intent);
        Seed.agregarGrupo(editor, a.getCategoriaNombre(), "300");
        Seed.agregarGrupo(editor, b.getCategoriaNombre(), "200");
        shadowOf(editor).clickMenuItem(R.id.action_duplicate);
        assertTrue(editor.isFinishing());

        // Pausing and resuming makes the tab read the saved budget again and show rv_budget in
        // place of the no-budget layout.
        controller.pause().resume();
        Seed.await(() -> paginaActual(main).getView().findViewById(R.id.rv_budget).getVisibility() == View.VISIBLE);
        RecyclerView lista = paginaActual(main).getView().findViewById(R.id.rv_budget);
        BudgetAdapter adapter = (BudgetAdapter) lista.getAdapter();
        // Summary, the two groups, and what lies outside them.
        assertEquals(4, adapter.getItemCount());
        // Total is 300 + 200 = 500, and remaining is 500 − (120 + 250) = 130. The 30 spent outside
        // any group isn't taken from it; outsideAmount holds that 30 instead.
        assertEquals(0, new BigDecimal("500").compareTo(adapter.total));
        assertEquals(0, new BigDecimal("130").compareTo(adapter.remaining));
        assertEquals(0, new BigDecimal("30").compareTo(adapter.outsideAmount));
        // A fixed 480 by 2000 box lets the list bind its rows, so children 1 and 2 exist.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 2000);
        // Groups go by planned amount: b (200, 250 spent) before a (300, 120 spent).
        assertTrue(((TextView) lista.getChildAt(2).findViewById(R.id.presupuestoImporteDisponible)).getText().toString().startsWith("180"));
        TextView grupoB = lista.getChildAt(1).findViewById(R.id.presupuestoImporteDisponible);
        assertTrue(grupoB.getText().toString(), grupoB.getText().toString().startsWith("-50"));
        // A group opens its movements.
        lista.getChildAt(1).findViewById(R.id.presupuestoDetalleGrupoContenedorCarita).performClick();
        Intent movimientos = shadowOf(main).getNextStartedActivity();
        // The movements screen gets mode 8, the adapter's budget id, and the group id stored at
        // index 1 of adapter.groups.
        assertEquals(8, movimientos.getIntExtra("Modo", 0));
        assertEquals(adapter.budgetId, movimientos.getIntExtra("ObjetoId", 0));
        assertEquals(adapter.groups.get(1).getDTGrupoId(), movimientos.getIntExtra("GrupoPresupuestoId", 0));
    }
}
