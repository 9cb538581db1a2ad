/*
 * Checks that ExpenseUtils.findBestSubCategory, run against the app's Robolectric-backed database,
 * picks the stored subcategory whose name best matches a scanned item text. It also checks that
 * the method returns null when the text matches nothing well enough. The test seeds one category
 * with two subcategories and queries twice. The After hook closes and clears the process-wide
 * instance so the next test opens a fresh database.
 */
package app.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.finance.dao.Categoria;
import app.finance.dao.SubCategoria;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Subcategory suggestion (J18): a scanned item name picks the subcategory with the longest common text. */
@RunWith(RobolectricTestRunner.class)
public class SubCategorySuggestionTest {

    @org.junit.After
    public void closeDatabase() {
        // Closing before nulling releases the open file; nulling alone would make getDatabase hand
        // the old, still-populated instance to the next test.
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
    }

    @Test
    public void closestNameWinsAndWeakMatchesGiveNothing() {
        Context ctx = RuntimeEnvironment.getApplication();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(ctx);
        // The new category's row id becomes the parent id of both subcategories inserted below.
        int gastos = (int) db.getCategoriaDaoContract().insert(
                new Categoria("Gastos", "", "banco", "verde", "verde1", false, -1, 0));
        db.getSubCategoriaDao().insert(new SubCategoria(new DTSubCategoria("Supermercado", "", gastos, "banco", "verde", "verde1")));
        db.getSubCategoriaDao().insert(new SubCategoria(new DTSubCategoria("Farmacia", "", gastos, "banco", "verde", "verde1")));

        // The scanned text is upper case with extra words, so the expected "Supermercado" result
        // means the match tolerates case and trailing text.
        DTSubCategoria best = ExpenseUtils.findBestSubCategory(db, "SUPERMERCADO DIA 24");

        assertEquals("Supermercado", best.getSubCategoriaNombre());
        // "xyz" shares no letter with "Supermercado" or "Farmacia", so the expected result is null
        // rather than an arbitrary nearest subcategory.
        assertNull(ExpenseUtils.findBestSubCategory(db, "xyz"));
    }
}
