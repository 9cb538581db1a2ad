/*
 * Lets the user build, edit or delete a budget for one account and one month or year, made of
 * groups that each combine categories and subcategories with an amount. onCreate copies intent
 * extras into the PresupuestoViewModel, builds the group list and adapter through setupGroups, and
 * then lets the mode value choose between loading a stored budget (loadBudget), starting a blank
 * one (createBudget) or opening the period picker or the suggestion dialog. The dialogs this
 * activity implements report back into methods that change viewModel.grupos, and applyPercentage
 * rescales those groups from their original amounts. Saving goes through the menu: the header is
 * written to the local database, then saveGroups stores groups and items locally, with
 * saveToFirestore also mirroring them to Firestore for premium users that have a Firestore user
 * id. Nearly all state lives in viewModel fields, so grupoAdapter must exist before any method
 * reads grupoAdapter.grupos.
 */
package com.fentavo.expenless.Actividades;

import access.AccessChecker;

import app.remote.FirestoreDocumentLoader;

import tutorial.HelpSequence;
import tutorial.HelpTarget;
import tutorial.HelpTargetView;

import monthpicker.MonthPickerDialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTFSGrupoItems;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import listeners.MonthPickerListener;
import listeners.PercentSeekListener;
import listeners.PresupuestoObserver;
import listeners.SyncCompleteListener;

import app.adapters.PresupuestoGruposAdapter;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import dialogs.AddGroupDialog;
import dialogs.CategoryPickerDialog;
import dialogs.ConfirmacionDialog;
import dialogs.OpcionesDialog;
import dialogs.YearPickerDialog;

import app.finance.dao.PresupuestoGrupoRow;
import app.finance.dao.PresupuestoItem;
import app.finance.dao.PresupuestoRow;

import fsmodel.PresupuestoFsData;

import app.movements.BudgetSync;
import app.movements.MovimientoHelper;

import app.sync.BudgetRepository;
import app.sync.UserLoadListener;

import viewmodels.PresupuestoViewModel;

import analytics.AnalyticsLogger;

/**
 * Implements the listener interfaces of the dialogs it opens (category picker, group adding,
 * options, confirmation, calculator and year picker), so their results come back as calls on this
 * activity.
 */
