/*
 * A two-install cloud sync test creates a budget on the first install and checks that it arrives
 * on the second. It then deletes the budget on the first install through the drawer's budget list
 * and editor, and checks that after a start neither install shows it. The presupuestos helper does
 * each check: it starts the main screen, waits for the budget tab to show or hide its no-budget
 * layout, and then counts the rows of the drawer's budget list.
 */
package com.fentavo.expenless.Actividades;

import static com.fentavo.expenless.Actividades.CloudSyncTest.arrancar;
import static com.fentavo.expenless.Actividades.CloudSyncTest.instalacion;
import static com.fentavo.expenless.Actividades.CloudSyncTest.principal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.budget.BudgetTabTest;
import app.budget.Seed;
import k4.TestPurchase;

/** A budget deleted on one install of a cloud account goes away on the other. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncBudgetTest {

    @Before
    @After
    public void resetDatabase() {
        // Uses the same reset as the other cloud sync tests, before and after each test.
        new CloudSyncTest().resetDatabase();
    }

    /** After a start: the drawer's budgets list, and whether the budget tab's page shows no budget. */
    private static int presupuestos(boolean sinPresupuesto) throws InterruptedException {
        ActivityController<ActivityMain> controller = principal(arrancar());
        ActivityMain main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        // Seed.await polls until the tab's current page exists, which is checked first so the view
        // lookup never runs on null, and until its no-budget layout's visibility matches what is
        // expected.
        Seed.await(() -> BudgetTabTest.paginaActual(main) != null
                && (BudgetTabTest.paginaActual(main).getView().findViewById(R.id.layout_no_budget).getVisibility() == View.VISIBLE) == sinPresupuesto);
        assertEquals(sinPresupuesto, BudgetTabTest.paginaActual(main).getView().findViewById(R.id.layout_no_budget).getVisibility() == View.VISIBLE);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnu_presupuestos));
        // The row count comes from the budget list that the drawer started; the main screen is
        // torn down before it is returned.
        int filas = MovementsTest.started(main, ActivityPresupuesto.class).presupuestos.size();
        controller.pause().stop().destroy();
        return filas;
    }

    @Test
    public void aBudgetDeletedFromTheBudgetsListGoesAwayOnTheOtherInstall() throws Exception {
        TestPurchase.setPaid(true);
        try {
            ActivityController<ActivityMain> controller = CloudSyncTest.registrar("budgetdel@example.com");
            ActivityMain main = controller.get();
            // The budget is built on the name of the first expense category, signo -1.
            String comida = ((DTCategoria) FinanzasDataBase.getDatabase(main).getCategoriaDaoContract().findBySigno(-1).get(0)).getCategoriaNombre();
            ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
            // The editor is built from the intent that BudgetTabTest.nuevo makes for the tab's
            // new-budget control, and the looper is idled so its setup work finishes before the
            // group is added.
            ActivityAgregarPresupuesto editor = Robolectric.buildActivity(ActivityAgregarPresupuesto.class, BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL)).setup().get();
            ShadowLooper.idleMainLooper();
            Seed.agregarGrupo(editor, comida, "300");
            // The duplicate menu item follows the group entry; idling lets the work posted by it
            // finish before the main screen is destroyed.
            shadowOf(editor).clickMenuItem(R.id.action_duplicate);
            ShadowLooper.idleMainLooper();
            controller.pause().stop().destroy();
            instalacion("1", "2");
            CloudSyncTest.iniciarSesion("budgetdel@example.com").pause().stop().destroy();
            // The second install shows one budget row, and its budget tab does not show the
            // no-budget layout.
            assertEquals(1, presupuestos(false));

            // Install 1 deletes it from the drawer's budgets list, through the editor's menu.
            instalacion("2", "1");
            controller = principal(arrancar());
            main = controller.get();
            main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnu_presupuestos));
            ActivityPresupuesto lista = MovementsTest.started(main, ActivityPresupuesto.class);
            // The first row of the drawer's budget list opens its budget in the editor.
            lista.listView.performItemClick(lista.listView, 0, 0);
            ActivityAgregarPresupuesto edicion = MovementsTest.started(lista, ActivityAgregarPresupuesto.class);
            shadowOf(edicion).clickMenuItem(R.id.action_delete);
            // The positive button of the dialog found by "Confirmar" confirms the delete; the
            // editor must then be finishing.
            CategoriasTest.pulsar(CategoriasTest.dialogo(edicion, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
            assertTrue(edicion.isFinishing());
            controller.pause().stop().destroy();

            instalacion("1", "2");
            // Each install is checked after a fresh start: no rows in the list, and the no-budget
            // layout visible.
            assertEquals(0, presupuestos(true));
            instalacion("2", "1");
            assertEquals(0, presupuestos(true));
        } finally {
            TestPurchase.setPaid(false);
            FirebaseAuth.getInstance().signOut();
        }
    }
}
