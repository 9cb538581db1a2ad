/*
 * Robolectric tests for the drawer's categories and tags screens, each run on a database reset
 * before and after it. Static helpers open a screen from the drawer and build the activity another
 * one started (siguiente). Others lay the window out so list rows exist (fila), fetch dialogs by
 * fragment tag, press dialog buttons and wait for Room's worker-thread results to reach the main
 * looper. Tests write movements, receipts and tag links straight through DAOs or SQL, then drive
 * editors, the category screen, its subcategory menus, confirmations and the move picker.
 * Afterwards they check the database and, for paid users, the Firestore documents.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fentavo.expenless.Adaptadores.ListaCategoriaAdapter;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.Fragmentos.TabFragmentListaCategorias;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.finance.dao.MovimientoData;
import k4.TestPurchase;

/**
 * Categories from the drawer: the two lists, the category editor, the category screen with its
 * subcategories, and the deletes that ask what to do with the movements first.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class CategoriasTest {

    /**
     * Resetting before and after keeps the rows each test writes from reaching the next one.
     */
    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
    }

    /** First run (seed, first account "Cash"), then the main screen and one drawer item. */
    static <T extends Activity> T desdeElMenu(Class<T> cls, int item) {
        // setup() runs the activity through create, start and resume with the first-run intent
        // from ActivityMainTest.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, ActivityMainTest.primeraCuenta()).setup().get();
        // Lets the main screen's posted work finish before the drawer is used.
        ShadowLooper.idleMainLooper();
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction fires the drawer listener, which starts the target screen;
        // siguiente then builds it.
        return siguiente(main, cls);
    }

    /** The activity that from started last, built as the system would. */
    static <T extends Activity> T siguiente(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong screen fails here with both class names instead of later at a cast.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities on its own, so the activity is built from
        // the intent and brought to resumed.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static AlertDialog dialogo(AppCompatActivity activity, String tag) {
        // Idles first so a DialogFragment shown just before is committed; an unknown tag gives a
        // null fragment and getDialog then throws.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Room delivers changed queries from a worker thread: waits for the main looper to show them. */
    static void esperar(java.util.function.BooleanSupplier hecho) throws InterruptedException {
        app.budget.Seed.await(hecho);
    }

    static void pulsar(AlertDialog dialog, int boton) {
        // The button is one of the DialogInterface BUTTON_ constants; idling afterwards lets a
        // follow-up dialog or posted work appear.
        dialog.getButton(boton).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the window out so that a list's rows exist, and returns the row at the position. */
    static View fila(ViewGroup lista, int position) {
        // Measures the whole window at exactly 1080 x 4000 px and lays it out, so lists bind as
        // many rows as fit in that height.
        View raiz = lista.getRootView();
        raiz.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        raiz.layout(0, 0, 1080, 4000);
        // getChildAt counts laid-out children, which equals the adapter position only while the
        // list is not scrolled.
        return lista.getChildAt(position);
    }

    /** Taps the category row with the name in the list of the tab, and opens its screen once its category has loaded. */
    static ActivityTrabajarCategoriaScrolling abrirCategoria(ActivityCategoria lista, int tab, String nombre) throws InterruptedException {
        ((androidx.viewpager2.widget.ViewPager2) lista.findViewById(R.id.pager_categorias)).setCurrentItem(tab, false);
        // Laying out the pager creates the tab's fragment, which ViewPager2's fragment adapter
        // tags "f" plus the position.
        fila(lista.findViewById(R.id.pager_categorias), 0);
        ShadowLooper.idleMainLooper();
        TabFragmentListaCategorias fragment = (TabFragmentListaCategorias) lista.getSupportFragmentManager().findFragmentByTag("f" + tab);
        ListView filas = fragment.getView().findViewById(R.id.categoriasLista);
        // The row is found by name in the adapter's data. A name that is not there moves i past
        // the end and throws.
        List<com.fentavo.expenless.TiposDatos.DTCategoriaCantidad> datos = ((ListaCategoriaAdapter) filas.getAdapter()).getData();
        int i = 0;
        while (!datos.get(i).getCategoriaNombre().equals(nombre)) i++;
        // Clicks the laid-out view at that index, with the same index as the position.
        filas.performItemClick(fila(filas, i), i, 0);
        ActivityTrabajarCategoriaScrolling detalle = siguiente(lista, ActivityTrabajarCategoriaScrolling.class);
        // The category and its subcategories (the rows, the menu's checks) come from a worker thread.
        esperar(() -> detalle.viewModel.categoria != null);
        return detalle;
    }

    /** Picks one action of a subcategory row's menu. */
    static void menuDeFila(ActivityTrabajarCategoriaScrolling detalle, int position, int accion) {
        // The row's menu button shows a PopupMenu, which Robolectric keeps as the latest one.
        RecyclerView subs = detalle.findViewById(R.id.subItemsRecycler);
        fila(subs, position).findViewById(R.id.menuButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The chosen item goes straight to the popup's listener, since a popup's items are not
        // clicked through views.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(accion));
        ShadowLooper.idleMainLooper();
    }

    static int movimiento(FinanzasDataBase db, int subCategoriaId, String importe) {
        // Inserts one expense (sign -1) named "Movement", dated now, on the first account listed,
        // and returns insertMovimiento's row id as an int.
        MovimientoData mov = new MovimientoData(0);
        mov.nombre = "Movement";
        mov.importe = new BigDecimal(importe);
        mov.signo = -1;
        mov.fecha = new Date();
        mov.cuentaId = ((DTCuenta) db.getCuentaDao().listDt().get(0)).getCuentaId();
        mov.subCategoriaId = subCategoriaId;
        return (int) db.getMovimientoDao().insertMovimiento(mov);
    }

    static String primeraCategoria(int signo) {
        // Name of the first category with the given sign, read from the app's own database.
        return ((DTCategoria) FinanzasDataBase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication())
                .getCategoriaDaoContract().findBySigno(signo).get(0)).getCategoriaNombre();
    }

    @Test
    public void newCategoryFromTheListThenRenamed() throws InterruptedException {
        ActivityCategoria lista = desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        // Tab 0 (tag "f0") is the tab whose new categories get sign -1, as the asserts at the end
        // show.
        TabFragmentListaCategorias ingresos = (TabFragmentListaCategorias) lista.getSupportFragmentManager().findFragmentByTag("f0");
        ListView filas = ingresos.getView().findViewById(R.id.categoriasLista);
        int antes = filas.getAdapter().getCount();
        // The seeded list has at least two rows before the add.
        assertTrue(antes >= 2);

        ingresos.getView().findViewById(R.id.fabCategoria).performClick();
        // Peeked so the same intent can be handed back with the editor's result below.
        Intent pedido = shadowOf(lista).peekNextStartedActivityForResult().intent;
        ActivityAgregarCategoria editor = siguiente(lista, ActivityAgregarCategoria.class);
        ((EditText) editor.findViewById(R.id.etNombreCategoria)).setText("Pets");
        editor.findViewById(R.id.btnGuardarCategoria).performClick();
        // Saving finishes the editor, but the list only changes once it receives the result.
        assertTrue(editor.isFinishing());
        shadowOf(lista).receiveResult(pedido, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // One more row after the result arrives.
        assertEquals(antes + 1, filas.getAdapter().getCount());

        ActivityTrabajarCategoriaScrolling detalle = abrirCategoria(lista, 0, "Pets");
        // Rename opens the same category editor, prefilled with the current name.
        shadowOf(detalle).clickMenuItem(R.id.opcion_renombrar);
        ActivityAgregarCategoria renombrar = siguiente(detalle, ActivityAgregarCategoria.class);
        assertEquals("Pets", ((EditText) renombrar.findViewById(R.id.etNombreCategoria)).getText().toString());
        ((EditText) renombrar.findViewById(R.id.etNombreCategoria)).setText("Animals");
        renombrar.findViewById(R.id.btnGuardarCategoria).performClick();
        ShadowLooper.idleMainLooper();
        DTCategoria cat = FinanzasDataBase.getDatabase(detalle).getCategoriaDaoContract().findById(detalle.viewModel.categoriaId);
        assertEquals("Animals", cat.getCategoriaNombre());
        // The rename keeps the sign the category got from its tab.
        assertEquals(-1, cat.getCategoriaSigno());
    }

    @Test
    public void subcategoryAddedWithIconColourAndExcludeThenEdited() throws InterruptedException {
        ActivityCategoria lista = desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        // Tab 1 (tag "f1") lists the sign 1 categories; the first of them is opened.
        ActivityTrabajarCategoriaScrolling detalle = abrirCategoria(lista, 1, primeraCategoria(1));
        RecyclerView subs = detalle.findViewById(R.id.subItemsRecycler);
        int antes = subs.getAdapter().getItemCount();
        // the income tab lists at least two categories, this one with at least two subcategories
        ListView ingresos = ((TabFragmentListaCategorias) lista.getSupportFragmentManager().findFragmentByTag("f1")).getView().findViewById(R.id.categoriasLista);
        assertTrue(ingresos.getAdapter().getCount() >= 2 && antes >= 2);

        detalle.findViewById(R.id.fab).performClick();
        ActivityAgregarSubCategoria editor = siguiente(detalle, ActivityAgregarSubCategoria.class);
        ((EditText) editor.findViewById(R.id.nameInput)).setText("Bonus");
        // Turns on colourful icons, then picks the fourth icon (index 3) and third colour (index
        // 2); both are compared below with the same array entries.
        editor.findViewById(R.id.colorfulIconsChip).performClick();
        fila(editor.findViewById(R.id.iconos_categoria), 3).performClick();
        fila(editor.findViewById(R.id.colors), 2).performClick();
        // The menu's delete item opens a list dialog here; checking item 0 and accepting sets the
        // exclude flag asserted below.
        shadowOf(editor).clickMenuItem(R.id.menu_global_delete);
        AlertDialog excluir = dialogo(editor, "Confirmar");
        excluir.getListView().performItemClick(fila(excluir.getListView(), 0), 0, 0);
        pulsar(excluir, DialogInterface.BUTTON_POSITIVE);
        // Save finishes the editor.
        editor.findViewById(R.id.aceptarButton).performClick();
        assertTrue(editor.isFinishing());

        FinanzasDataBase db = FinanzasDataBase.getDatabase(detalle);
        List<DTSubCategoria> guardadas = db.getSubCategoriaDao().listByCategoryIdOrdered(detalle.viewModel.categoriaId);
        assertEquals(antes + 1, guardadas.size());
        DTSubCategoria nueva = guardadas.stream().filter(s -> s.getSubCategoriaNombre().equals("Bonus")).findFirst().get();
        // Icons and colours are stored as resource entry names rather than ids: index 3 of
        // icon_set_color and index 2 of palette_colors.
        assertEquals(detalle.getResources().getResourceEntryName(detalle.getResources().obtainTypedArray(R.array.icon_set_color).getResourceId(3, 0)), nueva.getSubCategoriaIcono());
        assertTrue(nueva.isSubCategoriaIconIsColorful());
        assertEquals(detalle.getResources().getResourceEntryName(detalle.getResources().obtainTypedArray(R.array.palette_colors).getResourceId(2, 0)), nueva.getSubCategoriaColor());
        assertTrue(nueva.isSubCategoriaExclude());
        // The database already holds the row, but the screen's list refreshes from a worker
        // thread, so the test waits for the count.
        esperar(() -> subs.getAdapter().getItemCount() == antes + 1);
        assertEquals(antes + 1, subs.getAdapter().getItemCount());

        // The row position of "Bonus" depends on the adapter's order, so it is looked up instead
        // of assumed.
        int posicion = ((app.adapters.SubCategoryAdapter) subs.getAdapter()).subCategories.indexOf(
                ((app.adapters.SubCategoryAdapter) subs.getAdapter()).subCategories.stream().filter(s -> s.getSubCategoriaNombre().equals("Bonus")).findFirst().get());
        // menu_sub_select opens the editor for that subcategory, prefilled.
        menuDeFila(detalle, posicion, R.id.menu_sub_select);
        ActivityAgregarSubCategoria edicion = siguiente(detalle, ActivityAgregarSubCategoria.class);
        assertEquals("Bonus", ((EditText) edicion.findViewById(R.id.nameInput)).getText().toString());
        ((EditText) edicion.findViewById(R.id.nameInput)).setText("Yearly bonus");
        edicion.findViewById(R.id.aceptarButton).performClick();
        DTSubCategoria editada = db.getSubCategoriaDao().getById(nueva.getSubCategoriaId());
        assertEquals("Yearly bonus", editada.getSubCategoriaNombre());
        // Only the name changed; the icon must be kept.
        assertEquals(nueva.getSubCategoriaIcono(), editada.getSubCategoriaIcono());
    }

    @Test
    public void usedSubcategoryDeleteMovesItsMovementsFirstThenDeletes() throws InterruptedException {
        ActivityCategoria lista = desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(lista);
        String nombre = primeraCategoria(-1);
        DTCategoria cat = (DTCategoria) db.getCategoriaDaoContract().findBySigno(-1).get(0);
        // The first expense category needs at least two subcategories: the first becomes the
        // source, the second the target.
        List<DTSubCategoria> subsDeCat = db.getSubCategoriaDao().listByCategoryIdOrdered(cat.getCategoriaId());
        DTSubCategoria origen = subsDeCat.get(0);
        DTSubCategoria destino = subsDeCat.get(1);
        // Movements of 10 and 20 on the source and 5 on the target.
        movimiento(db, origen.getSubCategoriaId(), "10");
        movimiento(db, origen.getSubCategoriaId(), "20");
        movimiento(db, destino.getSubCategoriaId(), "5");
        ActivityTrabajarCategoriaScrolling detalle = abrirCategoria(lista, 0, nombre);

        // Deleting a used subcategory asks for confirmation, then shows the "missiles" picker of
        // where to move its movements, then confirms again.
        menuDeFila(detalle, 0, R.id.menu_sub_id);
        pulsar(dialogo(detalle, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
        AlertDialog picker = dialogo(detalle, "missiles");
        // Picker rows read "category - subcategory".
        String elegido = cat.getCategoriaNombre() + " - " + destino.getSubCategoriaNombre();
        int i = 0;
        while (!elegido.equals(picker.getListView().getAdapter().getItem(i))) i++;
        // Clicks by position and id only, with no view.
        picker.getListView().performItemClick(null, i, i);
        pulsar(dialogo(detalle, "Confirmar"), DialogInterface.BUTTON_POSITIVE);

        // This round only moves the movements: the source has none left and the target has 2 + 1 =
        // 3.
        assertEquals(0, db.getMovimientoDao().getMovimientosSubCategoria(origen.getSubCategoriaId()).size());
        List<DTMovimiento> movidos = db.getMovimientoDao().getMovimientosSubCategoria(destino.getSubCategoriaId());
        assertEquals(3, movidos.size());
        assertEquals("Movement", movidos.get(0).getMovimientoNombre());

        // no movements left: a plain confirmation, then the subcategory goes
        menuDeFila(detalle, 0, R.id.menu_sub_id);
        // With nothing left to move, the dialog under the "missiles" tag is a plain confirmation,
        // and its OK deletes the subcategory.
        pulsar(dialogo(detalle, "missiles"), DialogInterface.BUTTON_POSITIVE);
        assertNull(db.getSubCategoriaDao().getById(origen.getSubCategoriaId()));
        RecyclerView lista2 = detalle.findViewById(R.id.subItemsRecycler);
        // subsDeCat was read before the delete, so the screen should show one row fewer than its
        // size.
        esperar(() -> lista2.getAdapter().getItemCount() == subsDeCat.size() - 1);
        assertEquals(subsDeCat.size() - 1, lista2.getAdapter().getItemCount());
    }

    @Test
    public void categoryWithMovementsDeletedAnywayTakesThemAlong() throws InterruptedException {
        ActivityCategoria lista = desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(lista);
        DTCategoria cat = (DTCategoria) db.getCategoriaDaoContract().findBySigno(-1).get(0);
        DTSubCategoria sub = (DTSubCategoria) db.getSubCategoriaDao().listByCategoryIdOrdered(cat.getCategoriaId()).get(0);
        // One movement of 10, counted below together with any other movements in the database.
        movimiento(db, sub.getSubCategoriaId(), "10");
        int todos = db.getMovimientoDao().listAll().size();
        ActivityTrabajarCategoriaScrolling detalle = abrirCategoria(lista, 0, cat.getCategoriaNombre());

        shadowOf(detalle).clickMenuItem(R.id.opcion_borrar);
        // BUTTON_NEUTRAL is the choice that deletes the category even though it still has
        // movements.
        pulsar(dialogo(detalle, "Confirmar"), DialogInterface.BUTTON_NEUTRAL);

        assertTrue(detalle.isFinishing());
        assertNull(db.getCategoriaDaoContract().findById(cat.getCategoriaId()));
        assertTrue(db.getSubCategoriaDao().listByCategoryIdOrdered(cat.getCategoriaId()).isEmpty());
        assertEquals(todos - 1, db.getMovimientoDao().listAll().size());
    }

    @Test
    public void aPaidUsersCategoryDeleteLeavesTheCloudItemOfAnotherReceipt() throws InterruptedException {
        ActivityCategoria lista = desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        // A paid user "cat-user": an id in the preferences and an empty user document in
        // Firestore.
        lista.getSharedPreferences("MisFinanzasPref", 0).edit().putString("fsUserId", "cat-user").apply();
        DocumentReference usuario = FirebaseFirestore.getInstance()
                .collection("usuarios").document("cat-user");
        usuario.set(new HashMap<String, Object>());
        FinanzasDataBase db = FinanzasDataBase.getDatabase(lista);
        DTCategoria cat = (DTCategoria) db.getCategoriaDaoContract().findBySigno(-1).get(0);
        // One movement of 10 whose local id is reused below as the receipt's id.
        int id = movimiento(db, ((DTSubCategoria) db.getSubCategoriaDao().listByCategoryIdOrdered(cat.getCategoriaId()).get(0)).getSubCategoriaId(), "10");
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Gives the movement the cloud id 'mov'.
        sql.execSQL("UPDATE Movimiento SET MovimientoFSId = 'mov' WHERE MovimientoId = ?", new Object[]{id});
        // A synced receipt that has the movement's local id, with an item that is no movement.
        sql.execSQL("INSERT INTO Reconocimiento (ReconocimientoId, ReconocimientoCoincidenListas, ReconocimientoCuentaId, ReconocimientoFSId, ReconocimientoEstado)"
                + " VALUES (?, 0, ?, 'rec', 0)", new Object[]{id, ((DTCuenta) db.getCuentaDao().listDt().get(0)).getCuentaId()});
        // The receipt item points to the receipt by the shared local id and by the receipt's cloud
        // id 'rec'; all box coordinates are zero.
        sql.execSQL("INSERT INTO ReconocimientoItem (ItemFSId, ItemReconocimientoId, ItemTexto, ItemBoxTop, ItemBoxBottom, ItemBoxLeft, ItemBoxRight,"
                + " ItemBoxPrecioTop, ItemBoxPrecioBottom, ItemBoxPrecioLeft, ItemBoxPrecioRight, ItemReconocimientoFSId) VALUES ('item', ?, 'Bread', 0, 0, 0, 0, 0, 0, 0, 0, 'rec')", new Object[]{id});
        // The same receipt and item, "Bread", are written to the user's Firestore collections.
        DocumentReference recibo = usuario.collection("reconocimientos").document("rec");
        recibo.set(new HashMap<String, Object>());
        recibo.collection("reconocimientosItems").document("item").set(Collections.singletonMap("ItemTexto", "Bread"));
        TestPurchase.setPaid(true);
        try {
            ActivityTrabajarCategoriaScrolling detalle = abrirCategoria(lista, 0, cat.getCategoriaNombre());
            shadowOf(detalle).clickMenuItem(R.id.opcion_borrar);
            // Deletes the category with its movements, as in the previous test.
            pulsar(dialogo(detalle, "Confirmar"), DialogInterface.BUTTON_NEUTRAL);

            assertTrue(detalle.isFinishing());
            // The receipt item must still be in Firestore after the movement with the same local
            // id is deleted.
            assertTrue(recibo.collection("reconocimientosItems").document("item").get().getResult().exists());
        } finally {
            TestPurchase.setPaid(false);
        }
    }

    @Test
    public void theMovePickerStillMovesAfterTheScreenTurns() throws InterruptedException {
        ActivityCategoria lista = desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(lista);
        List<DTCategoria> gastos = db.getCategoriaDaoContract().findBySigno(-1);
        // One movement of 10 in the first expense category; the target is the first subcategory of
        // the second.
        movimiento(db, ((DTSubCategoria) db.getSubCategoriaDao().listByCategoryIdOrdered(gastos.get(0).getCategoriaId()).get(0)).getSubCategoriaId(), "10");
        DTSubCategoria destino = (DTSubCategoria) db.getSubCategoriaDao().listByCategoryIdOrdered(gastos.get(1).getCategoriaId()).get(0);
        // Only the intent of the opened screen is kept: a fresh screen is built from it through a
        // controller, because only a controller can recreate it.
        Intent intent = abrirCategoria(lista, 0, gastos.get(0).getCategoriaNombre()).getIntent();
        ActivityController<ActivityTrabajarCategoriaScrolling> detalle = Robolectric.buildActivity(ActivityTrabajarCategoriaScrolling.class, intent).setup();
        // Waits for the new screen to load its category before its menu is used.
        esperar(() -> detalle.get().viewModel.categoria != null);

        // opcion_editar opens the move picker.
        shadowOf(detalle.get()).clickMenuItem(R.id.opcion_editar);
        ShadowLooper.idleMainLooper();
        // recreate destroys the activity and builds a new one, as on a turn of the screen.
        detalle.recreate();
        // detalle.get() now returns the rebuilt activity; the picker must be found under the same
        // tag there.
        AlertDialog picker = dialogo(detalle.get(), "missiles");
        String elegido = gastos.get(1).getCategoriaNombre() + " - " + destino.getSubCategoriaNombre();
        int i = 0;
        while (!elegido.equals(picker.getListView().getAdapter().getItem(i))) i++;
        picker.getListView().performItemClick(null, i, i);
        pulsar(dialogo(detalle.get(), "Confirmar"), DialogInterface.BUTTON_POSITIVE);
        // The category has no movements left and the target has the one moved.
        assertEquals(0, db.getMovimientoDao().getMovimientosCategoria(gastos.get(0).getCategoriaId()).size());
        assertEquals(1, db.getMovimientoDao().getMovimientosSubCategoria(destino.getSubCategoriaId()).size());
    }

    @Test
    public void categoryMovementsMovedElsewhereThenTheEmptyCategoryDeleted() throws InterruptedException {
        ActivityCategoria lista = desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(lista);
        List<DTCategoria> gastos = db.getCategoriaDaoContract().findBySigno(-1);
        DTCategoria origen = gastos.get(0);
        DTCategoria otra = gastos.get(1);
        List<DTSubCategoria> subs = db.getSubCategoriaDao().listByCategoryIdOrdered(origen.getCategoriaId());
        // Movements of 10 and 20 on two different subcategories of the source category.
        movimiento(db, subs.get(0).getSubCategoriaId(), "10");
        movimiento(db, subs.get(1).getSubCategoriaId(), "20");
        DTSubCategoria destino = (DTSubCategoria) db.getSubCategoriaDao().listByCategoryIdOrdered(otra.getCategoriaId()).get(0);
        ActivityTrabajarCategoriaScrolling detalle = abrirCategoria(lista, 0, origen.getCategoriaNombre());

        // opcion_editar moves all of the category's movements at once, across its subcategories,
        // after one confirmation.
        shadowOf(detalle).clickMenuItem(R.id.opcion_editar);
        AlertDialog picker = dialogo(detalle, "missiles");
        String elegido = otra.getCategoriaNombre() + " - " + destino.getSubCategoriaNombre();
        int i = 0;
        while (!elegido.equals(picker.getListView().getAdapter().getItem(i))) i++;
        picker.getListView().performItemClick(null, i, i);
        pulsar(dialogo(detalle, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.getMovimientoDao().getMovimientosCategoria(origen.getCategoriaId()).size());
        // Both movements, from both subcategories, end up on the single target.
        assertEquals(2, db.getMovimientoDao().getMovimientosSubCategoria(destino.getSubCategoriaId()).size());

        shadowOf(detalle).clickMenuItem(R.id.opcion_borrar);
        // Once empty, the category is deleted with the positive button.
        pulsar(dialogo(detalle, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(detalle.isFinishing());
        assertNull(db.getCategoriaDaoContract().findById(origen.getCategoriaId()));
        // The moved movements are untouched by the delete.
        assertEquals(2, db.getMovimientoDao().getMovimientosSubCategoria(destino.getSubCategoriaId()).size());
    }

    @Test
    public void emptyNamesTheLastSubcategoryAndAFixedCategoryAreRefused() throws InterruptedException {
        ActivityCategoria lista = desdeElMenu(ActivityCategoria.class, R.id.mnu_categorias);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(lista);
        // Count of all categories, to show that a refused save adds none.
        int categorias = db.getCategoriaDaoContract().getAll().size();
        TabFragmentListaCategorias gastos = (TabFragmentListaCategorias) lista.getSupportFragmentManager().findFragmentByTag("f0");
        gastos.getView().findViewById(R.id.fabCategoria).performClick();
        Intent pedido = shadowOf(lista).peekNextStartedActivityForResult().intent;
        ActivityAgregarCategoria editor = siguiente(lista, ActivityAgregarCategoria.class);
        ((EditText) editor.findViewById(R.id.etNombreCategoria)).setText("  ");
        editor.findViewById(R.id.btnGuardarCategoria).performClick();
        // The editor stays open with the name-required toast, and no category is saved.
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.activities2_nombre_requerido), ShadowToast.getTextOfLatestToast());
        assertEquals(categorias, db.getCategoriaDaoContract().getAll().size());
        ((EditText) editor.findViewById(R.id.etNombreCategoria)).setText("Pets");
        editor.findViewById(R.id.btnGuardarCategoria).performClick();
        // The list gets the editor's result for the second, valid save.
        shadowOf(lista).receiveResult(pedido, Activity.RESULT_OK, null);

        // the new category's first subcategory: an empty name first
        ActivityTrabajarCategoriaScrolling detalle = abrirCategoria(lista, 0, "Pets");
        detalle.findViewById(R.id.fab).performClick();
        ActivityAgregarSubCategoria sub = siguiente(detalle, ActivityAgregarSubCategoria.class);
        // A new category has no subcategories, so a save with no name must leave it empty.
        sub.findViewById(R.id.aceptarButton).performClick();
        assertFalse(sub.isFinishing());
        assertEquals(sub.getString(R.string.subcategoria_nombre_requerido), ShadowToast.getTextOfLatestToast());
        assertTrue(db.getSubCategoriaDao().listByCategoryIdOrdered(detalle.viewModel.categoriaId).isEmpty());
        ((EditText) sub.findViewById(R.id.nameInput)).setText("Dog");
        sub.findViewById(R.id.aceptarButton).performClick();
        RecyclerView subs = detalle.findViewById(R.id.subItemsRecycler);
        // The adapter may still be null until the first load arrives.
        esperar(() -> subs.getAdapter() != null && subs.getAdapter().getItemCount() == 1);

        // a category keeps at least one subcategory
        menuDeFila(detalle, 0, R.id.menu_sub_id);
        assertEquals(detalle.getString(R.string.dialogo_ultima_subcategoria), ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getSubCategoriaDao().listByCategoryIdOrdered(detalle.viewModel.categoriaId).size());

        // "Others" is a fixed category
        ActivityTrabajarCategoriaScrolling otros = abrirCategoria(lista, 0, "Others");
        shadowOf(otros).clickMenuItem(R.id.opcion_borrar);
        // Deleting it shows the not-editable toast, leaving the screen open and the row in place.
        assertEquals(otros.getString(R.string.toast_categoria_no_editable), ShadowToast.getTextOfLatestToast());
        assertFalse(otros.isFinishing());
        assertNotNull(db.getCategoriaDaoContract().findById(otros.viewModel.categoriaId));
    }

    /** The tag dialog of the FAB or of a row's edit button, filled and accepted. */
    static void guardarEtiqueta(ActivityTrabajarEtiquetas tags, String nombre, int color) {
        // The dialog is the fragment tagged "Etiqueta", whether the FAB or a row's edit button
        // opened it.
        AlertDialog d = dialogo(tags, "Etiqueta");
        ((EditText) d.findViewById(R.id.etiquetaET)).setText(nombre);
        // A colour of -1 leaves the dialog's colour as it is; any other value taps the colour at
        // that index.
        if (color >= 0) {
            fila(d.findViewById(R.id.listaColores), color).performClick();
        }
        pulsar(d, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void tagAddedRenamedRecolouredAndDeleted() throws InterruptedException {
        ActivityTrabajarEtiquetas tags = desdeElMenu(ActivityTrabajarEtiquetas.class, R.id.mnu_etiquetas);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(tags);
        RecyclerView filas = tags.findViewById(R.id.recyclerEtiquetas);
        tags.findViewById(R.id.fab).performClick();
        guardarEtiqueta(tags, "Trip", -1);
        // The tag list refreshes from a worker thread and its adapter can still be null.
        esperar(() -> filas.getAdapter() != null && filas.getAdapter().getItemCount() == 1);
        assertEquals(1, filas.getAdapter().getItemCount());

        fila(filas, 0).findViewById(R.id.editEtiquetaIV).performClick();
        // Editing the row renames it and taps colour index 4.
        guardarEtiqueta(tags, "Holidays", 4);
        assertNull(db.getEtiquetaDao().findEtiquetaByName("Trip"));
        // The colour is stored as the entry name of index 4 in palette_colors.
        String color = tags.getResources().getResourceEntryName(tags.getResources().obtainTypedArray(R.array.palette_colors).getResourceId(4, 0));
        assertEquals(color, db.getEtiquetaDao().findEtiquetaByName("Holidays").getEtiquetaColor());

        fila(filas, 0).findViewById(R.id.deleteEtiquetaIV).performClick();
        // An unused tag needs a single confirmation.
        pulsar(dialogo(tags, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
        assertNull(db.getEtiquetaDao().findEtiquetaByName("Holidays"));
        esperar(() -> filas.getAdapter().getItemCount() == 0);
        assertEquals(0, filas.getAdapter().getItemCount());
    }

    @Test
    public void duplicateTagIsRefusedAndAUsedTagAsksTwiceBeforeItGoes() throws InterruptedException {
        ActivityTrabajarEtiquetas tags = desdeElMenu(ActivityTrabajarEtiquetas.class, R.id.mnu_etiquetas);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(tags);
        RecyclerView filas = tags.findViewById(R.id.recyclerEtiquetas);
        tags.findViewById(R.id.fab).performClick();
        guardarEtiqueta(tags, "Trip", -1);
        tags.findViewById(R.id.fab).performClick();
        // A second "Trip" is refused with a toast, whatever its colour, and only one tag exists.
        guardarEtiqueta(tags, "Trip", 2);
        assertEquals(tags.getString(R.string.etiqueta_ya_existe), ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getEtiquetaDao().getAllEtiquetas().size());

        int etiqueta = db.getEtiquetaDao().findEtiquetaByName("Trip").getEtiquetaId();
        int mov = movimiento(db, ((DTSubCategoria) db.getSubCategoriaDao().getAll().get(0)).getSubCategoriaId(), "7");
        // Links the tag to a new movement of 7 through the link DAO, so the tag is in use.
        db.getReconocimientoLinkDao().insert(new app.finance.dao.IntPair(etiqueta, mov));
        // Lets the list settle with its one row before the delete button is tapped.
        esperar(() -> filas.getAdapter() != null && filas.getAdapter().getItemCount() == 1);

        fila(filas, 0).findViewById(R.id.deleteEtiquetaIV).performClick();
        pulsar(dialogo(tags, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
        AlertDialog segunda = dialogo(tags, "Confirmar");
        // A used tag asks a second time, with the etiqueta_confirmar_borrar_mov message.
        assertEquals(tags.getString(R.string.etiqueta_confirmar_borrar_mov), ((android.widget.TextView) segunda.findViewById(android.R.id.message)).getText().toString());
        // Answering no at the second question keeps the tag.
        pulsar(segunda, DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(db.getEtiquetaDao().findEtiquetaByName("Trip"));

        fila(filas, 0).findViewById(R.id.deleteEtiquetaIV).performClick();
        pulsar(dialogo(tags, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
        // Two OKs delete the tag and its links.
        pulsar(dialogo(tags, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
        assertNull(db.getEtiquetaDao().findEtiquetaByName("Trip"));
        assertEquals(0, db.getEtiquetaDao().countEtiquetaUsage(etiqueta));
        // The movement itself stays on its subcategory.
        assertEquals(1, db.getMovimientoDao().getMovimientosSubCategoria(((DTSubCategoria) db.getSubCategoriaDao().getAll().get(0)).getSubCategoriaId()).size());
    }

    @Test
    public void aPaidUsersTagChangesReachTheCloudStore() throws InterruptedException {
        ActivityTrabajarEtiquetas tags = desdeElMenu(ActivityTrabajarEtiquetas.class, R.id.mnu_etiquetas);
        tags.getSharedPreferences("MisFinanzasPref", 0).edit().putString("fsUserId", "tag-user").apply();
        // The user id goes into the preferences and also straight into the view model's field.
        tags.viewModel.fsUserId = "tag-user";
        DocumentReference usuario = FirebaseFirestore.getInstance()
                .collection("usuarios").document("tag-user");
        usuario.set(new HashMap<String, Object>());
        TestPurchase.setPaid(true);
        try {
            // Paid status is set before the tag is saved, so the save goes to the cloud too;
            // finally resets it.
            tags.findViewById(R.id.fab).performClick();
            guardarEtiqueta(tags, "Trip", -1);
            RecyclerView filas = tags.findViewById(R.id.recyclerEtiquetas);
            esperar(() -> filas.getAdapter() != null && filas.getAdapter().getItemCount() == 1);
            fila(filas, 0).findViewById(R.id.editEtiquetaIV).performClick();
            guardarEtiqueta(tags, "Holidays", -1);
            com.google.firebase.firestore.QuerySnapshot docs = usuario.collection("etiquetas").get().getResult();
            // The rename updates the one cloud document instead of adding a second one.
            assertEquals(1, docs.size());
            assertEquals("Holidays", docs.getDocuments().get(0).getString("etiquetaNombre"));

            fila(filas, 0).findViewById(R.id.deleteEtiquetaIV).performClick();
            pulsar(dialogo(tags, "Confirmar"), DialogInterface.BUTTON_POSITIVE);
            // Deleting the tag removes its cloud document as well.
            assertEquals(0, usuario.collection("etiquetas").get().getResult().size());
        } finally {
            TestPurchase.setPaid(false);
        }
    }
}
