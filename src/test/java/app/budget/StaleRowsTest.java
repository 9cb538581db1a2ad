/*
 * Checks that recycled list rows drop what an earlier bind put in them, and that a double tap on a
 * budget group's delete control removes one group only. The first two tests bind one view holder
 * to two positions in turn, first to data that fills a field and then to data that leaves it
 * empty, and assert the field shows the empty or normal state. The third drives the real main
 * screen and budget editor through Seed, adding two groups and tapping delete twice before the
 * main looper runs.
 */
package app.budget;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;
import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.BudgetAdapter;
import app.adapters.RecognizedItemsAdapter;

/** Rows reused for other data show that data only, and a group removed twice in a hurry is removed once. */
@RunWith(RobolectricTestRunner.class)
public class StaleRowsTest {

    @Before
    @After
    public void resetDatabase() {
        Seed.resetDatabase();
    }

    /**
     * A bare AppCompatActivity with the app theme set gives the adapters a context to inflate
     * rows; no app screen is started.
     */
    private static AppCompatActivity host() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        return host;
    }

    /**
     * Amounts come in as decimal strings and the group gets the given number of identical "Food"
     * categories; the other constructor arguments are fixed, so the groups differ only in amounts
     * and category count.
     */
    private static DTPresupuestoGrupo grupo(String presupuesto, String gastado, int categorias) {
        DTPresupuestoGrupo grupo = new DTPresupuestoGrupo(1, "", 1, new BigDecimal(presupuesto), new BigDecimal(gastado));
        for (int i = 0; i < categorias; i++) {
            DTCategoria categoria = new DTCategoria();
            categoria.setCategoriaNombre("Food");
            categoria.setCategoriaIcono("ic_cuenta_cash_24dp");
            categoria.setCategoriaColor("colornodefinido");
            categoria.setCategoriaColorLight("colornodefinido");
            grupo.getDTCategorias().add(categoria);
        }
        return grupo;
    }

    @Test
    public void aGroupRowReusedForAGroupWithinBudgetShowsNoOldCountNorRed() {
        AppCompatActivity host = host();
        DTPresupuesto presupuesto = new DTPresupuesto();
        // Position 1 is over budget (10 budgeted, 20 spent) with three categories; position 2 is
        // within budget (100 budgeted, 10 spent) with none.
        presupuesto.setPresupuestoGruposMonto(new ArrayList<>(Arrays.asList(grupo("0", "0", 0),
                grupo("10", "20", 3), grupo("100", "10", 0), grupo("0", "0", 0))));
        presupuesto.setPresupuestoMonedaSimbolo("$");
        BudgetAdapter adapter = new BudgetAdapter(presupuesto);
        FrameLayout parent = new FrameLayout(host);
        // One holder is created from position 1's view type and reused for position 2, so the cast
        // and the test rely on both positions having that type.
        BudgetAdapter.BudgetGroupHolder holder = (BudgetAdapter.BudgetGroupHolder) adapter.createViewHolder(parent, adapter.getItemViewType(1));
        // The text color before any bind is the baseline the reused row must come back to.
        int normal = holder.colorText.getCurrentTextColor();
        // Binding position 1 first fills the count and the over-budget color; binding position 2
        // into the same holder must clear both.
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 2);
        assertEquals("", holder.countText.getText().toString());
        assertEquals(normal, holder.colorText.getCurrentTextColor());
    }

    @Test
    public void anItemWithoutSubcategoryShowsNoOldSubcategory() {
        AppCompatActivity host = host();
        List<DTReconocimientoItem> items = new ArrayList<>();
        // The two items differ only in subcategory name, the second being null, so binding the
        // second after the first shows whether the old name is left on screen.
        for (String nombre : new String[]{"Groceries", null}) {
            DTReconocimientoItem item = new DTReconocimientoItem();
            item.setItem("Bread");
            item.setPrecio(new BigDecimal("2"));
            item.setSubcategorianombre(nombre);
            item.setSubcategoriaIcono("ic_cuenta_cash_24dp");
            item.setSubcategoriaColor("colornodefinido");
            items.add(item);
        }
        RecognizedItemsAdapter adapter = new RecognizedItemsAdapter(host, null, items, true, null);
        // The cast holds only if view type 0 creates an ItemEditHolder.
        RecognizedItemsAdapter.ItemEditHolder holder = (RecognizedItemsAdapter.ItemEditHolder) adapter.createViewHolder(new FrameLayout(host), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("", holder.subcategoryView.getText().toString());
    }

    @Test
    public void aGroupRemovedTwiceQuicklyIsRemovedOnce() throws Exception {
        ActivityMain main = Seed.abrir(ActivityMain.class, Seed.primeraCuenta());
        // Sign -1 gives the expense categories in picker order, so their names match rows in the
        // editor's category picker.
        List<DTCategoria> gastos = Seed.categorias(FinanzasDataBase.getDatabase(main), -1);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_budget);
        ActivityAgregarPresupuesto editor = Seed.abrir(ActivityAgregarPresupuesto.class, BudgetTabTest.nuevo(main, R.id.nuevoPresupuestoRL));
        ShadowLooper.idleMainLooper();
        // Each call picks a category, confirms and enters the amount through the editor's
        // calculator callback, leaving the editor with two groups.
        Seed.agregarGrupo(editor, gastos.get(0).getCategoriaNombre(), "300");
        Seed.agregarGrupo(editor, gastos.get(1).getCategoriaNombre(), "200");
        RecyclerView grupos = editor.findViewById(R.id.grupos_presupuesto_rv);
        // Measuring and laying out at 480 by 2000 makes the RecyclerView create its child rows;
        // without it getChildAt(0) would have no row to click.
        grupos.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        grupos.layout(0, 0, 480, 2000);
        android.view.View quitar = grupos.getChildAt(0).findViewById(R.id.deleteBudget);
        // The two clicks come with no looper idle between them, so work posted by the first has
        // not run when the second lands; the count must go from 2 to 1, not 0.
        quitar.performClick();
        quitar.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, grupos.getAdapter().getItemCount());
    }
}
