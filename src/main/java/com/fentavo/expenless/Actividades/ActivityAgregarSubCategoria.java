/*
 * Screen for creating a subcategory under a category or editing an existing one: the user types a
 * name, picks an icon from one of two icon sets and picks a colour, and the result is saved to the
 * local database. The mode comes from the ParamSubCategoria extra. All working state lives in a
 * SubCategoriaViewModel, so a recreated activity keeps unsaved choices: the subcategory being
 * edited, its category, the chosen icon and colour resource ids, and the loaded typed arrays. The
 * icon grid, the chip group and the colour strip call back into onItemSelected, loadIconSet and
 * onColorPicked, which edit the view model's subcategory and the preview, while applyColors
 * repaints the screen. Pressing accept writes locally first, then, for premium users with a stored
 * Firestore user id and an already synced category, mirrors the category and subcategory in one
 * Firestore batch before closing.
 */
package com.fentavo.expenless.Actividades;

import access.AccessChecker;

import firestore.FieldMapBuilder;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import listeners.SyncCompleteListener;

import app.adapters.IconPickerAdapter2;
import app.adapters.TintableIconAdapter;

import app.util.FinanzasUtil;
import app.util.DateUtils;

import app.finance.dao.SubCategoria;

import mappers.CategoriaMontoComparator;

import dialogs.ConfirmDialogFragment;

import viewmodels.SubCategoriaViewModel;

/**
 * Acts as the callback target for the icon grid, the colour strip and the confirm dialog; each
 * callback edits viewModel.subCategoria in place, and nothing is persisted until the accept button
 * is pressed.
 */
