/*
 * Robolectric tests drive the category screens through the app's own activities, seed data with
 * Seed, and open screens with the CategoriasTest helpers, then check either the database or the
 * text of a shown dialog. The first test builds a budget on one category's subcategory and then
 * asks for that category's deletion. The second marks a category excluded directly through the DAO
 * and renames it through the UI. The third stores a sync user id, inserts a receipt item that
 * points at a subcategory, and deletes that subcategory with paid status switched on.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.budget.BudgetTabTest;
import app.budget.Seed;
import app.finance.dao.Categoria;
import app.finance.dao.ReconocimientoRecord;
import k4.TestPurchase;

/** The category screen: the budget warning before a delete, a rename, a synced subcategory delete. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    @Before
    @After
    public void resetDatabase() {
        Seed.resetDatabase();
    }

    @Test
    public void aCategoryWhoseSubcategoryIsInABudgetWarnsOfItBeforeItIsDeleted() throws Exception {
        // The main screen is opened with the first-account intent; the database handle for it
        // comes from the same context.
        ActivityMain main = Seed.abrir(ActivityMain.class, ActivityMainTest.primeraCuenta());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(main);
        // Not the first category: its id is not the budget's (the first budget, id 1).
        DTCategoria cat = Seed.categorias(db, -1).get(1);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        // The budget tab must already be selected so that its new-budget control exists for
        // BudgetTabTest.nuevo to build the editor's intent.
        ActivityAgregarPresupuesto editor = Seed.abrir(ActivityAgregarPresupuesto.class, BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL));
        // The subcategory name goes in with three leading spaces; 300 is the amount given to that
        // group.
        Seed.agregarGrupo(editor, "   " + Seed.sub(db, cat).getSubCategoriaNombre(), "300");
        // Clicking the duplicate menu item is the step taken once the group is filled; the warning
        // checked below counts exactly one budget.
        shadowOf(editor).clickMenuItem(R.id.action_duplicate);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().findItem(R.id.mnu_categorias));
        // The category list is built from the intent main started from the drawer, so it must be
        // read right after the drawer item is selected.
        ActivityCategoria lista = Seed.abrir(ActivityCategoria.class, shadowOf(main).getNextStartedActivity());

        ActivityTrabajarCategoriaScrolling detalle = CategoriasTest.abrirCategoria(lista, 0, cat.getCategoriaNombre());
        shadowOf(detalle).clickMenuItem(R.id.opcion_borrar);
        // The message view of the dialog that CategoriasTest.dialogo finds by the text
        // "Confirmar".
        TextView mensaje = CategoriasTest.dialogo(detalle, "Confirmar").findViewById(android.R.id.message);
        // The message must begin with the string resource followed by " 1.", that is, one budget
        // counted; the full text is passed as the failure message so a mismatch shows what
        // appeared.
        assertTrue(mensaje.getText().toString(), mensaje.getText().toString().startsWith(detalle.getString(R.string.dialogo_con_presupuestos_mensaje) + " 1."));
    }

    @Test
    public void aRenamedCategoryStaysExcluded() throws InterruptedException {
        ActivityCategoria lista = CategoriasTest.desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(lista);
        DTCategoria cat = Seed.categorias(db, -1).get(0);
        // Left out of the totals, as a category synced from another install can be.
        Categoria excluida = new Categoria(cat);
        excluida.exclude = true;
        db.getCategoriaDaoContract().updateAll(excluida);

        ActivityTrabajarCategoriaScrolling detalle = CategoriasTest.abrirCategoria(lista, 0, cat.getCategoriaNombre());
        shadowOf(detalle).clickMenuItem(R.id.opcion_renombrar);
        ActivityAgregarCategoria renombrar = CategoriasTest.siguiente(detalle, ActivityAgregarCategoria.class);
        ((EditText) renombrar.findViewById(R.id.etNombreCategoria)).setText("Groceries");
        renombrar.findViewById(R.id.btnGuardarCategoria).performClick();
        // Reading back by id checks both halves: the new name was saved, and the rename left the
        // exclude flag set instead of resetting it.
        DTCategoria guardada = db.getCategoriaDaoContract().findById(cat.getCategoriaId());
        assertEquals("Groceries", guardada.getCategoriaNombre());
        assertTrue(guardada.isCategoriaExclude());
    }

    @Test
    public void aSyncedSubcategoryIsDeletedWhileAReceiptItemExists() throws InterruptedException {
        ActivityCategoria lista = CategoriasTest.desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        // A sync user id goes into the app's preferences, and that user's Firestore document is
        // created, so the delete below runs with a cloud user present.
        lista.getSharedPreferences("MisFinanzasPref", 0).edit().putString("fsUserId", "category-user").apply();
        FirebaseFirestore.getInstance().collection("usuarios").document("category-user").set(new HashMap<String, Object>());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(lista);
        DTCategoria cat = Seed.categorias(db, -1).get(0);
        DTSubCategoria sub = Seed.sub(db, cat);
        // A receipt item whose subcategoryId points at the seeded subcategory; the test expects it
        // not to block the delete.
        ReconocimientoRecord item = new ReconocimientoRecord();
        item.texto = "Bread";
        item.precio = "2.10";
        item.subcategoriaId = sub.getSubCategoriaId();
        db.getReconocimientoDao2().insert(item);
        // Paid status is switched on only inside the try, and the finally switches it off so later
        // tests start unpaid even if an assertion fails.
        TestPurchase.setPaid(true);
        try {
            ActivityTrabajarCategoriaScrolling detalle = CategoriasTest.abrirCategoria(lista, 0, cat.getCategoriaNombre());
            // Opens the overflow of the detail screen's first row and chooses the subcategory menu
            // entry.
            CategoriasTest.menuDeFila(detalle, 0, R.id.menu_sub_id);
            CategoriasTest.pulsar(CategoriasTest.dialogo(detalle, "missiles"), DialogInterface.BUTTON_POSITIVE);
            // The subcategory row is gone even though the receipt item inserted above still holds
            // its id.
            assertNull(db.getSubCategoriaDao().getById(sub.getSubCategoriaId()));
        } finally {
            TestPurchase.setPaid(false);
        }
    }
}
