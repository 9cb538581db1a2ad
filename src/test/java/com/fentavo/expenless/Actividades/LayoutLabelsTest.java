package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.budget.Seed;

/** Screens opened from the main screen show words, not texts made from view ids. */
@RunWith(RobolectricTestRunner.class)
public class LayoutLabelsTest {

    /** Words of view ids that no label uses: "Accept button", "Title date rec", "Fab", "Number0". */
    private static final Pattern ID_LIKE = Pattern.compile(
            "(?i)\\b(button|check ?box|fab|recycler|edit ?text|text ?view)\\b|^(title|check|icon|list|header|radio|cant)\\b|[a-z]\\d+$");

    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
    }

    /** The texts (or, when empty, the hints) of the visible text views that read as view ids. */
    private static void idLike(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && ID_LIKE.matcher(shown.toString().trim()).find()) {
                found.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                idLike(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void accountPickerMovementEditorAndCategoryScreensShowWords() throws InterruptedException {
        ActivityController<ActivityMain> controller = MovementsTest.mainScreen();
        ActivityMain main = controller.get();
        List<String> found = new ArrayList<>();
        main.findViewById(R.id.tv_item_title).performClick();
        ShadowLooper.idleMainLooper();
        idLike(ShadowDialog.getLatestDialog().getWindow().getDecorView(), found);
        ShadowDialog.getLatestDialog().dismiss();
        ActivityAgregarMovimiento editor = MovementsTest.editorFromFab(controller);
        idLike(editor.getWindow().getDecorView(), found);
        // Once loaded (configureViews), a new expense's toolbar says so.
        Seed.await(() -> editor.viewModel.adjuntosAdapter != null);
        assertEquals(editor.getString(R.string.activity_add_movement_header2), editor.getSupportActionBar().getTitle().toString());

        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(R.id.mnu_categorias, 0);
        ActivityTrabajarCategoriaScrolling categoria = CategoriasTest.abrirCategoria(
                CategoriasTest.siguiente(main, ActivityCategoria.class), 0, CategoriasTest.primeraCategoria(-1));
        // The subcategories (and the header with them) load off the main thread.
        RecyclerView subs = categoria.findViewById(R.id.subItemsRecycler);
        Seed.await(() -> subs.getAdapter() != null && subs.getAdapter().getItemCount() > 0);
        idLike(categoria.getWindow().getDecorView(), found);
        // A subcategory's menu (delete, edit, move) opens from a button that shows.
        assertNotNull(((ImageView) CategoriasTest.fila(subs, 0).findViewById(R.id.menuButton)).getDrawable());
        categoria.findViewById(R.id.fab).performClick();
        idLike(CategoriasTest.siguiente(categoria, ActivityAgregarSubCategoria.class).getWindow().getDecorView(), found);
        assertEquals(new ArrayList<String>(), found);
    }
}