public class ActivityAgregarSubCategoria extends AppCompatActivity implements TintableIconAdapter.IconTapListener,
        IconPickerAdapter2.IconSelectListener, ConfirmDialogFragment.ConfirmListener{

    /**
     * Comes from ViewModelProvider, so it survives configuration changes, which onCreate relies on
     * to restore unsaved choices after a rotation.
     */
    public SubCategoriaViewModel viewModel;

    public CircleImageView iconImage;

    /**
     * Shares viewModel.iconArray by reference, so loadIconSet must hand it the new array after
     * recycling the old one.
     */
    public TintableIconAdapter iconAdapter;

    public RecyclerView iconRecycler;
    public RecyclerView colorRecycler;

    public RelativeLayout topLayout, bottomLayout;

    public EditText nameInput;

    /**
     * Repaints the header, name field, footer, status bar and action bar with viewModel.colorRes;
     * the icon circle uses the light variant instead when the subcategory's icon is flagged
     * colourful. Call it whenever colorRes or colorLightRes change.
     */
    public final void applyColors(){

        topLayout.setBackgroundColor(this.getResources().getColor(viewModel.colorRes));
        nameInput.setBackgroundColor(this.getResources().getColor(viewModel.colorRes));
        bottomLayout.setBackgroundColor(this.getResources().getColor(viewModel.colorRes));
        if (viewModel.subCategoria.isSubCategoriaIconIsColorful()){
            iconImage.setCircleBackgroundColor(viewModel.resources.getColor(viewModel.colorLightRes));
        }else {
            iconImage.setCircleBackgroundColor(viewModel.resources.getColor(viewModel.colorRes));
        }

        int colorApp = viewModel.colorRes;
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),colorApp));
        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            // RELLENA EL COLOR DE FONDO DE LA BARRA CON EL COLOR DE LA CATEGORIA.
            actionBar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(colorApp)));
        }

    }

    /**
     * Swaps the icon grid between the two icon sets. A value of 1 selects the set that is tinted
     * except in dark mode and marks icons as not colourful; any other value selects the untinted
     * set and marks them colourful.
     */
    public final void loadIconSet(int iconSet){
        if (iconSet == 1) {
            // Only the view model flag changes here; the subcategory's own colourful flag follows
            // only when the user next taps an icon in onItemSelected.
            viewModel.iconColorful = false;
            viewModel.iconArray.recycle();
            viewModel.iconArray = viewModel.resources.obtainTypedArray(2130903363);
            iconAdapter.tinted = !viewModel.darkMode;
        }else {
            viewModel.iconColorful = true;
            viewModel.iconArray.recycle();
            viewModel.iconArray = viewModel.resources.obtainTypedArray(2130903364);
            iconAdapter.tinted = false;
        }
        // The adapter keeps its own reference, so it must be pointed at the new array before it is
        // told to rebind, or it would read the recycled one.
        iconAdapter.icons = viewModel.iconArray;
        iconAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(2131558432);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Returns the same instance after a rotation, so its fields may already be filled by an
        // earlier run of onCreate.
        viewModel = new ViewModelProvider(this).get(SubCategoriaViewModel.class);

        SharedPreferences sharedPref = this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        viewModel.darkMode = sharedPref.getBoolean("DarkMode", false);
        // Defaults to an empty string, which later turns off the Firestore sync through the
        // isNotEmpty check.
        viewModel.fsUserId = sharedPref.getString("fsUserId", "");

        Intent intent = this.getIntent();

        // A missing extra yields 0. A paramSubCategoria of 0 means a new subcategory (mode 1); any
        // other value is the id of one to edit (mode 2).
        viewModel.paramCategoria = intent.getIntExtra("ParamCategoria", 0);
        viewModel.paramSubCategoria = intent.getIntExtra("ParamSubCategoria", 0);
        viewModel.database = FinanzasDataBase.getDatabase(this);

        intent.getIntExtra("TipoCategoriaEgresoOIngreso", 1);

        topLayout = findViewById(R.id.topLayout);
        nameInput = findViewById(R.id.nameInput);
        bottomLayout = findViewById(R.id.bottomLayout);

        RelativeLayout iconArea = findViewById(R.id.iconLayout);
        Button botonAceptar = findViewById(R.id.aceptarButton);

        // Registered before mode is computed below, but viewModel.mode is read only at click time,
        // after onCreate has finished.
        botonAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String name = nameInput.getText().toString();

                // An empty name only shows a toast and keeps the screen open. Otherwise mode 1
                // inserts a new row and stores the returned row id, cast to int, on the
                // subcategory so the sync below can use it; mode 2 updates the existing row.
                if (name.equals("")){
                    Toast.makeText(
                                    ActivityAgregarSubCategoria.this,
                                    2131951753,
                                    Toast.LENGTH_LONG
                            ).show();
                } else {
                    //Objeto
                    viewModel.subCategoria.setSubCategoriaNombre( name );

                    //si es nuevo
                    if (viewModel.mode == 1) {

                        //insertar en la base de datos
                        viewModel.subCategoria.setSubCategoriaId(
                                (int) viewModel.database.getSubCategoriaDao().insert(
                                        new SubCategoria(viewModel.subCategoria)
                                )
                        );
                    }else{
                        //si no es nuevo, actualiza el objeto en la base de datos
                        viewModel.database.getSubCategoriaDao().update( new SubCategoria(viewModel.subCategoria) );
                    }

                    // Sync runs only for premium users with a stored user id, and further down
                    // only when the category already has a Firestore id; in every other case the
                    // subcategory is saved locally and the screen still closes.
                    if(AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)){

                        // Built after the local insert, so in mode 1 it carries the new local id
                        // that updateFsId needs.
                        DTSubCategoria sub = new DTSubCategoria(viewModel.subCategoria, viewModel.categoria);
                        int modo = viewModel.mode;
                        String usuarioId = viewModel.fsUserId;
                        DTCategoria categoriaSelect = viewModel.categoria;
                        SyncCompleteListener commitCompleteListener =
                                new SyncCompleteListener(0);

                        FirebaseFirestore db = FirebaseFirestore.getInstance();

                        // All writes below go into one batch, which Firestore applies atomically:
                        // either every write lands or none does.
                        WriteBatch batch = db.batch();

                        DocumentReference userIdRef = db.collection("usuarios").document(usuarioId);

                        if (categoriaSelect.getCategoriaFSId() != null){

                            DocumentReference categoryFSRef = userIdRef
                                    .collection("categorias").document(categoriaSelect.getCategoriaFSId());

                            //Crea referencia a la subcoleccion
                            CollectionReference subCategoriasRef = categoryFSRef
                                    .collection("subcategorias");

                            //Ingresa la categoria
                            Map<String, Object> dataCategoria = FieldMapBuilder.build(
                                    "categoriaNombre", categoriaSelect.getCategoriaNombre(),
                                    "categoriaDescripcion", categoriaSelect.getCategoriaDescripcion()
                            );
                            dataCategoria.put("categoriaIcono", categoriaSelect.getCategoriaIcono());
                            dataCategoria.put("categoriaIconIsColorful", categoriaSelect.isCategoriaIconIsColorful());
                            dataCategoria.put("categoriaColor", categoriaSelect.getCategoriaColor());
                            dataCategoria.put("categoriaColorLight", categoriaSelect.getCategoriaColorLight());
                            dataCategoria.put("categoriaSigno", categoriaSelect.getCategoriaSigno());
                            dataCategoria.put("categoriaTipo", categoriaSelect.getCategoriaTipo());
                            dataCategoria.put("categoriaExclude", categoriaSelect.isCategoriaExclude());
                            // set without merge replaces the whole category document with the
                            // fields listed above, so any field not listed would be dropped from
                            // it.
                            batch.set(categoryFSRef, dataCategoria);

                            FinanzasDataBase dbLocal = FinanzasDataBase.getDatabase(ActivityAgregarSubCategoria.this);

                            //Crea el mapa de datos
                            CategoriaMontoComparator subCategoriaComparator = new CategoriaMontoComparator();
                            // Copies the subcategory fields into the comparator, whose toMap
                            // result becomes the stored subcategory document.
                            subCategoriaComparator.nombre = sub.getSubCategoriaNombre();
                            subCategoriaComparator.descripcion = sub.getSubCategoriaDescripcion();
                            subCategoriaComparator.icono = sub.getSubCategoriaIcono();
                            subCategoriaComparator.iconIsColorful = sub.isSubCategoriaIconIsColorful();
                            subCategoriaComparator.color = sub.getSubCategoriaColor();
                            subCategoriaComparator.colorLight = sub.getSubCategoriaColorLight();
                            subCategoriaComparator.fsId = sub.getSubCategoriaFSId();
                            subCategoriaComparator.categoriaFsId = sub.getCategoriaFSId();
                            subCategoriaComparator.exclude = sub.isSubCategoriaExclude();

                            //Agrega la subcategoria al usuario.
                            if (modo == 1) {

                                //Agrega en el lote.
                                DocumentReference joeRef = subCategoriasRef.document(); // Create a new document with a random ID
                                // document() with no argument generates the id on the client, so
                                // it is known before the commit; updateFsId writes it to the local
                                // row right away, before the batch is committed.
                                batch.set(joeRef, subCategoriaComparator.toMap());

                                //Obtiene el id del nuevo documento.
                                String joeId = joeRef.getId();

                                //Agrega el ID del documento al objeto de la base de datos.
                                dbLocal.getSubCategoriaDao().updateFsId(sub.getSubCategoriaId(), joeId);
                            }else{

                                //Si la subcategoria fue agregada a firestore anteriormente...
                                if (sub.getSubCategoriaFSId() != null){

                                    //Agrega en el lote.
                                    DocumentReference joeRef = subCategoriasRef.document(sub.getSubCategoriaFSId());
                                    // An already synced subcategory overwrites its existing
                                    // document under its stored id, so no second document is
                                    // created.
                                    batch.set(joeRef, subCategoriaComparator.toMap());
                                }else{ //Sino...

                                    //Agrega en el lote.
                                    DocumentReference joeRef = subCategoriasRef.document(); // Create a new document with a random ID
                                    // An edited subcategory that was never synced is handled like
                                    // a new one: a fresh document id is generated and saved
                                    // locally.
                                    batch.set(joeRef, subCategoriaComparator.toMap());

                                    //Obtiene el id del nuevo documento.
                                    String joeId = joeRef.getId();

                                    //Agrega el ID del documento al objeto de la base de datos.
                                    dbLocal.getSubCategoriaDao().updateFsId(sub.getSubCategoriaId(), joeId);
                                }
                            }

                            // Unlike set, update fails if the user document does not exist, and
                            // inside a batch that failure cancels the category and subcategory
                            // writes too.
                            batch.update(userIdRef, "lastUpdateCategorias", DateUtils.now());

                            //Ejecuta el lote.
                            batch.commit().addOnCompleteListener(commitCompleteListener);
                        }
                    }

                    // Runs whether or not the sync branch ran, without waiting for the Firestore
                    // commit; only the commit listener sees its outcome.
                    ActivityAgregarSubCategoria.this.finish();
                }

            }
        });

        if(viewModel.paramSubCategoria != 0) {
            viewModel.mode = 2;
        }else{
            viewModel.mode = 1;
        }

        viewModel.resources = getResources();

        viewModel.resources.getDimensionPixelSize(2131166186);

        iconImage = findViewById(R.id.iconImage);

        // On recreation the view model still holds the previous subcategory and choices. They are
        // kept here because the code below reloads defaults and database values, and they are put
        // back afterwards so unsaved edits survive. On a first start retenida is null.
        DTSubCategoria retenida = viewModel.subCategoria;
        int iconRetenido = viewModel.iconRes;
        int colorRetenido = viewModel.colorRes;
        int colorLightRetenido = viewModel.colorLightRes;

        //Valores por defecto
        viewModel.iconRes = 2131231361;
        // Defaults for a new subcategory; in mode 2 they are replaced by ids resolved from the
        // stored names.
        viewModel.colorRes = 2131099918;
        viewModel.colorLightRes = 2131099893;

        Chip iconsChip = findViewById(R.id.iconsChip);

        viewModel.iconColorful = false;

        if(viewModel.mode == 1) {

            getSupportActionBar().setTitle(2131952810);

            viewModel.subCategoria = new DTSubCategoria();

            // Icon and colours are stored as resource entry names, not ids; mode 2 turns them back
            // into ids with getIdentifier.
            viewModel.subCategoria.setSubCategoriaIcono( getResources().getResourceEntryName(viewModel.iconRes) );
            viewModel.subCategoria.setSubCategoriaColor( getResources().getResourceEntryName(viewModel.colorRes) );
            viewModel.subCategoria.setSubCategoriaColorLight( getResources().getResourceEntryName(viewModel.colorLightRes) );
            viewModel.subCategoria.setSubCategoriaCategoriaId( viewModel.paramCategoria );
            viewModel.subCategoria.setSubCategoriaExclude(false);

            // Loaded so the Firestore sync can write the parent category and read its Firestore
            // id.
            viewModel.categoria = viewModel.database.getCategoriaDaoContract().findById( viewModel.paramCategoria );

            iconsChip.setChecked(true);
        } else {

            //Objeto
            viewModel.subCategoria = viewModel.database.getSubCategoriaDao().getById( viewModel.paramSubCategoria );
            viewModel.categoria = viewModel.database.getCategoriaDaoContract().findById( viewModel.subCategoria.getSubCategoriaCategoriaId() );

            // getIdentifier returns 0 when no resource has the stored name.
            viewModel.iconRes = getResources().getIdentifier(
                    viewModel.subCategoria.getSubCategoriaIcono(),
                    "drawable",
                    getPackageName()
            );
            viewModel.colorRes = getResources().getIdentifier(
                    viewModel.subCategoria.getSubCategoriaColor(),
                    "color",
                    getPackageName()
            );
            viewModel.colorLightRes = getResources().getIdentifier(
                    viewModel.subCategoria.getSubCategoriaColorLight(),
                    "color",
                    getPackageName()
            );

            nameInput.setText(viewModel.subCategoria.getSubCategoriaNombre());

            // The chip group listener is only registered further down, so checking a chip here
            // selects it without loading an icon set; the initial set is chosen later from
            // viewModel.iconColorful.
            if (viewModel.subCategoria.isSubCategoriaIconIsColorful()) {
                Chip colorfulIconsChip = findViewById(R.id.colorfulIconsChip);
                colorfulIconsChip.setChecked(true);
                viewModel.iconColorful = true;
            }else{
                iconsChip.setChecked(true);
            }
        }

        // Puts the retained state back over what was just loaded, so in mode 2 the database copy
        // gives way to the unsaved edits.
        if (retenida != null) {
            viewModel.subCategoria = retenida;
            viewModel.iconRes = iconRetenido;
            viewModel.colorRes = colorRetenido;
            viewModel.colorLightRes = colorLightRetenido;
        }

        iconImage.setImageResource(viewModel.iconRes);

        // Light colour behind colourful icons and main colour otherwise, matching applyColors.
        if (viewModel.subCategoria.isSubCategoriaIconIsColorful()){
            iconImage.setCircleBackgroundColor(viewModel.resources.getColor(viewModel.colorLightRes));
        }else {
            iconImage.setCircleBackgroundColor(viewModel.resources.getColor(viewModel.colorRes));
        }

        iconImage.setBorderWidth(0);

        ChipGroup chipGroup = findViewById(R.id.iconsChipGroup);
        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(ChipGroup group, int checkedId) {

                // Any other id, including the case where no chip is checked, is ignored.
                switch (checkedId) {
                    case R.id.colorfulIconsChip:
                        loadIconSet(2);
                        break;

                    case R.id.iconsChip:
                        loadIconSet(1);
                        break;
                }
            }
        });


        iconRecycler = findViewById(R.id.iconos_categoria);

        // Picks the initial set from the flag set above, the same way loadIconSet does: the
        // colourful set is never tinted, and the other set is tinted except in dark mode.
        if (viewModel.iconColorful){
            viewModel.iconArray = viewModel.resources.obtainTypedArray(2130903364);
            iconAdapter = new TintableIconAdapter(
                    this,
                    viewModel.iconArray,
                    false
            );
        }else{
            viewModel.iconArray = viewModel.resources.obtainTypedArray(2130903363);
            iconAdapter = new TintableIconAdapter(
                    this,
                    viewModel.iconArray,
                    !viewModel.darkMode
            );
        }

        // Six icons per row; the colour strip below is a single horizontal row.
        iconRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        iconRecycler.setAdapter(iconAdapter);

        colorRecycler = findViewById(R.id.colors);

        // Both colour arrays are read at the same index in onColorPicked, so entry n of the light
        // array must belong to entry n of the main one.
        viewModel.colorArray = viewModel.resources.obtainTypedArray(2130903354);
        viewModel.colorLightArray = viewModel.resources.obtainTypedArray(2130903355);

        colorRecycler.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));

        IconPickerAdapter2 colorAdapter = new IconPickerAdapter2(
                this,
                viewModel.colorArray
        );
        colorRecycler.setAdapter(colorAdapter);

        // Called last because it needs colorRes and colorLightRes in their final, possibly
        // restored, values.
        applyColors();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689481, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_global_delete) {
            // The dialog starts from the current exclude flag; its answer comes back through
            // onExcludeToggled.
            ConfirmDialogFragment encuestaDialogFragment = new ConfirmDialogFragment(viewModel.subCategoria.isSubCategoriaExclude());
            encuestaDialogFragment.show(getSupportFragmentManager(), "Confirmar");
        }

        // Up closes the screen without saving pending edits.
        if (item.getItemId() == android.R.id.home) {
            // Do something for the home/up button being pressed
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The int received is used directly as a drawable resource id, not as a list index. The
     * colourful flag is copied from the icon set currently shown, so switching chips without
     * tapping an icon leaves the saved flag unchanged.
     */
    @Override
    public final void onItemSelected(int position) {

        if (viewModel.iconColorful){
            viewModel.subCategoria.setSubCategoriaIconIsColorful(true);
        }else{
            viewModel.subCategoria.setSubCategoriaIconIsColorful(false);
        }

        viewModel.iconRes = position;
        iconImage.setImageResource(position);

        iconImage.setCircleBackgroundColor(viewModel.resources.getColor(viewModel.colorRes));
        if (viewModel.subCategoria.isSubCategoriaIconIsColorful()){
            iconImage.setCircleBackgroundColor(viewModel.resources.getColor(viewModel.colorLightRes));
        }else {
            iconImage.setCircleBackgroundColor(viewModel.resources.getColor(viewModel.colorRes));
        }

        // Stored by entry name, the form onCreate resolves back with getIdentifier.
        viewModel.subCategoria.setSubCategoriaIcono( getResources().getResourceEntryName(viewModel.iconRes) );

    }

    @Override
    public final void onColorPicked(int pickedColor) {

        // The picked position indexes both colour arrays in parallel; the entry names of the two
        // resources are what gets saved.
        viewModel.colorRes = viewModel.colorArray.getResourceId(pickedColor, 1);
        viewModel.colorLightRes = viewModel.colorLightArray.getResourceId(pickedColor, 1);

        iconImage.setImageResource(viewModel.iconRes);

        viewModel.subCategoria.setSubCategoriaColor( getResources().getResourceEntryName(viewModel.colorRes) );
        viewModel.subCategoria.setSubCategoriaColorLight( getResources().getResourceEntryName(viewModel.colorLightRes) );

        applyColors();
    }

    @Override
    public final void onExcludeToggled(boolean state) {
        // Only changes the in-memory subcategory; the flag is written when accept is pressed.
        viewModel.subCategoria.setSubCategoriaExclude(state);
    }

    /**
     * Recycles the three typed arrays. The view model outlives the activity, but onCreate obtains
     * fresh arrays on recreation, so the recycled ones are never read again.
     */
    @Override
    protected void onDestroy() {
        viewModel.iconArray.recycle();
        viewModel.colorArray.recycle();
        viewModel.colorLightArray.recycle();
        super.onDestroy();
    }

}
