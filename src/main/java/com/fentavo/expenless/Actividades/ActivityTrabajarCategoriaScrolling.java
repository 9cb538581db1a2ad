/*
 * Shows one income or expense category with its subcategories, and handles creating the category,
 * renaming it, and deleting it or one of its subcategories. onCreate reads the user id from
 * preferences and the category id from the intent. In edit mode it observes the category through
 * the view model's CategoryManager, and bindCategoria then paints the header and the subcategory
 * list. Deletion flows through a chain of dialogs whose callbacks all read the same view-model
 * state: modoBorrado, subCategoriaId and nuevaSubCategoriaId. Local Room changes always run, and
 * Firestore batches mirror them only when AccessChecker.isPremium() holds and a cloud user id is
 * stored.
 */
package com.fentavo.expenless.Actividades;

import access.AccessChecker;

import firestore.CollectionRefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

import app.listeners.AppBarOffsetListener;
import listeners.BatchCompleteListener;
import app.listeners.CategoriaObserver;

import app.adapters.SubCategoryAdapter;

import app.dialogs.ConfirmacionDialog;
import app.dialogs.ConfirmarMovimientosDialog;
import app.dialogs.ConfirmarSubCategoriasDialog;
import dialogs.OpcionesDialog;
import dialogs.TipoPickerDialog;

import app.finance.dao.MovimientoData;
import app.finance.dao.ScheduledMovement;

import app.sync.CategoryManager;
import app.sync.CategoryUserListener;

import app.remote.FirestoreDocumentLoader;

import app.movements.CategoriaSync;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import app.viewmodels.CategoriaViewModel;

public class ActivityTrabajarCategoriaScrolling extends AppCompatActivity
        implements OpcionesDialog.OpcionesDialogListener,
        SubCategoryAdapter.SubCategoryIdListener,
        SubCategoryAdapter.SubCategorySelectListener,
        SubCategoryAdapter.SubCategoryRemoveListener,
        ConfirmarMovimientosDialog.ConfirmarMovimientosDialogListener,
        ConfirmarSubCategoriasDialog.ConfirmarSubCategoriasListener,
        ConfirmacionDialog.ConfirmacionDialogListener,
        TipoPickerDialog.TipoPickerListener

