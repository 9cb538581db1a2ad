/*
 * Checks the first-run seed that ActivityStart writes as soon as it is set up. The database must
 * then hold categories, subcategories whose category ids all resolve, phrases and currencies.
 * FirstLoadDone must be true, and ActivityInitial must be the next screen.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The first-run seed: categories with their subcategories, phrases and currencies, then the first-account screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {

    /** Each test starts and leaves with no open database (the instance is process-wide). */
    @Before
    @After
    public void resetDatabase() {
        // The same hook runs before and after each test, so an instance left open by an earlier
        // class is also closed here.
        if (FinanzasDataBase.instance != null) {
            FinanzasDataBase.instance.close();
        }
        FinanzasDataBase.instance = null;
    }

    @Test
    public void firstRunSeedsTheDatabaseAndOpensTheFirstAccountScreen() {
        ActivityStart activity = Robolectric.buildActivity(ActivityStart.class).setup().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);

        List<DTCategoria> categorias = db.getCategoriaDaoContract().getAll();
        assertFalse(categorias.isEmpty());
        // Only the first category is required to have subcategories.
        assertFalse(db.getSubCategoriaDao().listByCategoryId(categorias.get(0).getCategoriaId()).isEmpty());
        // The raw list is cast unchecked. Each subcategory's category id must resolve, and the
        // subcategory's name is the failure message, so a broken link names its row.
        for (DTSubCategoria sub : (List<DTSubCategoria>) db.getSubCategoriaDao().getAll()) {
            assertTrue(sub.getSubCategoriaNombre(), db.getCategoriaDaoContract().findById(sub.getSubCategoriaCategoriaId()) != null);
        }
        assertTrue(db.getFraseDao().count2() > 0);
        assertFalse(db.getCurrencyDao().getAllCurrencies().isEmpty());
        // Mode 0 equals Context.MODE_PRIVATE, so this reads the same file the other tests use.
        assertTrue(activity.getSharedPreferences("MisFinanzasPref", 0).getBoolean("FirstLoadDone", false));
        assertEquals(ActivityInitial.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
