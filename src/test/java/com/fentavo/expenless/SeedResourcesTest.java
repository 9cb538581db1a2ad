/*
 * Loads the resources that the first-run seed and the first account screen depend on and checks
 * they have the shape that code expects. Each category entry must lead to its name, icon, colour
 * and subcategory arrays. Each phrase must have three strings. Colour and drawable names saved in
 * the database must resolve with getIdentifier. The initial layout must hold views of the expected
 * classes.
 */
package com.fentavo.expenless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources the first-run seed and the first screen read, in the shape their code reads them. */
@RunWith(RobolectricTestRunner.class)
public class SeedResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /** array_Categoria as ActivityStart walks it: names, icon file names and palette colours resolve by name. */
    @Test
    public void categorySeedResolvesIconsAndColours() {
        TypedArray categories = res.obtainTypedArray(R.array.array_Categoria);
        TypedArray palette = res.obtainTypedArray(2130903354);
        TypedArray paletteLight = res.obtainTypedArray(2130903355);
        // Category colours and subcategory colours are taken from two palettes, and those palettes
        // must be the same length.
        assertEquals(palette.length(), paletteLight.length());
        assertTrue(categories.length() > 0);
        for (int i = 0; i < categories.length(); i++) {
            // Each array_Categoria entry points to a pair: item 0 is the category's string array
            // and item 1 is an array of subcategory string arrays.
            TypedArray pair = res.obtainTypedArray(categories.getResourceId(i, 0));
            String[] cat = res.getStringArray(pair.getResourceId(0, -1));
            // Five strings per category: item 1 is an icon path, item 2 a palette index, and items
            // 3 and 4 must parse as integers (checked further down).
            assertEquals(5, cat.length);
            assertIcon(cat[1]);
            // The index wraps around the palette length: index 12 with a 10-colour palette picks
            // entry 2. The chosen colour must resolve again from its entry name, the same way a
            // name saved in the database is resolved later.
            int colour = palette.getResourceId(Integer.valueOf(cat[2]) % palette.length(), -1);
            String name = res.getResourceEntryName(colour);
            assertEquals(colour, res.getIdentifier(name, "color", context.getPackageName()));
            // Integer.valueOf throws on text that isn't a number, which fails the test; the
            // results are not used.
            Integer.valueOf(cat[3]);
            Integer.valueOf(cat[4]);
            TypedArray subs = res.obtainTypedArray(pair.getResourceId(1, -1));
            assertTrue(subs.length() > 0);
            for (int k = 0; k < subs.length(); k++) {
                String[] sub = res.getStringArray(subs.getResourceId(k, 0));
                assertIcon(sub[1]);
                assertNotEquals(-1, paletteLight.getResourceId(Integer.valueOf(sub[2]) % paletteLight.length(), -1));
            }
        }
    }

    /**
     * Keeps only the file name without directory or extension, so "res/drawable/ic_cat.png"
     * becomes "ic_cat". A path with no '.' makes substring throw, which also fails the test.
     */
    private void assertIcon(String path) {
        String icon = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
        // getIdentifier returns 0 when no drawable has that name. The icon name is the failure
        // message, so a failure shows which icon is missing.
        assertNotEquals(icon, 0, res.getIdentifier(icon, "drawable", context.getPackageName()));
    }

    /** Each array_Frase entry carries text, author and language. */
    @Test
    public void phrasesHaveTextAuthorAndLanguage() {
        TypedArray phrases = res.obtainTypedArray(R.array.array_Frase);
        for (int i = 0; i < phrases.length(); i++) {
            // Text, author and language make three strings per entry.
            assertEquals(3, res.getStringArray(phrases.getResourceId(i, 0)).length);
        }
    }

    /** Names the code stores in the database and resolves later with getIdentifier. */
    @Test
    public void storedNamesResolve() {
        // getIdentifier returns 0 for a name that does not resolve; each name is the failure
        // message.
        for (String colour : new String[] {"category1", "categorylight1", "color1", "colorLight1", "BkgBlue"}) {
            assertNotEquals(colour, 0, res.getIdentifier(colour, "color", context.getPackageName()));
        }
        for (String icon : new String[] {"ic_cat_uncat", "ic_cat", "ic_cat_airplane", "ic_cat_account_bank"}) {
            assertNotEquals(icon, 0, res.getIdentifier(icon, "drawable", context.getPackageName()));
        }
    }

    /** The first account form holds the views ActivityInitial looks up, of the classes it casts to. */
    @Test
    public void initialFormInflates() {
        // Inflating through a themed context lets the layout's theme attributes resolve. The null
        // parent is enough here, because only the view lookups are checked.
        View root = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme))
                .inflate(R.layout.activity_initial, null);
        assertTrue(root.findViewById(R.id.etNombreInicial) instanceof EditText);
        assertTrue(root.findViewById(R.id.etSaldoInicial) instanceof EditText);
        assertTrue(root.findViewById(R.id.etMonedaInicial) instanceof EditText);
        assertTrue(root.findViewById(R.id.titulotext32) instanceof TextView);
        assertTrue(root.findViewById(R.id.btnEmpezarInicial) instanceof Button);
        assertTrue(root.findViewById(R.id.linkInicioSesion) instanceof TextView);
    }
}