{
    /**
     * Set in onCreate to 1 for creating a new category or 2 for editing an existing one. Being
     * static, the value is shared by every instance of this activity and is overwritten by
     * whichever instance ran onCreate last.
     */
    public static int modo;

    /**
     * The views are looked up in onCreate, except collapsingToolbar, appBarLayout and countText,
     * which stay null until bindCategoria has run at least once with a loaded category.
     */
    public RecyclerView subCategoryRecycler;
    public ExtendedFloatingActionButton fab;
    public CircleImageView categoryIcon;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBarLayout;
    public TextView countText;

    /**
     * Room database handle. Its DAO calls in this class return results directly, so they run on
     * the thread of the calling lifecycle or dialog callback.
     */
    public FinanzasDataBase database;
    /**
     * Holds the state that the chained dialogs share: category and subcategory ids, modoBorrado (1
     * means subcategory, 2 means whole category), the chosen replacement subcategory, the adapter
     * and the picker dialog.
     */
    public CategoriaViewModel viewModel;
    /**
     * Kept so that bindCategoria adds the app-bar offset listener only once, even though it runs
     * again after every reassignment.
     */
    private AppBarOffsetListener offsetListener;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Builds the screen, picks create or edit mode from the intent, and in edit mode starts
        // observing the category so that the UI can be bound once it arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trabajar_categoria_scrolling);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar cannot be null here, because setSupportActionBar was just called
        // with the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        viewModel = new ViewModelProvider(this).get(CategoriaViewModel.class);

        // The same preference file is written by resetDefaultSubCategoria under the key
        // SubCategoriaDefecto.
        final SharedPreferences prefs = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // An empty default means there is no cloud user, so every later FinanzasUtil.isNotEmpty
        // check skips the Firestore work.
        viewModel.fsUserId = prefs.getString("fsUserId", "");

        Intent idCategoria = getIntent();
        // A missing extra yields 0, which is treated as create mode below.
        viewModel.categoriaId = idCategoria.getIntExtra("ParamCategoria", 0);

        //Primero se verifica si es crear una nueva o editar una existente
        if (viewModel.categoriaId != 0) {
            modo = 2;
        } else {
            modo = 1;
        }
        // Defaults to type 1 when the caller passes no type. The value is later handed to both the
        // new-category screen and the type picker.
        viewModel.tipoCategoria = idCategoria.getIntExtra("TipoCategoriaEgresoOIngreso", 1);
        database = FinanzasDataBase.getDatabase(this);
        subCategoryRecycler = (RecyclerView) findViewById(R.id.subItemsRecycler);

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), ActivityAgregarSubCategoria.class);
                intent.putExtra("ParamCategoria", viewModel.categoriaId);
                intent.putExtra("ParamSubCategoria", 0);
                // Request code 4. The subcategory id of 0 follows the same "none" convention this
                // class uses for ParamCategoria.
                startActivityForResult(intent, 4);
            }
        });
        categoryIcon = findViewById(R.id.headerCircleImage);
        // In create mode there is no category yet, so the header shows an add icon on an
        // accent-coloured circle. The new-category screen is then launched at once with request
        // code 3.
        if (modo == 1) {

            viewModel.colorCategoria = R.color.colorAccent;
            categoryIcon.setImageResource(R.drawable.ic_add_vector);
            categoryIcon.setCircleBackgroundColor(getResources().getColor(viewModel.colorCategoria));
            categoryIcon.setBorderWidth(0);

            Intent intent = new Intent(getBaseContext(), ActivityAgregarCategoria.class);
            intent.putExtra("ParamCategoria", 0);
            intent.putExtra("TipoCategoriaEgresoOIngreso", viewModel.tipoCategoria);
            startActivityForResult(intent, 3);
        } else {
            // obtengo la categoria de la base de datos.
            boolean conAcceso = AccessChecker.isPremium();
            String fsUserId = viewModel.fsUserId;
            int categoriaId = viewModel.categoriaId;
            CategoryManager categoryManager = viewModel.categoryManager;
            // The LiveData must be assigned before CategoryUserListener is built and before the
            // observe call below, because both use this same CategoryManager.
            categoryManager.selectedCategory = categoryManager.categoryDao.observeById(categoriaId);
            // Synchronous lookup, used only to get the category's Firestore id. If no row exists,
            // the cloud load is skipped.
            DTCategoria categoriaActual = database.getCategoriaDaoContract().findById(categoriaId);
            // si hay usuario en la nube se sincroniza la categoria
            if (conAcceso && FinanzasUtil.isNotEmpty(fsUserId) && categoriaActual != null) {
                String categoriaFSId = categoriaActual.getCategoriaFSId();
                FirestoreDocumentLoader.load(fsUserId, new CategoryUserListener(categoryManager, fsUserId, categoriaId, categoriaFSId));
            }
            // Observation is tied to this activity's lifecycle, so updates stop when the activity
            // is destroyed.
            categoryManager.selectedCategory.observe(this, new CategoriaObserver(this, 1));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_categoria, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each menu branch below is a separate if, but an item id can match only one of them.
        int id = item.getItemId();

        // Set for every item, including rename and edit. Any dialog chain started from this menu
        // therefore acts on the whole category rather than on one subcategory.
        viewModel.modoBorrado = 2;

        if (id == R.id.opcion_editar) {
            showTipoPickerDialog(viewModel.tipoCategoria);

        }

        // Reopens the category form for the existing id with request code 1, so that the category
        // can be renamed.
        if (id == R.id.opcion_renombrar) {
            Intent intent = new Intent(getBaseContext(), ActivityAgregarCategoria.class);
            intent.putExtra("ParamCategoria", viewModel.categoriaId);
            startActivityForResult(intent, 1);
        }
        if (id == R.id.opcion_borrar) {

            // Categories of type 1 or 2 are treated as non-editable and only show a toast. Every
            // other type goes on to the deletion checks.
            if (viewModel.categoria.getCategoriaTipo() == 2 || viewModel.categoria.getCategoriaTipo() == 1) {
                //si la categoria es no editable no se permite ninguna opcion.
                Toast.makeText(getBaseContext(), R.string.toast_categoria_no_editable, Toast.LENGTH_LONG).show();
            }else{

                String botonCancelarTexto = getResources().getString(R.string.boton_dialogo_cancelar);
                String botonBorrarTexto = getResources().getString(R.string.boton_dialogo_borrar);
                // Counts both the movements and the scheduled movements in the category. For
                // example, 3 movements plus 2 scheduled gives 5, which triggers the movements
                // dialog. That check comes first, so a category with movements never reaches the
                // budget branch.
                int movimientos = database.getMovimientoDao().countByCategoria(viewModel.categoria.getCategoriaId()) + database.getScheduledMovementDao().getByCategoria(viewModel.categoria.getCategoriaId()).size();
                // Budget items that use the category (findByGrupoId's SQL matches the category).
                int presupuestos = database.getPresupuestoItemDao().findByGrupoId(viewModel.categoria.getCategoriaId()).size();

                //si la categoria tiene movimientos no se puede borrar
                if (movimientos > 0) {
                    String movMensaje = getResources().getString(R.string.dialogo_con_movimientos_mensaje) + " " + movimientos + ". " + getResources().getString(R.string.dialogo_movimientos) + "." + " " + botonBorrarTexto;
                    String movTitulo = getResources().getString(R.string.dialogo_mensaje_borrar);
                    String movBoton = getResources().getString(R.string.dialogo_ir_a_movimientos);
                    ConfirmarMovimientosDialog dialog = new ConfirmarMovimientosDialog(movMensaje, movTitulo, movBoton, botonCancelarTexto);
                    dialog.show(getSupportFragmentManager(), "Confirmar");

                    //si la categoria tiene presupuestos se puede editar su subcategoria por defecto
                } else if (presupuestos > 0) {
                    // Reached only when there are no movements or scheduled movements but at least
                    // one budget item refers to the category.
                    String subMensaje = getResources().getString(R.string.dialogo_con_presupuestos_mensaje) + " " + presupuestos + ". " + getResources().getString(R.string.dialogo_con_presupuestos_mensaje_editar) + ". " + botonBorrarTexto;
                    String subTitulo = getResources().getString(R.string.dialogo_mensaje_borrar);
                    String subBoton = getResources().getString(R.string.dialogo_ir_a_movimientos);
                    ConfirmarSubCategoriasDialog dialog = new ConfirmarSubCategoriasDialog(subMensaje, subTitulo, botonCancelarTexto);
                    dialog.show(getSupportFragmentManager(), "Confirmar");

                    //si no tiene ninguna de las anteriores se puede borrar directamente
                } else {
                    String opMensaje = getResources().getString(R.string.dialogo_mensaje_confirmar_borrar);
                    String opTitulo = botonBorrarTexto;
                    // The first argument 2 is the value that onConfirmacion(int, boolean) maps to
                    // deleteCategoria.
                    OpcionesDialog dialog = new OpcionesDialog(2, opTitulo, opMensaje, botonBorrarTexto);
                    dialog.show(getSupportFragmentManager(), "Confirmar");
                }
            }

        }
        return super.onOptionsItemSelected(item);
    }

    public final void showTipoPickerDialog(int tipo) {
        // The selection arrives in onCategorySelected, not here, which dismisses the dialog it is
        // handed (after a rotation, the re-created one).
        viewModel.tipoPickerDialog = new TipoPickerDialog(tipo);
        // Callers must set modoBorrado (and subCategoriaId, when it is 1) before calling this.
        // onCategorySelected and onConfirmacion(int) read those values to decide which movements
        // to move.
        viewModel.tipoPickerDialog.show(getSupportFragmentManager(), "missiles");

        //esperar respuesta del dialogo para elegir la subcategoria por defecto
        //el resto del codigo se encuentra en el callback onPickerSelection()
    }


    /** Receipt items filed under the subcategory. */
    public final ArrayList<DTReconocimientoItem> itemsDeSubCategoria(int subCategoriaId) {
        // Returns an empty list when none of the rows match the subcategory.
        ArrayList<DTReconocimientoItem> items = new ArrayList<>();
        // The receipt items of the subcategory's category (getAllItems rows are export records).
        FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
        // The subcategory row must exist, because getById's result is dereferenced here to reach
        // its category id.
        for (Object o : db.getReconocimientoDao2().getItemsByReconocimientoId(db.getSubCategoriaDao().getById(subCategoriaId).getSubCategoriaCategoriaId())) {
            DTReconocimientoItem item = (DTReconocimientoItem) o;
            // The null check comes first because the id getter returns a boxed value, and
            // comparing a null with == against an int would throw while unboxing. For example, an
            // item whose subcategory id is 7 is kept only when subCategoriaId is 7.
            if (item.getItemReconocimientoSubcategoriaId() != null && item.getItemReconocimientoSubcategoriaId() == subCategoriaId) {
                items.add(item);
            }
        }
        return items;
    }

    public final void bindCategoria() {
        // Binding waits until both the category and at least one subcategory are loaded. Until
        // then, the shimmer placeholder stays visible.
        if (viewModel.categoria != null && viewModel.subCategorias != null && viewModel.subCategorias.size() > 0) {
            ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerLayout);
            shimmerFrameLayout.setVisibility(View.GONE);
            // Category colours and icons are stored as resource names and resolved by name at run
            // time. getIdentifier returns 0 when no resource of that name and type exists.
            viewModel.colorCategoria = getResources().getIdentifier(viewModel.categoria.getCategoriaColor(), "color", getPackageName());
            int icono = getResources().getIdentifier(viewModel.categoria.getCategoriaIcono(), "drawable", getPackageName());
            LinearLayout header = findViewById(R.id.linearHeader);
            ImageView headerImage = findViewById(R.id.headerImage);
            TextView headerTitle = findViewById(R.id.headerTitle);
            collapsingToolbar = findViewById(R.id.toolbar_layout);
            appBarLayout = findViewById(R.id.appBarLayout);

            int colorActual = getResources().getIdentifier(viewModel.categoria.getCategoriaColor(), "color", getPackageName());
            header.setBackgroundColor(getResources().getColor(colorActual));
            Context context = this;
            // The FAB, status bar, action bar and header all take the same colour resource, so the
            // whole screen is tinted in the category's colour.
            fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorActual)));
            String categoriaNombre = viewModel.categoria.getCategoriaNombre();
            getWindow().setStatusBarColor(ContextCompat.getColor(context, colorActual));
            getWindow().setTitle(categoriaNombre);

            ActionBar actionBar = getSupportActionBar();
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(colorActual)));
            actionBar.setTitle(categoriaNombre);
            headerImage.setImageResource(getResources().getIdentifier(viewModel.categoria.getCategoriaIcono(), "drawable", getPackageName()));
            collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.colorWhiteTransparent));
            collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.colorWhiteTransparent));
            collapsingToolbar.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
            headerTitle.setText(viewModel.categoria.getCategoriaNombre());

            //mostrar la cantidad de movimientos de la categoria
            countText = findViewById(R.id.countText);
            // The number formatted into this string is the count of movements in the whole
            // category.
            String stringCantidad = String.format(getResources().getString(R.string.text_categoria_cantidad_subcategorias), database.getMovimientoDao().countByCategoria(viewModel.categoria.getCategoriaId()));
            countText.setText(stringCantidad);
            // Without this guard, each rebinding would add one more offset listener to the app
            // bar.
            if (offsetListener == null) {
                offsetListener = new AppBarOffsetListener(this);
                appBarLayout.addOnOffsetChangedListener(offsetListener);
            }

            // Runs one count query per subcategory, so that each row can show how many movements
            // it holds.
            for (DTSubCategoria item : viewModel.subCategorias) {
                item.setSubCategoriaCantidadMovimientos(database.getMovimientoDao().countByIds(new int[]{item.getSubCategoriaId()}));
            }
            subCategoryRecycler.setHasFixedSize(true);
            LinearLayoutManager ll = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            subCategoryRecycler.setLayoutManager(ll);

            if (viewModel.subCategorias.size() > 0) {

                // A fresh adapter is built on every bind, so counts refreshed above (for example
                // after a reassignment) reach the list. The adapter is stored in the view model.
                viewModel.adapter = new SubCategoryAdapter(this, viewModel.subCategorias);
                subCategoryRecycler.setAdapter(viewModel.adapter);

            }
        }
    }

    @Override
    public final void onConfirmarSubCategoriasResult(int tipo){
        // Only result 1 acts. modoBorrado then decides whether the subcategory in subCategoriaId
        // or the whole category is deleted.
        if (tipo == 1) {
            switch (viewModel.modoBorrado) {
                case 1:
                    deleteSubCategoria();
                    break;
                case 2:
                    deleteCategoria();
                    break;
            }
        }
    }

    @Override
    public final void onConfirmarMovimientosResult(int tipo) {
        // Result 1 starts reassignment through the type picker, which leads on to
        // onCategorySelected. Result 2 deletes at once, according to modoBorrado. Any other value
        // does nothing.
        switch (tipo) {
            case 1:
                // reasignar los movimientos a otra subcategoria
                showTipoPickerDialog(viewModel.tipoCategoria);
                break;
            case 2:
                switch (viewModel.modoBorrado) {
                    case 1:
                        deleteSubCategoria();
                        break;
                    case 2:
                        deleteCategoria();
                        break;
                }
                break;
        }
    }

    @Override
    public final void onDialogoCancelado() {}

    @Override
    public final void onConfirmacion(int tipo, boolean confirmado) {
        // tipo is the first argument given to OpcionesDialog: onIdSelected passes 1 (subcategory)
        // and onOptionsItemSelected passes 2 (category).
        if (confirmado) {
            switch (tipo) {
                case 1:
                    deleteSubCategoria();
                    break;
                case 2:
                    deleteCategoria();
                    break;
            }
        }
    }

    public final void deleteCategoria() {

        if (AccessChecker.isPremium()) {
            if (FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                final String fsUserId = viewModel.fsUserId;
                final DTCategoria catOld = viewModel.categoria;
                final OnCompleteListener<QuerySnapshot> dummyCompleteListener = new CategoriaDeleteListener();

                final FinanzasDataBase roomDatabase = FinanzasDataBase.getDatabase(this);
                final FirebaseFirestore fsDatabase = FirebaseFirestore.getInstance();
                // A Firestore WriteBatch applies all its writes atomically, so a single failing
                // write, such as an update on a missing document, rejects every delete in the
                // batch.
                final WriteBatch fsBatch = fsDatabase.batch();

                DocumentReference usuariosCollection = fsDatabase.collection("usuarios").document(fsUserId);
                Date now = DateUtils.now();

                // Budget items whose three cloud ids are not all present exist only locally and
                // are skipped. Each matching item also stamps its parent budget document and the
                // user document with the same time.
                for (DTPresupuestoGrupoItem item : ((ArrayList<DTPresupuestoGrupoItem>) roomDatabase.getPresupuestoItemDao().findByGrupoId(catOld.getCategoriaId()))) {
                    if (item.getItemPresupuestoFSId() != null && item.getItemGrupoFSId() != null && item.getItemFSId() != null) {

                        DocumentReference presupuestosColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "presupuestos").document(item.getItemPresupuestoFSId());
                        DocumentReference presupuestosGruposColection = presupuestosColection.collection("grupos_presupuesto").document(item.getItemGrupoFSId());
                        DocumentReference presupuestosItemColection = presupuestosGruposColection.collection("items_presupuesto").document(item.getItemFSId());

                        //actualizar presupuesto last Update
                        fsBatch.delete(presupuestosItemColection);
                        fsBatch.update(presupuestosColection, "PresupuestoLastUpdate", now);
                        fsBatch.update(usuariosCollection, "lastUpdatePresupuesto", now);

                    }

                }
                // Deletes the cloud copy of every scheduled movement in the category that has a
                // Firestore id, and stamps the user's scheduled-movement update time.
                for (DTMovimientoProgramado item : ((ArrayList<DTMovimientoProgramado>) roomDatabase.getScheduledMovementDao().getByCategoria(catOld.getCategoriaId()))) {
                    if (item.getMovimientoProgramadoFSId() != null) {
                        DocumentReference movProgramadoColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "movimientos_programados").document(item.getMovimientoProgramadoFSId());

                        fsBatch.delete(movProgramadoColection);
                        //actualizo movimientos programados last update
                        fsBatch.update(usuariosCollection, "lastUpdateMovProg", now);

                    }

                }

                // Receipt items need both their receipt id and their own id, because the cloud
                // path nests items under their receipt document.
                for (DTReconocimientoItem item : ((ArrayList<DTReconocimientoItem>) roomDatabase.getReconocimientoDao2().getItemsByReconocimientoId(catOld.getCategoriaId()))) {
                    if (item.getItemReconocimientoFSId() != null && item.getItemFSId() != null) {

                        DocumentReference reconocimientosColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "reconocimientos").document(item.getItemReconocimientoFSId());
                        DocumentReference reconocimientosItemsColection = reconocimientosColection.collection("reconocimientosItems").document(item.getItemFSId());


                        //actualizar reconocimiento last Update
                        fsBatch.delete(reconocimientosItemsColection);
                        fsBatch.update(reconocimientosColection, "ReconocimientoLastUpdate", now);
                        fsBatch.update(usuariosCollection, "lastUpdateReconocimiento", now);

                    }

                }

                // Movements are removed outright here, unlike in deleteSubCategoria, where they
                // are only flagged as deleted.
                for (DTMovimiento item : ((ArrayList<DTMovimiento>) roomDatabase.getMovimientoDao().getMovimientosCategoria(catOld.getCategoriaId()))) {
                    if (item.getMovimientoFSId() != null) {

                        DocumentReference movimientoColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "movimientos").document(item.getMovimientoFSId());

                        fsBatch.delete(movimientoColection);

                        // The receipt item is looked up by the movement's local id. A matching
                        // item also loses its cloud copy, and its receipt document gets a new
                        // update time.
                        DTReconocimientoItem itemReconocimiento = roomDatabase.getReconocimientoDao2().getItemById(item.getMovimientoId());

                        if (itemReconocimiento != null) {


                            if (itemReconocimiento.getItemReconocimientoFSId() != null && itemReconocimiento.getItemFSId() != null) {

                                DocumentReference reconocimientosColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "reconocimientos").document(itemReconocimiento.getItemReconocimientoFSId());
                                DocumentReference reconocimientosItemColection = reconocimientosColection.collection("reconocimientosItems").document(itemReconocimiento.getItemFSId());


                                fsBatch.delete(reconocimientosItemColection);
                                fsBatch.update(reconocimientosColection, "ReconocimientoLastUpdate", now);

                            }

                        }

                    }

                }

                // Subcategory documents live under the category document, so both cloud ids are
                // needed to build the path.
                for (DTSubCategoria sub : ((List<DTSubCategoria>) roomDatabase.getSubCategoriaDao().listByCategoryIdOrdered(catOld.getCategoriaId()))) {

                    if (catOld.getCategoriaFSId() != null && sub.getSubCategoriaFSId() != null) {
                        DocumentReference categoriasColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "categorias").document(catOld.getCategoriaFSId());
                        DocumentReference subCategoriasColection = categoriasColection.collection("subcategorias").document(sub.getSubCategoriaFSId());

                        fsBatch.delete(subCategoriasColection);

                    }


                }

                //borrar categoria
                if (catOld.getCategoriaFSId() != null) {
                    DocumentReference categoriasColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "categorias").document(catOld.getCategoriaFSId());
                    fsBatch.delete(categoriasColection);
                }
                //actualizar categorias last update
                fsBatch.update(usuariosCollection, "lastUpdateCategorias", now);


                // The raw-type double cast lets a listener declared for QuerySnapshot receive the
                // batch's Void task. The listener only calls isSuccessful and getException on it.
                fsBatch.commit().addOnCompleteListener((OnCompleteListener<Void>) (OnCompleteListener) dummyCompleteListener);


            }
        }
        // The local deletion does not wait for the cloud commit. It still uses the category object
        // held in the view model.
        CategoriaSync.borrarCategoria(this, viewModel.categoria);
        // Passes true, so the stored default subcategory is replaced when it belongs to this
        // category.
        resetDefaultSubCategoria(viewModel.categoria.getCategoriaId(), true);

        Toast.makeText(this, R.string.categoria_borrada_satisfactoriamente, Toast.LENGTH_LONG).show();
        // The screen closes because the category it shows no longer exists.
        finish();

    }

    public final void deleteSubCategoria() {
        // Deletes the subcategory in viewModel.subCategoriaId. If that row no longer exists, the
        // method does nothing at all, not even the local deletion.
        DTSubCategoria subCatOld = database.getSubCategoriaDao().getById(viewModel.subCategoriaId);

        if (subCatOld != null) {

            DTCategoria parentCategory = database.getCategoriaDaoContract().findById(subCatOld.getSubCategoriaCategoriaId());

            if (AccessChecker.isPremium()) {
                if (FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {

                    final String fsUserId = viewModel.fsUserId;
                    final int subcatIdOld = viewModel.subCategoriaId;
                    final String subCatFSIdOld = subCatOld.getSubCategoriaFSId();
                    // The parent category's cloud id is needed for the subcategory document's
                    // nested path.
                    final String catFSIdOld = parentCategory.getCategoriaFSId();

                    final OnCompleteListener<QuerySnapshot> dummyCompleteListener = new SubCategoriaDeleteListener();

                    final FinanzasDataBase roomDatabase = FinanzasDataBase.getDatabase(this);
                    final FirebaseFirestore fsDatabase = FirebaseFirestore.getInstance();
                    final WriteBatch fsBatch = fsDatabase.batch();

                    Date now = DateUtils.now();

                    DocumentReference usuariosCollection = fsDatabase.collection("usuarios").document(fsUserId);


                    // Same skip rule as in deleteCategoria: only budget items that carry all three
                    // cloud ids are deleted remotely.
                    for (DTPresupuestoGrupoItem item : ((ArrayList<DTPresupuestoGrupoItem>) roomDatabase.getPresupuestoItemDao().findBySubcategoria(subcatIdOld))) {
                        if (item.getItemPresupuestoFSId() != null && item.getItemGrupoFSId() != null && item.getItemFSId() != null) {

                            DocumentReference presupuestosColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "presupuestos").document(item.getItemPresupuestoFSId());
                            DocumentReference presupuestosGruposColection = presupuestosColection.collection("grupos_presupuesto").document(item.getItemGrupoFSId());
                            DocumentReference presupuestosItemColection = presupuestosGruposColection.collection("items_presupuesto").document(item.getItemFSId());

                            //actualizar presupuesto last Update
                            fsBatch.delete(presupuestosItemColection);
                            fsBatch.update(presupuestosColection, "PresupuestoLastUpdate", now);
                            fsBatch.update(usuariosCollection, "lastUpdatePresupuesto", now);

                        }

                    }
                    for (DTMovimientoProgramado item : ((ArrayList<DTMovimientoProgramado>) roomDatabase.getScheduledMovementDao().getBySubCategoriaId(subcatIdOld))) {

                        if (item.getMovimientoProgramadoFSId() != null) {
                            DocumentReference movProgramadoColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "movimientos_programados").document(item.getMovimientoProgramadoFSId());

                            fsBatch.delete(movProgramadoColection);
                            fsBatch.update(usuariosCollection, "lastUpdateMovProg", now);
                        }

                    }

                    // Uses itemsDeSubCategoria, which keeps only the items filed under this
                    // subcategory.
                    for (DTReconocimientoItem item : itemsDeSubCategoria(subcatIdOld)) {
                        if (item.getItemReconocimientoFSId() != null && item.getItemFSId() != null) {

                            DocumentReference reconocimientosColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "reconocimientos").document(item.getItemReconocimientoFSId());
                            DocumentReference reconocimientosItemsColection = reconocimientosColection.collection("reconocimientosItems").document(item.getItemFSId());


                            //actualizar reconocimiento last Update
                            fsBatch.delete(reconocimientosItemsColection);
                            fsBatch.update(reconocimientosColection, "ReconocimientoLastUpdate", now);
                            fsBatch.update(usuariosCollection, "lastUpdateReconocimiento", now);

                        }

                    }

                    for (DTMovimiento item : ((ArrayList<DTMovimiento>) roomDatabase.getMovimientoDao().getMovimientosSubCategoria(subcatIdOld))) {
                        if (item.getMovimientoFSId() != null) {

                            DocumentReference movimientosColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "movimientos").document(item.getMovimientoFSId());

                            // los movimientos se marcan como eliminados en lugar de borrarse
                            Map<String, Object> changes = new HashMap<>();
                            changes.put("movimientoEliminado", true);
                            changes.put("movimientoFechaActualizacion", now);
                            fsBatch.update(movimientosColection, changes);

                            // The receipt item is looked up by the movement's local id, and it is
                            // deleted in the cloud together with the time-stamp updates.
                            DTReconocimientoItem itemReconocimiento = roomDatabase.getReconocimientoDao2().getItemById(item.getMovimientoId());

                            if (itemReconocimiento != null) {


                                if (itemReconocimiento.getItemReconocimientoFSId() != null && itemReconocimiento.getItemFSId() != null) {

                                    DocumentReference reconocimientosColection = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "reconocimientos").document(itemReconocimiento.getItemReconocimientoFSId());
                                    DocumentReference reconocimientosItemColection = reconocimientosColection.collection("reconocimientosItems").document(itemReconocimiento.getItemFSId());


                                    fsBatch.delete(reconocimientosItemColection);
                                    fsBatch.update(usuariosCollection, "lastUpdateReconocimiento", now);
                                    fsBatch.update(reconocimientosColection, "ReconocimientoLastUpdate", now);

                                }

                            }

                        }

                    }
                    if (subCatFSIdOld != null) {

                        // Built directly from the collection path instead of through
                        // CollectionRefs, nesting the subcategory under its parent category
                        // document.
                        DocumentReference subCategoriasColection = fsDatabase.collection("usuarios").
                                document(fsUserId).collection("categorias").document(catFSIdOld).collection("subcategorias").document(subCatFSIdOld);

                        fsBatch.delete(subCategoriasColection);
                    }

                    // Both user-level times are updated on every commit, whether or not any
                    // movement was flagged.
                    fsBatch.update(usuariosCollection, "lastUpdateCategorias", now);
                    fsBatch.update(usuariosCollection, "lastUpdateMovimientos", now);


                    fsBatch.commit().addOnCompleteListener((OnCompleteListener<Void>) (OnCompleteListener) dummyCompleteListener);

                }
            }

            // The local deletion runs after the batch has been queued, whatever the account state.
            // The activity stays open afterwards.
            CategoriaSync.borrarSubCategoria(this, viewModel.subCategoriaId);
            resetDefaultSubCategoria(viewModel.subCategoriaId, false);
            Toast.makeText(this, R.string.subcategoria_borrada_satisfactoriamente, Toast.LENGTH_LONG).show();
        }
    }

    public final void resetDefaultSubCategoria(int idOld, boolean borrandoCategoriaCompleta) {
        // Compares the stored default subcategory with what is being deleted. When it would be
        // orphaned, it is replaced by the first subcategory of type 2.
        DTSubCategoria subCatOld = FinanzasUtil.getDefaultSubCategoria(this);
        DTSubCategoria deleted = database.getSubCategoriaDao().getFirstByTipo(2);

        // idOld is a subcategory id when borrandoCategoriaCompleta is false, and a category id
        // when it is true. For example, deleting subcategory 12 while the default is 12 resets the
        // preference. So does deleting category 5 while the default belongs to category 5.
        if ((idOld == subCatOld.getSubCategoriaId() && !borrandoCategoriaCompleta) || (borrandoCategoriaCompleta && subCatOld.getSubCategoriaCategoriaId() == idOld)) {
            // Uses the same preference file that onCreate reads the user id from.
            SharedPreferences.Editor editor = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit();
            editor.putInt("SubCategoriaDefecto", deleted.getSubCategoriaId());
            editor.apply();
        }
    }

    // inicia el borrado de la subcategoria indicada
    @Override
    public final void onIdSelected(int id) {
        // Sets the state the dialog callbacks read: which subcategory to act on, with modoBorrado
        // 1 meaning subcategory scope.
        viewModel.subCategoriaId = id;
        viewModel.modoBorrado = 1;
        // A category must keep at least one subcategory, so deleting the last one is refused with
        // a toast.
        if (viewModel.subCategorias.size()==1){
            Toast.makeText(this, R.string.dialogo_ultima_subcategoria, Toast.LENGTH_LONG).show();
        }else {
            String botonCancelarTexto = getResources().getString(R.string.boton_dialogo_cancelar);
            String botonBorrarTexto = getResources().getString(R.string.boton_dialogo_borrar_subcategoria);
            // Same precedence as for a whole category: movements plus scheduled movements first,
            // then budget items, and otherwise a plain confirmation.
            int movimientos = database.getMovimientoDao().countByIds(new int[]{id}) + database.getScheduledMovementDao().getBySubCategoriaId(id).size();
            int presupuestos = database.getPresupuestoItemDao().findBySubcategoria(id).size();

            //si la subcategoria tiene movimientos no se puede borrar
            if (movimientos > 0) {
                String movMensaje = getResources().getString(R.string.dialogo_subcategoria_con_movimientos_mensaje) + " " + movimientos + ". " + getResources().getString(R.string.dialogo_subcategoria_movimientos) + "." + " " + botonBorrarTexto;
                String movTitulo = getResources().getString(R.string.dialogo_mensaje_borrar);
                String movBoton = getResources().getString(R.string.dialogo_ir_a_movimientos);
                ConfirmarMovimientosDialog dialog = new ConfirmarMovimientosDialog(movMensaje, movTitulo, movBoton, botonCancelarTexto);
                dialog.show(getSupportFragmentManager(), "Confirmar");

                //si la subcategoria tiene presupuestos se puede editar su subcategoria por defecto
            } else if (presupuestos > 0) {
                String subMensaje = getResources().getString(R.string.dialogo_con_presupuestos_mensaje) + " " + presupuestos + ". " + getResources().getString(R.string.dialogo_con_presupuestos_mensaje_editar) + ". " + botonBorrarTexto;
                String subTitulo = getResources().getString(R.string.dialogo_mensaje_borrar);
                String subBoton = getResources().getString(R.string.dialogo_ir_a_movimientos);
                ConfirmarSubCategoriasDialog dialog = new ConfirmarSubCategoriasDialog(subMensaje, subTitulo, botonCancelarTexto);
                dialog.show(getSupportFragmentManager(), "Confirmar");

                //si no tiene ninguna de las anteriores se puede borrar directamente
            } else {
                String opMensaje = getResources().getString(R.string.dialogo_mensaje_confirmar_borrar);
                String opTitulo = botonBorrarTexto;
                // The first argument 1 is the value that onConfirmacion(int, boolean) maps to
                // deleteSubCategoria.
                OpcionesDialog dialog = new OpcionesDialog(1, opTitulo, opMensaje, botonBorrarTexto);
                dialog.show(getSupportFragmentManager(), "missiles");
            }
        }

    }

    // elegir otra subcategoria para los movimientos de la subcategoria indicada
    @Override
    public final void onSubCategoryRemoved(DTSubCategoria subCategoria) {
        // Skips the count checks of onIdSelected and goes straight to choosing a replacement
        // subcategory for this one's movements.
        viewModel.subCategoriaId = subCategoria.getSubCategoriaId();
        viewModel.modoBorrado = 1;

        showTipoPickerDialog(viewModel.tipoCategoria);
    }

    // abre la edicion de la subcategoria
    @Override
    public final void onSubCategorySelected(DTSubCategoria subcategoria) {
        Intent intent = new Intent(this, ActivityAgregarSubCategoria.class);
        intent.putExtra("ParamSubCategoria", subcategoria.getSubCategoriaId());
        // Opens the subcategory form for the tapped row with request code 2.
        startActivityForResult(intent, 2);
    }

    @Override
    public final void onConfirmacion(int returnCode) {
        // Only return code 1 acts. It moves the movements and scheduled movements in the current
        // scope to the subcategory chosen in onCategorySelected. Nothing is deleted here.
        switch (returnCode) { // ===================== se completo el dialogo =========================
            case 1:
                final int realSubCategoriaId = viewModel.nuevaSubCategoriaId;
                final DTSubCategoria newSubCategoriaRoom = database.getSubCategoriaDao().getById(realSubCategoriaId);
                List<DTMovimientoProgramado> movProgramadoRoomList = null;
                List<DTMovimiento> movRoomList = null;

                // modoBorrado must be 1 or 2. Any other value leaves both lists null, and the
                // loops below would then throw.
                switch (viewModel.modoBorrado) {
                    case 1:
                        movProgramadoRoomList = database.getScheduledMovementDao().getBySubCategoriaId(viewModel.subCategoriaId);
                        movRoomList = database.getMovimientoDao().getMovimientosSubCategoria(viewModel.subCategoriaId);
                        break;

                    case 2:
                        movProgramadoRoomList = database.getScheduledMovementDao().getByCategoria(viewModel.categoria.getCategoriaId());
                        movRoomList = database.getMovimientoDao().getMovimientosCategoria(viewModel.categoria.getCategoriaId());
                        break;
                }

                //actualizar movimientosProg con la nueva subcategoria por defecto.
                for (DTMovimientoProgramado item : movProgramadoRoomList) {
                    item.setMovimientoProgramadoSubCategoriaId(realSubCategoriaId);
                    database.getScheduledMovementDao().update(new ScheduledMovement(item));
                }

                for (DTMovimiento item : movRoomList) {
                    item.setMovimientoSubCategoriaId(realSubCategoriaId);
                    database.getMovimientoDao().updateMovimiento(new MovimientoData(item));
                }

                if (AccessChecker.isPremium()) {
                    if (FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                        final String fsUserId = viewModel.fsUserId;

                        final BatchCompleteListener batchUpdateListener = new BatchCompleteListener(3);
                        final FirebaseFirestore fsDatabase = FirebaseFirestore.getInstance();
                        final WriteBatch fsBatch = fsDatabase.batch();

                        Date now = DateUtils.now();

                        // actualizar movimientosFS con la subcategoriaFS que corresponde.
                        for (DTMovimiento item : movRoomList) {
                            if (item.getMovimientoFSId() == null) {
                                continue;
                            }
                            DocumentReference movimientoFSRef = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "movimientos").document(item.getMovimientoFSId());

                            // The replacement subcategory must exist locally, because its
                            // Firestore id is copied into every movement document.
                            fsBatch.update(movimientoFSRef, "subCategoriaFSId", newSubCategoriaRoom.getSubCategoriaFSId());
                            fsBatch.update(movimientoFSRef, "movimientoFechaActualizacion", now);

                        }

                        //actualizar movimientosProgFS con la nueva subcategoriaFS.
                        for (DTMovimientoProgramado item : movProgramadoRoomList) {
                            if (item.getMovimientoProgramadoFSId() == null) {
                                continue;
                            }
                            DocumentReference movimientoProgramadoFSRef = CollectionRefs.subcollection(fsDatabase, "usuarios", fsUserId, "movimientos_programados").document(item.getMovimientoProgramadoFSId());

                            // Scheduled movements get only the new subcategory reference. No
                            // per-document time stamp is written for them, unlike movements.
                            fsBatch.update(movimientoProgramadoFSRef, "MovimientoProgSubCategoriaFSId", newSubCategoriaRoom.getSubCategoriaFSId());
                        }

                        DocumentReference usuariosCollection = fsDatabase.collection("usuarios").document(fsUserId);
                        // Both user-level times are written even when neither list had any cloud
                        // ids.
                        fsBatch.update(usuariosCollection, "lastUpdateMovProg", now);
                        fsBatch.update(usuariosCollection, "lastUpdateMovimientos", now);

                        fsBatch.commit().addOnCompleteListener(batchUpdateListener);
                    }
                }

                Toast.makeText(this, R.string.toast_desasignado, Toast.LENGTH_LONG).show();
                // Rebinding rebuilds the adapter, so the per-subcategory movement counts reflect
                // the reassignment.
                bindCategoria();
                break;
        }
    }

    @Override
    public final void onCategorySelected(DialogFragment dialog, int whichButton, int realSubCategoriaId, String nuevaSubcategoriaNombre, int parametroPadre) {

        // Stores the chosen subcategory for onConfirmacion(int) and dismisses the dialog instance
        // that was actually passed in.
        viewModel.nuevaSubCategoriaId = realSubCategoriaId;
        dialog.dismiss();
        // The message counts only movements, not scheduled ones, in the current scope. For
        // example, with modoBorrado 2 and 4 movements in the category, the message shows 4 and the
        // chosen name.
        int cantidadMovimientos = viewModel.modoBorrado == 2
                ? database.getMovimientoDao().countByCategoria(viewModel.categoria.getCategoriaId())
                : database.getMovimientoDao().countByIds(new int[]{viewModel.subCategoriaId});

        String mensaje = String.format(getResources().getString(R.string.confirmacion_subcategoria_movimientos), cantidadMovimientos, nuevaSubcategoriaNombre);
        String titulo = getResources().getString(R.string.dialogo_mensaje_confirmar_titulo);
        String boton = getResources().getString(R.string.boton_dialogo_cancelar);
        // The message, title and button fields are assigned directly before show, so they must be
        // set before the dialog displays.
        ConfirmacionDialog dialog_confirmacion = new ConfirmacionDialog(0);
        dialog_confirmacion.mensaje = mensaje;
        dialog_confirmacion.titulo = titulo;
        dialog_confirmacion.boton = boton;
        dialog_confirmacion.show(getSupportFragmentManager(),"Confirmar");

    }



    /**
     * Static, so it holds no reference to the activity. It only logs the batch outcome under the
     * tag LOGTEST.
     */
    public static final class SubCategoriaDeleteListener implements OnCompleteListener<QuerySnapshot> {
        public SubCategoriaDeleteListener() {

        }

        @Override
        public final void onComplete(@NonNull Task<QuerySnapshot> task) {
            // getException is null on success, so the success branch logs no throwable.
            if (task.isSuccessful()) {
                Log.w("LOGTEST", "Se completo getting documents.", task.getException());
            } else {
                Log.w("LOGTEST", "Error getting documents.", task.getException());
            }
        }
    }

    /**
     * Same behaviour as SubCategoriaDeleteListener. It is attached to the batch that
     * deleteCategoria commits.
     */
    public static final class CategoriaDeleteListener implements OnCompleteListener<QuerySnapshot> {
        public CategoriaDeleteListener() {

        }

        @Override
        public final void onComplete(@NonNull Task<QuerySnapshot> task) {
            if (task.isSuccessful()) {
                Log.w("LOGTEST", "Se completo getting documents.", task.getException());
            } else {
                Log.w("LOGTEST", "Error getting documents.", task.getException());
            }
        }
    }


}