public class ActivityAgregarPresupuesto extends AppCompatActivity
        implements CategoryPickerDialog.CategoryPickerListener,
                   AddGroupDialog.AddGroupListener,
                   OpcionesDialog.OpcionesDialogListener,
                   ConfirmacionDialog.ConfirmacionListener,
                   com.maltaisn.calcdialog.CalcDialog.CalcDialogCallback,
                   YearPickerDialog.YearPickerListener {

    /**
     * Holds the editing state the methods below share: period, mode, account, currency symbol, the
     * group list, its adapter and the calculator. It is obtained through ViewModelProvider, so it
     * outlives configuration changes, but onCreate reassigns several of its fields each time it
     * runs.
     */
    public PresupuestoViewModel viewModel;

    public static final int ZERO_INDEX = 0;
    /** The extras onCreate reads: budget granularity (1 yearly, 2 monthly), its year and month. */
    public static final String PRESUPUESTO_ANUAL_O_MENSUAL = "PresupuestoAnioOMes";
    public static final String PRESUPUESTO_ANIO = "PresupuestoAnioParametro";
    public static final String PRESUPUESTO_MES = "PresupuestoMesParametro";

    /**
     * View references assigned in onCreate; they are null until setContentView and the
     * findViewById calls there have run.
     */
    public TextView amountLabel;
    public RelativeLayout groupsLayout;
    public Button decreaseButton;
    public Button increaseButton;
    public SeekBar percentSeekBar;
    public TextView percentLabel;
    public TextView periodTypeLabel;
    public TextView periodLabel;
    public RecyclerView groupsRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presupuesto_agregar);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Habilitar el botón "Atrás" en la barra de herramientas
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        SharedPreferences sharedPreferences = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE);
        // The editor is only used at the end of the help block below, to clear the BudgetHelp
        // flag.
        SharedPreferences.Editor editor = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit();

        viewModel = new ViewModelProvider(this).get(PresupuestoViewModel.class);
        // The database must be attached before the account lookup further down, which reads
        // through it.
        viewModel.database = FinanzasDataBase.getDatabase(this);
        viewModel.fsUserId = sharedPreferences.getString("fsUserId", "");
        // Read from the same preference file as above, through the application; false when the key
        // is absent.
        viewModel.cuentasDistintaMoneda = ((ContextoAplicacion) this.getApplication()).getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).getBoolean("CuentasDistintaMoneda", false);

        // Crear el calculadora
        viewModel.calcDialog = new com.maltaisn.calcdialog.CalcDialog();
        // The calculator is created once per onCreate and reused; onCategoriesPicked shows it only
        // when it is not already added.
        FinanzasUtil.configureCalc(viewModel.calcDialog.getSettings(), true, BigDecimal.ZERO);


        //*** Recoger los valores pasados por parametro
        Intent intent = getIntent();
        // These literal keys are the values of PRESUPUESTO_ANUAL_O_MENSUAL, PRESUPUESTO_ANIO and
        // PRESUPUESTO_MES. Without extras the budget is monthly (2) and year and month are 0;
        // modes 2, 4, 5 and 1 copy these values into the period unchanged.
        viewModel.granularidad = intent.getIntExtra("PresupuestoAnioOMes", 2);
        viewModel.anioParametro = intent.getIntExtra("PresupuestoAnioParametro",0);
        viewModel.mesParametro = intent.getIntExtra("PresupuestoMesParametro",0);
        viewModel.cuentaParametro = intent.getIntExtra("PresupuestoCuentaParametro",0);

        /** Seteo cuenta actual por ser optativa, sino toma la actual */
        if(viewModel.cuentaParametro != 0){
            viewModel.cuentaId = viewModel.cuentaParametro;
        }else{
            viewModel.cuentaId = ((ContextoAplicacion) getApplication()).getSelectedAccountIds()[0];
        }

        // 0 when no budget is being edited; only the edit branch of the mode switch uses it, and
        // onCreateOptionsMenu reads the same extra to hide the delete item.
        final int presupuestoId = intent.getIntExtra("parametroPresupuestoEditar",0);

        // MODO
        viewModel.modo = intent.getIntExtra("parametroPresupuestoModo", 3);

        // Views
        periodTypeLabel = findViewById(R.id.periodTypeTextView);
        periodLabel = findViewById(R.id.dateTextView);
        percentSeekBar = findViewById(R.id.percentageSeekBar);
        percentLabel = findViewById(R.id.percentageTextView);
        groupsLayout = findViewById(R.id.layoutGruposPresupuesto);
        // The decrease control is the view with id addButton and the increase control the one with
        // id button.
        decreaseButton = findViewById(R.id.addButton);
        increaseButton = findViewById(R.id.button);
        amountLabel = findViewById(R.id.textView);

        // Hidden while the screen is set up and made visible again near the end of onCreate.
        groupsLayout.setVisibility(View.GONE);

        viewModel.grupos = new ArrayList<>();

        groupsRecycler = findViewById(R.id.grupos_presupuesto_rv);

        // ---------------------------------------------------------------------------------------
        FloatingActionButton addGroup = findViewById(R.id.addGroup);

        // Moneda
        viewModel.accountIds = new int[]{viewModel.cuentaId};
        // Requires that getDtById returns an account and that its currency exists; otherwise the
        // chained getters fail before the screen is ready.
        DTCuenta cuenta = viewModel.database.getCuentaDao().getDtById(viewModel.cuentaId);
        viewModel.monedaSimbolo = viewModel.database.getCurrencyDao().getCurrencyById(cuenta.getCuentaMonedaId()).getMonedaSimbolo();

        // Configurar visibilidad del selector
        viewModel.mostrarSelectorFecha = false;

        // Tipo de presupuesto
        periodTypeLabel.setOnClickListener(view -> {
            String opcion = getResources().getString(R.string.presupuesto_mensual);
            viewModel.mostrarSelectorFecha = true;
            viewModel.accion = 0;
            showPeriodPicker();
        });

        // Fecha
        periodLabel.setOnClickListener(view -> {
            getResources().getString(R.string.presupuesto_mensual);
            viewModel.mostrarSelectorFecha = true;
            viewModel.accion = 0;
            showPeriodPicker();
        });


        // Seteo el monto inicial en un texto
        amountLabel.setText("0" + viewModel.monedaSimbolo);

        /**
         * Configurar el botón para disminuir el porcentaje
         */
        decreaseButton.setOnClickListener(view -> {
            int percentage = percentSeekBar.getProgress();
            percentage--;
            percentage -= 100;
            percentLabel.setText(percentage + "%");
            applyPercentage(percentage);
            percentSeekBar.setProgress(percentSeekBar.getProgress() - 1);
        });

        /**
         * Configurar el botón para aumentar el porcentaje
         */
        increaseButton.setOnClickListener(view -> {
            int percentage = percentSeekBar.getProgress();
            percentage++;
            percentage -= 100;
            percentLabel.setText(percentage + "%");
            applyPercentage(percentage);
            percentSeekBar.setProgress(percentSeekBar.getProgress() + 1);
        });


        /**
         * LISTENER AGREGAR GRUPO
         */
        addGroup.setOnClickListener(view -> {

            showCategoryPicker(0);

        });



        // Builds the adapter from the still empty list before any mode branch runs, so handlers
        // and callbacks can rely on grupoAdapter.
        setupGroups(viewModel.grupos);

        //---------------------------------------------------------

        switch (viewModel.modo) {

            // Editar un presupuesto existente
            case 2:

                // Edit: the period comes from the extras and is shown right away; loadBudget then
                // fills the budget and its groups later through the LiveData observer.
                viewModel.mes = viewModel.mesParametro;
                viewModel.anio = viewModel.anioParametro;
                updatePeriodLabel();

                // Cargo el presupuesto
                loadBudget(presupuestoId,true);
                break;

            // Presupuesto nuevo
            case 4:

                viewModel.mes = viewModel.mesParametro;
                viewModel.anio = viewModel.anioParametro;

                // createBudget copies viewModel.mes and anio, so they are set first; setupGroups
                // then rebuilds the adapter from viewModel.grupos.
                createBudget();

                updatePeriodLabel();

                setupGroups(viewModel.grupos);

                break;

            // Esquema del presupuesto anterior
            case 5:

                // Copy: a blank budget for the passed period is created and the period picker
                // opens with mostrarSelectorFecha false.
                getResources().getString(R.string.copiar_presup_anterio);
                viewModel.mes = viewModel.mesParametro;
                viewModel.anio = viewModel.anioParametro;
                createBudget();
                updatePeriodLabel();

                viewModel.mostrarSelectorFecha = false;
                showPeriodPicker();
                setupGroups(viewModel.grupos);

                break;

            // Presupuesto vacio
            case 3:

                // Empty: the period defaults to the current month and year. One is added to the
                // month, matching showPeriodPicker, which subtracts one again for the month
                // picker.
                viewModel.mes = DateUtils.getMonth(Calendar.getInstance().getTime())+1;
                viewModel.anio = DateUtils.getYear(Calendar.getInstance().getTime());
                createBudget();
                updatePeriodLabel();

                // With the flag set, a budget later loaded by showLoadedBudget replaces the period
                // and locks the type label.
                viewModel.mostrarSelectorFecha = true;
                showPeriodPicker();

                break;

            // Presupuesto basico
            case 1:

                // Basic: after the period is set, showConfirmation builds suggested groups from
                // this account's budgets of the same granularity and shows the confirmation
                // dialog.
                getResources().getString(R.string.presupuesto_basico);

                createBudget();

                viewModel.mes = viewModel.mesParametro;
                viewModel.anio = viewModel.anioParametro;

                updatePeriodLabel();
                showConfirmation();

                break;

        }

        //---------------------------------------------------------

        //**** CREAMOS LAS AYUDAS
        if(sharedPreferences.getBoolean("BudgetHelp", true)) {
            View[] vistas = {addGroup};
            int[] titulos = {
                    R.string.ayuda_boton_agregar,
                    R.string.ayuda_as_agregar};
            int[] descripciones = {
                    R.string.ayuda_boton_agregar_descripcion,
                    R.string.ayuda_as_agregar_descripcion};
            // A one-target sequence around the add-group button; only the first title and
            // description of each array are used.
            HelpSequence secuencia = new HelpSequence(this);
            View vista = vistas[0];
            String titulo = getString(titulos[0]);
            String descripcion = getString(descripciones[0]);
            HelpTarget objetivo = new HelpTargetView(vista, titulo, descripcion);
            objetivo.outerCircleColorRes = 2131099994;
            objetivo.targetCircleColorRes = 2131099975;
            objetivo.descriptionTextSize = 16;
            objetivo.drawShadow = false;
            objetivo.descriptionTextColorRes = 2131099978;
            objetivo.titleTextColorRes = 2131099978;
            secuencia.targets.add(objetivo);
            secuencia.continueOnCancel = true;
            secuencia.start();
            editor.putBoolean("BudgetHelp", false);
            editor.apply();
        }


        //obtengo las vistas
        final FloatingActionButton boton = addGroup;
        // Panel that the help view toggles; it starts invisible and its open state is tracked in
        // viewModel.ayudaVisible.
        final FrameLayout panel = findViewById(R.id.content_setcategory);
        panel.setVisibility(View.INVISIBLE);

        View ayudaBudget = findViewById(R.id.help_budget);
        // Opening slides the panel up from its own height into place and hides the add button;
        // closing slides it back down and shows the button. setFillAfter keeps each view at its
        // animation's end position.
        ayudaBudget.setOnClickListener(view -> {

            if(!viewModel.ayudaVisible){
                panel.setVisibility(View.VISIBLE);

                float moveUp = panel.getHeight();

                TranslateAnimation animation = new TranslateAnimation(0, 0, moveUp, 0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                panel.startAnimation(animation);

                boton.setVisibility(View.GONE);
                float moveDown =  panel.getHeight();
                // For a 300 px panel and a 56 px button, the button moves from 300 to 356 px below
                // its place.
                float moveDownAdicional = (panel.getHeight() + boton.getHeight());
                TranslateAnimation animation1 = new TranslateAnimation(0, 0, moveDown, moveDownAdicional);
                animation1.setDuration(500);
                animation1.setFillAfter(true);
                boton.startAnimation(animation1);

            }else{

                panel.setVisibility(View.INVISIBLE);
                float moveUp = panel.getHeight();
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, moveUp);
                animation.setDuration(500);
                animation.setFillAfter(true);
                panel.startAnimation(animation);

                boton.setVisibility(View.VISIBLE);
                float moveDown =  panel.getHeight();
                TranslateAnimation animation1 = new TranslateAnimation(0, 0, moveDown, 0);
                animation1.setDuration(500);
                animation1.setFillAfter(true);
                boton.startAnimation(animation1);
                animation1.setDuration(500);
                animation1.setFillAfter(true);

            }
            // Flipped only after the animations start, so the branch above reads the state from
            // before this click.
            viewModel.ayudaVisible = !viewModel.ayudaVisible;

        });
        // Made visible here regardless of the group count; updateEmptyState sets it again on the
        // next group change.
        groupsLayout.setVisibility(View.VISIBLE);

        // Tratamiento de la Seekbar
        percentSeekBar.setOnSeekBarChangeListener(new PercentSeekListener(this));

        int coloStatusbar = R.color.colorPrimaryDark;
        int colorNavigationbar = R.color.colorPrimaryDark;

        FinanzasUtil.applyStatusBarTheme(coloStatusbar, colorNavigationbar, getWindow(), getSupportActionBar(), getApplicationContext());
    }


    // Carga los datos del presupuesto.

    public final void loadBudget(int budgetId, boolean cargarGrupos) {

        PresupuestoViewModel vm = viewModel;
        String fsUserId = vm.fsUserId;
        BudgetRepository repo = vm.repository;

        LiveData<DTPresupuesto> budgetLiveData = repo.budgetDao.getPresupuestoLiveData(budgetId);

        // Carga de Firestore si es necesario
        if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(fsUserId) && budgetLiveData.getValue() != null) {
            DTPresupuesto budget = budgetLiveData.getValue();

            UserLoadListener listener = new UserLoadListener(
                    repo,
                    fsUserId,
                    budget
            );

            FirestoreDocumentLoader.load(fsUserId, listener);
        }

        // Guarda el LiveData en el ViewModel
        vm.presupuestoLiveData = budgetLiveData;

        // Observa el LiveData
        budgetLiveData.observe(this, new PresupuestoObserver(this, cargarGrupos, budgetId));
    }

    /**
     * Actualiza el presupuesto cargado con sus grupos e items y los muestra.
     */
    public final void showLoadedBudget() {

        PresupuestoViewModel vm = viewModel;
        DTPresupuesto presu = vm.presupuesto;
        if (presu != null) {
            // PresupuestoFuera, PresupuestoResto and PresupuestoTotal are reset whenever a budget
            // is present, even if no groups are assigned afterwards.
            BigDecimal cero = BigDecimal.ZERO;
            presu.setPresupuestoFuera(cero);
            presu.setPresupuestoResto(cero);
            presu.setPresupuestoTotal(cero);
            if (vm.presupuestoLiveData != null) {
                LiveData<List<DTPresupuestoGrupo>> gruposData = vm.gruposLiveData;
                if (gruposData != null && vm.itemsLiveData != null) {
                    List<DTPresupuestoGrupo> listaGrupos = gruposData.getValue();
                    List<DTPresupuestoGrupoItem> listaItems = vm.itemsLiveData.getValue();
                    if (listaGrupos != null && listaItems != null) {
                        // The group list is handed to BudgetSync.assignItemsToGroups together with
                        // the items and then set as the budget's group list.
                        BudgetSync.assignItemsToGroups(listaGrupos, listaItems);
                        presu.setPresupuestoGruposMonto(listaGrupos);
                    }
                }
            }
        }
        vm.presupuesto = presu;

        LiveData<List<DTPresupuestoGrupo>> gruposData = viewModel.gruposLiveData;
        // Only a budget with at least one group and one item replaces viewModel.grupos and
        // rebuilds the adapter; otherwise the current groups stay.
        if (gruposData != null && gruposData.getValue() != null && viewModel.gruposLiveData.getValue().size() > 0) {
            LiveData<List<DTPresupuestoGrupoItem>> itemsData = viewModel.itemsLiveData;
            if (itemsData != null && itemsData.getValue() != null && viewModel.itemsLiveData.getValue().size() > 0) {
                viewModel.grupos = viewModel.presupuesto.getPresupuestoGruposMonto();
                // When the selector flag is set, the stored budget's year and month take over and
                // the type label is disabled.
                if (viewModel.mostrarSelectorFecha) {
                    viewModel.anio = viewModel.presupuesto.getPresupuestoAnio();
                    viewModel.mes = viewModel.presupuesto.getPresupuesotMes();
                    updatePeriodLabel();
                    periodTypeLabel.setEnabled(false);
                }
                SharedPreferences sharedPreferences = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE);
                // The adjust-help flag is only cleared here; nothing in this method shows that
                // help.
                if (sharedPreferences.getBoolean("BudgetAdjustHelp", true)) {
                    sharedPreferences.edit().putBoolean("BudgetAdjustHelp", false).apply();
                }
                setupGroups(viewModel.grupos);
            }
        }
    }

    /**
     * Local rows are written first by saveGroups, which assigns the group and item ids that
     * collectGrupoItems and the fs id updates below rely on. The batch then holds the budget
     * document, one document per group under grupos_presupuesto and one per item under
     * items_presupuesto, plus the account's lastUpdatePresupuesto field.
     */
    public final void saveToFirestore(DTPresupuesto presu) {

        // Recogemos los datos
        saveGroups(presu.getPresupuestoId());
        ArrayList<DTFSGrupoItems> detalle = BudgetSync.collectGrupoItems(this, viewModel.grupoAdapter.grupos);

        // Recupero la cuenta del presupuesto y aprovecho para obtener su id de firestore
        DTCuenta cuenta = viewModel.database.getCuentaDao().getDtById(presu.getPresupuestoCuentaId());
        // Copied into fsPresupuesto.cuentaFSId below, so the remote budget refers to its account
        // by Firestore id.
        presu.setPresupuestoCuentaFSId(cuenta.getCuentaFSId());
        presu.setPresupuestoFechaActualizado(viewModel.presupuesto.getPresupuestoFechaActualizado());

        int modo = viewModel.modo;
        String fsUserId = viewModel.fsUserId;

        // Clase para los mensajes.
        LogCompletionListener listener = new LogCompletionListener();

        // Iniciamos la base de firestore
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        WriteBatch batch = firestore.batch();

        // Plain field copy of the header; toMap turns it into the document written below.
        PresupuestoFsData fsPresupuesto = new PresupuestoFsData();
        fsPresupuesto.descripcion = presu.getPresupuestoDescripcion();
        fsPresupuesto.fechaCreacion = presu.getPresupuestoFechaCreacion();
        fsPresupuesto.granularidad = presu.getPresupuestoGranularidad();
        fsPresupuesto.fecha = presu.getPresupuestoFecha();
        fsPresupuesto.anio = presu.getPresupuestoAnio();
        fsPresupuesto.mes = presu.getPresupuesotMes();
        fsPresupuesto.cuentaFSId = presu.getPresupuestoCuentaFSId();
        fsPresupuesto.fechaActualizado = presu.getPresupuestoFechaActualizado();
        fsPresupuesto.fsId = presu.getPresupuestoFSId();

        DTFSGrupoItems grupoItem;
        DTPresupuestoGrupoItem detalleGrupo;
        DocumentReference presupuestoFsRef = null;

        // Obtenemos la base de datos
        FinanzasDataBase db = FinanzasDataBase.getDatabase(this);

        // Cuenta del usuario
        DocumentReference cuentaFS = firestore.collection("usuarios").document(fsUserId);

        // Editing reuses the budget's existing document id; if that id is null no budget, group or
        // item document is written, and the commit then carries an empty batch.
        if (modo == 2) {

            //------------------------------------------
            // Agregamos el presupuesto general
            //----------------------------------------
            if (fsPresupuesto.fsId != null) {
                presupuestoFsRef = cuentaFS.collection("presupuestos").document(fsPresupuesto.fsId);
                batch.set(presupuestoFsRef, fsPresupuesto.toMap());
            }

            // No timo en cuenta los detalles si el fsId viene en nulo.
        } else {

            //------------------------------------------
            // Agregamos el presupuesto general
            //----------------------------------------
            presupuestoFsRef = cuentaFS.collection("presupuestos").document();
            batch.set(presupuestoFsRef, fsPresupuesto.toMap());

            // Actualizamos el id del presupuesto en la base
            db.getPresupuestoDao().setPresupuestoFSId(presu.getPresupuestoId(), presupuestoFsRef.getId());
        }

        // No timo en cuenta los detalles si el fsId viene en nulo.
        if (!(fsPresupuesto.fsId == null && modo == 2)) {


            //------------------------------------------
            // Agregamos el detalle por grupos
            //----------------------------------------
            for (int i = 0; i < detalle.size(); i++) {

                grupoItem = detalle.get(i);

                //***  Agregamos el Items
                DocumentReference grupoFSRef = presupuestoFsRef.collection("grupos_presupuesto").document();

                DTPresupuestoGrupo grupopresu = grupoItem.getPresupuestoGrupo();

                String grupoId = grupopresu.getDTGrupoFSId();
                String descripcionGrupo = grupopresu.getDTPresupuestoDescripcion();
                BigDecimal importeGrupo = grupopresu.getDTPresupuestoMonto();

                HashMap<String, Object> data = new HashMap<>();
                data.put("GrupoDescripcion", descripcionGrupo);
                // The amount is stored as text, e.g. a BigDecimal of 150.00 becomes "150.00".
                data.put("GrupoImporte", String.valueOf(importeGrupo));
                batch.set(grupoFSRef, data);

                // Actualizamos el id del item en la base
                db.getCategoriaDao().updateFsId(grupoItem.getGrupoId(), grupoFSRef.getId());

                for (int j = 0; j < grupoItem.getPresupuestoGrupoItems().size(); j++) {

                    detalleGrupo = grupoItem.getPresupuestoGrupoItems().get(j);

                    //***  Agregamos el Items
                    DocumentReference detalleFSRef = grupoFSRef.collection("items_presupuesto").document();

                    // Actualizamos el id del item en la base
                    db.getPresupuestoItemDao().updateFsId(detalleGrupo.getItemId(), detalleFSRef.getId());

                    String itemId = detalleGrupo.getItemFSId();
                    String subcatId = detalleGrupo.getItemSubcategoriaFSId();
                    String categoriaId = detalleGrupo.getItemCategoriaFSId();

                    HashMap<String, Object> dataItem = new HashMap<>();
                    dataItem.put("ItemSubcategoriaFSId", subcatId);
                    dataItem.put("ItemCategoriaFSId", categoriaId);
                    // Item documents carry only the subcategory and category Firestore ids read
                    // from the collected item.
                    batch.set(detalleFSRef, dataItem);

                }
            }

            // Se actualiza el ultima actualizacion.
            batch.update(cuentaFS, "lastUpdatePresupuesto", DateUtils.now());
        }

        // The commit runs asynchronously; the double cast attaches the QuerySnapshot-typed
        // listener, whose onComplete only reads isSuccessful and getException.
        batch.commit().addOnCompleteListener((OnCompleteListener<Void>) (OnCompleteListener) listener);

        // The activity finishes right after queuing the commit, without waiting for its outcome.
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Borra el presupuesto contenido en viewModel de la bd local y firestore
     */
    @Override
    public final void onConfirmacion(int year, boolean cancelledByUser) {

        if (cancelledByUser) {

            ArrayList<DTPresupuestoGrupo> listaGrupos = viewModel.database.getPresupuestoDao().getPresupuestosByAnio(viewModel.presupuesto.getPresupuestoId());
            ArrayList<DTPresupuestoGrupoItem> listaItems = viewModel.database.getCategoriaDao().getItemsByPresupuesto(viewModel.presupuesto.getPresupuestoId());

            //// eliminar grupos y items
            for (DTPresupuestoGrupo grupo : listaGrupos) {

                viewModel.database.getPresupuestoItemDao().deleteByGrupo(grupo.getDTGrupoId());
            }
            for (DTPresupuestoGrupo grupo : listaGrupos) {
                viewModel.database.getCategoriaDao().deleteById(grupo.getDTGrupoId());
            }

            // The header row is not deleted here: it is written back through replacePresupuesto
            // from the current budget object.
            PresupuestoRow presupase = new PresupuestoRow(viewModel.presupuesto);
            viewModel.database.getPresupuestoDao().replacePresupuesto(presupase);

            // Remote deletion only happens for premium users with a Firestore user id; local
            // deletion has already run either way.
            if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                BudgetSync.deleteFromFirestore(
                        viewModel.fsUserId,
                        viewModel.presupuesto.getPresupuestoFSId(),
                        listaGrupos,
                        listaItems,
                        new SyncCompleteListener(5) );
            }

            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Metodo para recoger el monto que fue modificado.
     */
    @Override
    public final void onValueEntered(int requestCode, BigDecimal amount) {

        // comprueba que el indice siga dentro de la lista de grupos
        if (viewModel.grupoIndex < viewModel.grupoAdapter.grupos.size()) {

            viewModel.grupoAdapter.grupos.get(viewModel.grupoIndex).setDTPresupuestoMonto(amount);
            viewModel.grupoAdapter.grupos.get(viewModel.grupoIndex).setDTPresupuestoMontoOriginal(amount);

            viewModel.grupoAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Metodo para cuando el Selector del año es OK
     */
    @Override
    public final void onYearSelected(int anio) {
        viewModel.anio = anio;
        updatePeriodLabel();
    }

    /**
     * Carga por confirmacion del usuario la sugerencia de presupuesto
     */
    public final void showConfirmation() {

        Date fecha_inicial;
        Date fecha_final;

        DTCuenta cuenta = FinanzasDataBase.getDatabase(this).getCuentaDao().getDtById(viewModel.cuentaId);
        // Refreshes the currency symbol from the account row itself.
        viewModel.monedaSimbolo = cuenta.getCuentaMonedaSimbolo();

        final ArrayList<ArrayList<DTFSGrupoItems>> gruposItems = new ArrayList<>();
        ArrayList<PresupuestoRow> presuencontrado = viewModel.database.getPresupuestoDao().findPresupuestosByCuenta(viewModel.granularidad, viewModel.cuentaId);

        for (PresupuestoRow presu : presuencontrado) {

            // Defaults to now for both ends, used as is when a stored granularity is neither 1 nor
            // 2.
            fecha_inicial = Calendar.getInstance().getTime();
            fecha_final = Calendar.getInstance().getTime();

            // Periodo del presupuesto: mes completo si es mensual, año completo si es anual.
            switch (presu.presupuestoGranularidad) {
                // Monthly: from day 1 of the budget's month to its last day, e.g. month 3 of year
                // Y covers the whole of March of Y.
                case 2:
                    fecha_inicial = DateUtils.createDate(1, presu.presupuestoMes, presu.presupuestoAnio);
                    fecha_final = DateUtils.getEndOfMonth(fecha_inicial,this);
                    break;
                case 1:
                    fecha_inicial = DateUtils.createDate(1, 1, presu.presupuestoAnio);
                    fecha_final = DateUtils.getEndOfYear(fecha_inicial);
                    break;
            }

            SharedPreferences prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE);
            // Transfers are excluded unless IncluirTransferencias is on; the flag reaches
            // queryMovimientos inverted.
            boolean includeTrans = prefs.getBoolean("IncluirTransferencias", false);
            List movimientos = MovimientoHelper.queryMovimientos(this, viewModel.accountIds, fecha_inicial, fecha_final,0, !includeTrans, false);

            // A new empty DTSubCategoria is passed along with the movements for this budget's year
            // and month.
            ArrayList<DTFSGrupoItems> items = BudgetSync.createGrupoItems(this, viewModel.cuentaId, viewModel.granularidad, presu.presupuestoAnio, presu.presupuestoMes, movimientos, new DTSubCategoria());

            gruposItems.add(items);

        }
        viewModel.gruposItems = gruposItems;
        viewModel.granularidadOriginal = viewModel.granularidad;
        // Crear y mostrar el diálogo
        ConfirmacionDialog confirmacionDialog = new ConfirmacionDialog();
        confirmacionDialog.show(getSupportFragmentManager(), "Confirmar");
    }

    /**
     * Metodo para el tratamiento de cuando se esta agregando para migrar los datos al RecyclerView.
     *
     * @param subCategorias La lista de subCategorias seleccionadas por separado.
     * @param categorias    La lista de categorias seleccionadas por separado.
     * @param index         Indice del grupo que se modifica, o nulo si se agrega un grupo.
     */
    @Override
    public final void onCategoriesPicked(Integer index, ArrayList<DTCategoria> categorias, ArrayList<DTSubCategoria> subCategorias) {


        Resources resources = getResources();

        String descripcion = "";
        int color = 0;

        ArrayList<Integer> colores = new ArrayList<>();
        ArrayList<Integer> iconos = new ArrayList<>();

        if (index != null) {

            for (DTSubCategoria subCategoria : subCategorias) {

                // Subcategory names come first, then category names, each followed by a slash:
                // subcategory A with category B gives A/B/.
                descripcion += subCategoria.getSubCategoriaNombre() + "/";

                // Color
                color = resources.getIdentifier(subCategoria.getSubCategoriaColor(), "color", getPackageName());
                colores.add(color);

                // icono
                int iconosub = resources.getIdentifier(subCategoria.getSubCategoriaIcono(), "drawable", getPackageName());

                iconos.add(iconosub);

            }

            for (DTCategoria categoria : categorias) {

                // descripcion
                descripcion += categoria.getCategoriaNombre() + "/";

                // color
                color = resources.getIdentifier(categoria.getCategoriaColor(), "color", getPackageName());
                colores.add(color);

                // icono
                int iconocat = resources.getIdentifier(categoria.getCategoriaIcono(), "drawable", getPackageName());
                iconos.add(iconocat);
            }

            viewModel.grupoAdapter.grupos.get(index).setColores(colores);
            viewModel.grupoAdapter.grupos.get(index).setIconos(iconos);
            viewModel.grupoAdapter.grupos.get(index).setDTPresupuestoDescripcion(descripcion);
            viewModel.grupoAdapter.grupos.get(index).setDTSubCategorias(subCategorias);
            viewModel.grupoAdapter.grupos.get(index).setDTCategorias(categorias);

        } else {

            //---------------------------------
            // AGREGO un grupo
            //--------------------------------

            switch (viewModel.modoAgrupacion) {

                // CONJUNTO ( TODOS JUNTOS )
                case 0:

                    for (DTSubCategoria subCategoria : subCategorias) {

                        // descripcion
                        descripcion += subCategoria.getSubCategoriaNombre() + "/";

                        // Color
                        color = resources.getIdentifier(subCategoria.getSubCategoriaColor(), "color", getPackageName());
                        colores.add(color);

                        // icono
                        int iconoSuga = resources.getIdentifier(subCategoria.getSubCategoriaIcono(), "drawable", getPackageName());


                        iconos.add(iconoSuga);

                    }

                    for (DTCategoria categoria : categorias) {

                        // descripcion
                        descripcion += categoria.getCategoriaNombre() + "/";

                        // color
                        color = resources.getIdentifier(categoria.getCategoriaColor(), "color", getPackageName());

                        colores.add(color);

                        // icono
                        int iconoCatego = resources.getIdentifier(categoria.getCategoriaIcono(), "drawable", getPackageName());
                        iconos.add(iconoCatego);

                    }


                    DTPresupuestoGrupo grupoAni = new DTPresupuestoGrupo(0, descripcion, 0, BigDecimal.ZERO, BigDecimal.ZERO);
                    grupoAni.setDTCategorias(categorias);
                    grupoAni.setDTSubCategorias(subCategorias);
                    grupoAni.setColores(colores);
                    grupoAni.setIconos(iconos);
                    viewModel.grupos.add(grupoAni);


                    break;

                // Un grupo por cada categoria o subcategoria
                case 1:


                    for (DTSubCategoria subCategoria : subCategorias) {

                        // descripcion
                        String descripcionNueva = subCategoria.getSubCategoriaNombre();

                        DTPresupuestoGrupo grupoCat = new DTPresupuestoGrupo(0, descripcionNueva, 0, BigDecimal.ZERO, BigDecimal.ZERO);
                        ArrayList<Integer> coloresSub = new ArrayList<>();
                        ArrayList<Integer> iconosSub = new ArrayList<>();

                        // Color
                        color = resources.getIdentifier(subCategoria.getSubCategoriaColor(), "color", getPackageName());
                        coloresSub.add(color);

                        // icono
                        int iconoSub = resources.getIdentifier(subCategoria.getSubCategoriaIcono(), "drawable", getPackageName());

                        iconosSub.add(iconoSub);

                        ArrayList<DTSubCategoria> subcateMiniLista = new ArrayList<>();
                        ArrayList<DTCategoria> categoMiniLista = new ArrayList<>();
                        subcateMiniLista.add(subCategoria);

                        grupoCat.setDTSubCategorias(subcateMiniLista);
                        grupoCat.setDTCategorias(categoMiniLista);
                        grupoCat.setColores(coloresSub);
                        grupoCat.setIconos(iconosSub);

                        viewModel.grupos.add(grupoCat);


                    }


                    for (DTCategoria categoria : categorias) {

                        // descripcion
                        String descripcionNueva = categoria.getCategoriaNombre();

                        DTPresupuestoGrupo grupoSub = new DTPresupuestoGrupo(0, descripcionNueva, 0, BigDecimal.ZERO, BigDecimal.ZERO);
                        ArrayList<Integer> coloresCat = new ArrayList<>();
                        ArrayList<Integer> iconosCat = new ArrayList<>();

                        // Color
                        color = resources.getIdentifier(categoria.getCategoriaColor(), "color", getPackageName());
                        coloresCat.add(color);

                        // icono
                        int iconoCate = resources.getIdentifier(categoria.getCategoriaIcono(), "drawable", getPackageName());
                        iconosCat.add(iconoCate);


                        ArrayList<DTCategoria> categoMiniLista = new ArrayList<>();
                        ArrayList<DTSubCategoria> subcateMiniLista = new ArrayList<>();
                        categoMiniLista.add(categoria);

                        grupoSub.setDTCategorias(categoMiniLista);
                        grupoSub.setDTSubCategorias(subcateMiniLista);
                        grupoSub.setColores(coloresCat);
                        grupoSub.setIconos(iconosCat);

                        // agrego grupo
                        viewModel.grupos.add(grupoSub);
                    }


                    break;
            }


            // verifico si cerre el calculator para abrirlo
            viewModel.grupoIndex = (viewModel.grupos.size() - 1);

            // configurar a la posicion
            if(!(viewModel.calcDialog.isAdded()))
            {
                AnalyticsLogger.logCalculatorOpen();
                viewModel.calcDialog.show(getSupportFragmentManager(), "calc_dialog"); // muestro el cuadro
            }
        }

        // Actualizo la interfaz
        viewModel.grupoAdapter.notifyDataSetChanged();

        updateEmptyState();


    }

    /**
     * Rutina que carga los grupos sugeridos a partir de los movimientos del periodo anterior.
     * @param context Actividad que se pasa al calculo de totales por categoria.
     * @param anio Año del presupuesto.
     * @param mes Mes del presupuesto.
     */
    public final void loadDefaultGroups(ActivityAgregarPresupuesto context, int anio, int mes, HashMap hashSubCat) {


        Date fecha_inicial;
        Date fecha_final;

        //Obtain the last movements
        if (viewModel.granularidad == 1) {
            // Si el presupeusto es anual obtengo el ultimo año completo si es mensual el último mes completo.
            fecha_inicial = DateUtils.addYears(-1, DateUtils.createMonthDate(1, anio));
            fecha_final = DateUtils.createMonthDate(1, anio);
        } else {
            fecha_inicial = DateUtils.createMonthDate(mes, anio);
            fecha_final = DateUtils.addDays(-1, DateUtils.addMonths(1, fecha_inicial));
        }

        List lastMovements = MovimientoHelper.queryMovimientos(this, viewModel.accountIds, fecha_inicial, fecha_final, -1, false, false);

        BigDecimal montoitem;

        // context and hashSubCat are only passed through to buildCategoryTotals.
        ArrayList<DTCategoriaMonto> categoriaMontos = MovimientoHelper.buildCategoryTotals(lastMovements,-1, false, true, false, context, hashSubCat);

        // no hay registros
        if (categoriaMontos.size() == 0) {

            String mensaje = viewModel.granularidad == 1 ? getResources().getString(R.string.texto_anual) + " " + getResources().getString(R.string.texto_no_presupuesto) :
                    getResources().getString(R.string.texto_mensual) + " " + getResources().getString(R.string.texto_no_presupuesto);

            Toast.makeText(getBaseContext(), mensaje, Toast.LENGTH_SHORT).show();

            viewModel.mostrarSelectorFecha = false;
            showPeriodPicker();
        } else {


            for (DTCategoriaMonto categoriaMonto : categoriaMontos) {

                montoitem = categoriaMonto.getCategoriaMonto();

                DTPresupuestoGrupo grupoCat = new DTPresupuestoGrupo(0, categoriaMonto.getCategoriaNombre(), 0, montoitem, BigDecimal.ZERO);
                ArrayList<DTCategoria> categoMiniLista = new ArrayList<>();
                // The group's single category is fetched by id; colour and icon come straight from
                // the totals row, not through getIdentifier.
                categoMiniLista.add(viewModel.database.getCategoriaDaoContract().findById(categoriaMonto.getCategoriaId()));

                ArrayList colores = new ArrayList<>();
                ArrayList iconos = new ArrayList<>();

                grupoCat.setDTCategorias(categoMiniLista);
                grupoCat.setDTPresupuestoDescripcion(categoriaMonto.getCategoriaNombre());

                colores.add(categoriaMonto.getCategoriaColor());
                grupoCat.setColores(colores);

                iconos.add(categoriaMonto.getCategoriaIcono());
                grupoCat.setIconos(iconos);

                viewModel.grupos.add(grupoCat);

            }
        }

        // Para acceder al grupo del adapter
        setupGroups(viewModel.grupos);


    }


    // Carga Porcentaje aplicado a la activity.
    public final void applyPercentage(int porcentaje) {

        BigDecimal cien = new BigDecimal(100);
        BigDecimal mumeroReferencia = BigDecimal.ZERO;
        BigDecimal numero = BigDecimal.ZERO;
        BigDecimal temporal = BigDecimal.ZERO;
        BigDecimal porcentajeAplicado = new BigDecimal(porcentaje);

        for (DTPresupuestoGrupo grupo : viewModel.grupos) {

            // Busco el monto que representa ese porcentaje.
            numero = mumeroReferencia.add(grupo.getDTPresupuestoMontoOriginal());
            mumeroReferencia = numero;
            temporal = grupo.getDTPresupuestoMontoOriginal().add(grupo.getDTPresupuestoMontoOriginal().multiply(porcentajeAplicado).divide(cien, RoundingMode.CEILING));
            grupo.setDTPresupuestoMonto(temporal);

        }
        BigDecimal multiplicar = mumeroReferencia.multiply(porcentajeAplicado);
        mumeroReferencia = multiplicar.divide(cien, RoundingMode.CEILING);
        // Negative totals already carry their minus sign, so only zero and positive values get a
        // plus: 0% shows +0.
        String signo = mumeroReferencia.compareTo(BigDecimal.ZERO) < 0 ? "" : "+";
        // intValue truncates toward zero before the label is built: a change of -19.95 shows as
        // -19.
        amountLabel.setText(signo + Math.round(mumeroReferencia.intValue()) + viewModel.monedaSimbolo);

        // Notificar al adaptador que los datos han cambiado
        viewModel.grupoAdapter.notifyDataSetChanged();
    }

    /**
     * Guarda los grupos obtenidos de la aplicacion.
     *
     * @param presupuestoId es el id del presupuesto.
     */
    public final void saveGroups(int presupuestoId) {

        long grupo_id = 0;

        /* limpio los subcategoria asociada al presupuesto */
        if (viewModel.modo == 2) {

            // ---------------------------------
            // Borramos  los grupos
            //----------------------------------
            ArrayList<DTPresupuestoGrupo> grupopresupuesto = viewModel.database.getPresupuestoDao().getPresupuestosByAnio(viewModel.presupuesto.getPresupuestoId());

            for (DTPresupuestoGrupo item : grupopresupuesto) {

                viewModel.database.getPresupuestoItemDao().deleteByGrupo(item.getDTGrupoId());

            }
            // ---------------------------------
            // Borramos  los items
            //----------------------------------
            for (DTPresupuestoGrupo item : grupopresupuesto) {
                viewModel.database.getCategoriaDao().deleteById(item.getDTGrupoId());
            }
        }

        // ---------------------------------
        // Recorremos todos los grupos
        //----------------------------------

        for (DTPresupuestoGrupo grupopresu : viewModel.grupoAdapter.grupos) {

            // Built for every group, but inserted only when the check below passes.
            PresupuestoGrupoRow detalleGrupoItem = new PresupuestoGrupoRow(presupuestoId, grupopresu.getDTPresupuestoMonto(), grupopresu.getDTPresupuestoDescripcion());

            // verifico los items los grupos si tiene por lo menos una subcategoria o categoria asociada.
            if (grupopresu.getDTSubCategorias().size() > 0 || grupopresu.getDTCategorias().size() > 0) {

                // Row ids come back as long and are narrowed to int for the data objects.
                grupo_id = viewModel.database.getCategoriaDao().insert(detalleGrupoItem);

                // actualizo el grupo para setearle el id
                grupopresu.setDTGrupoId((int) grupo_id);

                // ---------------------------------
                // Recorremos todas las subCategorias
                //----------------------------------
                for (DTSubCategoria subcategoriaId : grupopresu.getDTSubCategorias()) {

                    // Actualizacion de asociacion.
                    PresupuestoItem presupuesto_items_local = new PresupuestoItem((int) grupo_id, subcategoriaId.getSubCategoriaId(), null);// primero asociamos el presupuesto con la subCategoria
                    subcategoriaId.setItemId((int) viewModel.database.getPresupuestoItemDao().insert(presupuesto_items_local));// actualizo el id del item para guardarlo


                }

                // ---------------------------------
                // Recorremos todas las Categoria
                //----------------------------------
                for (DTCategoria categoriaId : grupopresu.getDTCategorias()) {

                    // Actualizacion de asociacion.
                    PresupuestoItem presupuesto_items_local = new PresupuestoItem((int) grupo_id, null, categoriaId.getCategoriaId());// primero asociamos el presupuesto con la categoria
                    categoriaId.setItemId((int) viewModel.database.getPresupuestoItemDao().insert(presupuesto_items_local));// actualizo el id del item para guardarlo


                }

            }


        }

    }

    /**
     * Metodo que carga un presupuesto manual o automatico para los nuevos o duplicados.
     */
    public final void createBudget() {

        Date timestamp = DateUtils.now();
        DTPresupuesto presupu = new DTPresupuesto();

        // Seteo el presupuesto para los nuevos
        presupu.setPresupuestoGranularidad(viewModel.granularidad);
        presupu.setPresupuesotMes(viewModel.mes);
        presupu.setPresupuestoAnio(viewModel.anio);
        Date fecha = Calendar.getInstance().getTime();
        presupu.setPresupuestoFecha(fecha);
        presupu.setPresupuestoFechaCreacion(fecha);
        presupu.setPresupuestoFechaActualizado(timestamp);
        presupu.setPresupuestoFecha(DateUtils.createMonthDate(viewModel.mes, viewModel.anio));
        presupu.setPresupuestoCuentaId(viewModel.cuentaId);

        presupu.setPresupuestoEsNuevo(true);
        viewModel.presupuesto = presupu;


    }

    /**
     * Metodo para carga los grupos
     */
    public final void setupGroups(List<DTPresupuestoGrupo> redibujar) {


        groupsRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        groupsRecycler.setLayoutManager(layoutManager);

        // RecyclerView recibe los datos del adapter
        viewModel.grupoAdapter = new PresupuestoGruposAdapter(this, redibujar, viewModel.monedaSimbolo, this);


        // Luego pido para que me muestre todo
        groupsRecycler.setAdapter(viewModel.grupoAdapter);


        viewModel.grupoAdapter.ownerRef = new OwnerRef(this);

        // Mira si hace falta mostrar la ayuda sobre hacer click en el importe
        updateEmptyState();


    }

    /**
     * Metodo para seleccion de Grupos.
     */
    public final void showCategoryPicker(int modo) {

        List<DTPresupuestoGrupo> data = viewModel.grupoAdapter.grupos;
        // Categorias/subcategorias ya agregadas en los grupos
        ArrayList<DTCategoria> categoriasSelecionadas = new ArrayList<>();
        ArrayList<DTSubCategoria> subcategoriasSeleccionada = new ArrayList<>();

        viewModel.modoAgrupacion = modo;

        /* Recorro los grupos existente para determinar que ya fueron tomadas */
        for (DTPresupuestoGrupo item : data) {
            for (DTSubCategoria subcategoria : item.getDTSubCategorias()) {
                subcategoriasSeleccionada.add(subcategoria);
            }
            for (DTCategoria categoria : item.getDTCategorias()) {
                categoriasSelecionadas.add(categoria);
            }
        }

        // mostrar picker --------------------------------------
        CategoryPickerDialog missiles = new CategoryPickerDialog(
                new ArrayList<>(),
                new ArrayList<>(),
                subcategoriasSeleccionada,
                categoriasSelecionadas
        );

        missiles.show(getSupportFragmentManager(), "missiles");


    }

    /**
     * Metodo para mostrar o ocultar la ayuda acerca del boton donde se toca para el monto.
     */
    public final void updateEmptyState() {

        RelativeLayout originalLayout = (RelativeLayout) findViewById(R.id.layout_help_click_monto);
        if (viewModel.grupoAdapter.grupos.size() > 0) {

            originalLayout.setVisibility(View.INVISIBLE);
            groupsLayout.setVisibility(View.VISIBLE);

        } else {

            originalLayout.setVisibility(View.VISIBLE);
            groupsLayout.setVisibility(View.GONE);

        }



    }



    /**
     * Monthly budgets get MonthPickerDialog with a zero-based month (mes 1 becomes 0) and a
     * MonthPickerListener; any other granularity gets the year picker, whose choice returns
     * through onYearSelected. The month listener is set after show, which only queues the fragment
     * transaction, so it is in place before the user can pick.
     */
    public final void showPeriodPicker() {

        if (viewModel.granularidad == 2) {
            MonthPickerDialog monthPickerDialog = MonthPickerDialog.newInstance(viewModel.mes - 1, viewModel.anio);
            monthPickerDialog.show(getSupportFragmentManager(), null);
            monthPickerDialog.listener = new MonthPickerListener(this,this);
        } else {
            YearPickerDialog yearPickerDialog = new YearPickerDialog();
            Bundle argumentos = new Bundle();
            argumentos.putInt("selected_year", viewModel.anio);
            yearPickerDialog.setArguments(argumentos);
            yearPickerDialog.show(getSupportFragmentManager(), "yearPicker");
        }

    }

    /**
     * Granularity 1 shows the yearly text and the bare year; any other value shows the monthly
     * text, and only granularity 2 adds the month name before the year. SimpleDateFormat is
     * lenient by default, so month 13 parses as January of the next year and month 0 as December
     * of the year before; a parse failure passes null to getMonthName.
     */
    public final void updatePeriodLabel() {
        // Etiqueta para el tipo de presupuesto
        String tipoPresupuesto = viewModel.granularidad == 1 ? getResources().getString(R.string.texto_anual) : getResources().getString(R.string.presupuesto_mensual);
        periodTypeLabel.setText(tipoPresupuesto);

        // Etiqueta para el período
        if (viewModel.granularidad == 2) {
            // Fecha de un año fijo solo para obtener el nombre del mes
            String fechaTexto = "2027/" + viewModel.mes + "/27";
            DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            Date fecha;
            try {
                fecha = format.parse(fechaTexto);
            } catch (ParseException ex) {
                ex.printStackTrace();
                fecha = null;
            }
            periodLabel.setText(DateUtils.getMonthName(fecha) + " " + viewModel.anio);
        } else {
            periodLabel.setText(String.valueOf(viewModel.anio));
        }
    }

    @Override
    public final void onAddGroupRequested(int i) {
        showCategoryPicker(i);
    }

    /**
     * Carga el presupuesto seleccionado si el modo o la accion lo requieren.
     */
    @Override
    public final void onSelectionChanged(int mes) {

        if (viewModel.modo == 1
                || viewModel.accion == 1) {
            loadBudget(mes, false);
        }

    }

    // buscar si existe en la bd.
    public final PresupuestoRow findOverlappingBudget(int cuentaId) {

        PresupuestoRow presupuesto = null;

        if (viewModel.granularidad == 1) {
            presupuesto = viewModel.database.getPresupuestoDao().findPresupuestoRowByCuenta(viewModel.anio, cuentaId);
        } else {
            presupuesto = viewModel.database.getPresupuestoDao().findPresupuesto(viewModel.mes, viewModel.anio, cuentaId);
        }

        /* si existe el presupuesto */
        if (presupuesto != null) {

            if (viewModel.modo == 2) {
                /* comparo si es el mismo que el seleccionado */
                return presupuesto.presupuestoId != viewModel.presupuesto.getPresupuestoId() ? presupuesto : null;
            } else {
                return presupuesto;
            }

        } else {
            return null;
        }
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // agrego items dependiendo del tipo de carga.
        Intent intent = getIntent();
        int presupuestoId = intent.getIntExtra("parametroPresupuestoEditar", 0);

        getMenuInflater().inflate(R.menu.menu_presupuesto, menu);
        MenuItem itemBorrar = menu.findItem(R.id.action_delete);
        if (presupuestoId == 0) {
            itemBorrar.setVisible(false);
        }
        return true;

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        PresupuestoRow presupuestoLocal;

        String titulo;
        String texto;
        String accion;
        OpcionesDialog confirmacion;

        // Home leaves with RESULT_OK without saving.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
        } else if (item.getItemId() == 2131361885) {

            // accion 1 makes onSelectionChanged load the budget that gets selected;
            // showConfirmation then gathers suggestions and opens the confirmation dialog.
            viewModel.accion = 1;
            showConfirmation();

        } else if (item.getItemId() == R.id.action_duplicate) {

            /* verifica que exista al menos un registro todavia en pantalla
             * table */
            if (viewModel.grupoAdapter.grupos.size() > 0) {

                /* verifica si existe en el mismo mes del año otro presupuesto para la misma cuenta*/
                if (findOverlappingBudget(viewModel.cuentaId) == null) {

                    // Timestamp de hoy .
                    final Date timestamp = DateUtils.now();

                    int idIngresado;

                    /* Si ya existe el presupuesto lo modifico ( tomo como referencia el mes y el año recuperado del fragmento anterior) */
                    if (viewModel.modo == 2) {

                        idIngresado = viewModel.presupuesto.getPresupuestoId();

                        // Actualizo la cabecera
                        presupuestoLocal = new PresupuestoRow(viewModel.presupuesto);
                        presupuestoLocal.presupuestoMes = viewModel.mes;
                        presupuestoLocal.presupuestoAnio = viewModel.anio;
                        presupuestoLocal.presupuestoFechaActualizado = timestamp;


                        viewModel.presupuesto.setPresupuestoFechaActualizado(timestamp);
                        viewModel.database.getPresupuestoDao().updatePresupuesto(presupuestoLocal);


                        // Sino se crea un nuevo presupuesto
                    } else {

                        createBudget();
                        // The id returned by the insert becomes the budget's id below.
                        idIngresado = (int) viewModel.database.getPresupuestoDao().insertPresupuesto(new PresupuestoRow(viewModel.presupuesto));
                    }

                    viewModel.presupuesto.setPresupuestoId(idIngresado); // recupero el mismo al ya ser insertado o actualizado

                    viewModel.presupuesto.setPresupuestoId(idIngresado);

                    AnalyticsLogger.logEvent("budget_added");
                    AnalyticsLogger.logBudgetSaved();
                    AnalyticsLogger.requestReview(this, 800);


                    // Premium users with a Firestore user id go through saveToFirestore, which
                    // also saves groups locally and finishes the activity; everyone else only gets
                    // saveGroups.
                    if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {

                        // Si de edita se encarga de borrar grupos y items del presupuesto.
                        if(viewModel.modo == 2){


                            // Recogemos los datos
                            DTPresupuesto presu = viewModel.presupuesto;
                            // Read before saveToFirestore runs, since its saveGroups call deletes
                            // these local rows in edit mode.
                            ArrayList<DTPresupuestoGrupo>  vectorGrupo = viewModel.database.getPresupuestoDao().getPresupuestosByAnio(presu.getPresupuestoId());
                            ArrayList<DTPresupuestoGrupoItem>  detallePresupuesto = viewModel.database.getCategoriaDao().getItemsByPresupuesto(presu.getPresupuestoId());

                            // Clase para los mensajes.
                            SyncCompleteListener deleteCompleteListener = new SyncCompleteListener(5);

                            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                            WriteBatch deleteBlockBatch = firestore.batch();

                            // Borro primero el detalle
                            for (DTPresupuestoGrupoItem detalle : detallePresupuesto) {

                                // Obtengo el id del grupo en fs no se puede trabajar si el id del detalle no esta con un valor de fs
                                if (detalle.getItemGrupoFSId() != null && detalle.getItemFSId() != null) {

                                    DocumentReference sfDocRef = firestore.collection("usuarios")
                                            .document(viewModel.fsUserId)
                                            .collection("presupuestos").document(presu.getPresupuestoFSId())
                                            .collection("grupos_presupuesto")
                                            .document(detalle.getItemGrupoFSId())
                                            .collection("items_presupuesto").document(detalle.getItemFSId());

                                    deleteBlockBatch.delete(sfDocRef);
                                }

                            }

                            // Borro luego los grupos
                            for (DTPresupuestoGrupo grupo : vectorGrupo) {

                                if(grupo.getDTGrupoFSId() != null) {
                                    DocumentReference sfDocRef = firestore.collection("usuarios")
                                            .document(viewModel.fsUserId)
                                            .collection("presupuestos").document(presu.getPresupuestoFSId())
                                            .collection("grupos_presupuesto").document(grupo.getDTGrupoFSId());

                                    deleteBlockBatch.delete(sfDocRef);
                                }
                            }
                            // This delete batch is committed on its own, before saveToFirestore
                            // builds and commits a second batch with the new documents.
                            deleteBlockBatch.commit().addOnCompleteListener((OnCompleteListener<Void>) (OnCompleteListener) deleteCompleteListener);

                            saveToFirestore(presu);

                        }else{// si es nuevo

                            saveToFirestore(viewModel.presupuesto);
                        }

                    } else {

                        // Grabamos los grupos en la base de datos local
                        saveGroups(idIngresado);
                        ActivityAgregarPresupuesto.this.setResult(RESULT_OK);
                        finish();

                    }


                } else {

                    Toast.makeText(ActivityAgregarPresupuesto.this, R.string.presupuesto_mismo_mes, Toast.LENGTH_SHORT).show();

                }

            } else {

                Toast.makeText(ActivityAgregarPresupuesto.this, R.string.textocategoriafavor, Toast.LENGTH_SHORT).show();

            }


            /***********************************************************
                                      BORRAR PRESUPUESTO VIEW
             ***********************************************************/

        } else if (item.getItemId() == R.id.action_delete) {

            titulo = getResources().getString(R.string.borrar_presupuesto);
            texto = getResources().getString(R.string.mensajeborrapresupuesto);
            accion = getResources().getString(R.string.textoborrar);
            // Only opens the dialog; nothing is deleted in this branch.
            confirmacion = new OpcionesDialog(0, titulo, texto, accion);
            confirmacion.show(getSupportFragmentManager(), "Confirmar");

        } else if (item.getItemId() == R.id.action_budget_save) {

            // Sets accion to 2 and opens the period picker with mostrarSelectorFecha false;
            // nothing is saved directly here.
            viewModel.accion = 2;
            viewModel.mostrarSelectorFecha = false;
            showPeriodPicker();


        }

        return super.onOptionsItemSelected(item);
    }

}
