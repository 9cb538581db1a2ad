/*
 * Lets the user create, edit, copy or delete a transfer between two accounts, set it up as a
 * recurring scheduled transfer, or change a single occurrence of a scheduled transfer through
 * exclusion records. onCreate copies intent extras and preferences into the
 * TransferenciaViewModel, which holds all screen state, then branches on viewModel.modo to load a
 * stored transfer, a scheduled template or an exclusion into the form. The account pickers,
 * calculator dialogs and exchange-rate dialog call back into the listener methods. Those methods
 * update the ViewModel and keep the destination amount derived from the origin amount and the
 * rate. saveTransfer validates the form and writes local rows through the FinanzasDataBase DAOs.
 * For premium users with a non-empty Firestore user id it also mirrors the change in a Firestore
 * WriteBatch before finishing, and onSaveRequested and onDeleteConfirmed do the same for
 * deletions.
 */
package com.fentavo.expenless.Actividades;

import access.AccessChecker;
import scheduled.MovementQuery;

import firestore.CollectionRefs;
import firestore.FieldMapBuilder;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMPExclusion;
import com.fentavo.expenless.TiposDatos.DTMoneda;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.maltaisn.calcdialog.CalcSettings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.maltaisn.calcdialog.CalcDialog;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import callbacks.AccountLoadCallback;
import callbacks.ExchangeRateObserver;
import listeners.SyncCompleteListener;

import app.finance.dao.ExclusionEntity;
import app.finance.dao.MovimientoData;
import app.finance.dao.TipoCambioEntity;
import app.finance.dao.TransferenciaRow;
import app.finance.dao.ScheduledMovement;
import java.util.Collections;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import exclusions.ExclusionFactory;

import app.div.ScheduledInsertHelper;

import serializers.MovProgSerializer;
import serializers.MovimientoFirestoreMapper;
import serializers.TransferenciaSerializer;


import dialogs.CuentaPickerDialog;
import dialogs.ConfirmDialog;
import dialogs.ConfirmOptionDialog;
import dialogs.ExchangeRateDialog;
import dialogs.OpcionesDialog;

import viewmodels.TransferenciaViewModel;

public class ActivityAgregarTransferencia extends AppCompatActivity implements CuentaPickerDialog.CuentaPickerListener, DatePickerDialog.OnDateSetListener, ConfirmOptionDialog.ConfirmOptionListener, ExchangeRateDialog.ExchangeRateListener, CalcDialog.CalcDialogCallback, ConfirmDialog.ConfirmDialogListener, OpcionesDialog.OpcionesDialogListener {
    public static final int DEFAULT_MODE = 0;


    /**
     * Local database obtained once in onCreate; every DAO call in this activity is a direct,
     * synchronous call made from onCreate or from a click or dialog callback, and returns its rows
     * or ids immediately.
     */
    public FinanzasDataBase database;

    //paso 7: Se crea un atributo que es una instancia de tu ViewModel
    public TransferenciaViewModel viewModel;

    /**
     * View references bound with findViewById in onCreate after setContentView; the listener
     * methods and saveTransfer read and write them, so none of those methods may run before
     * onCreate has bound these fields.
     */
    public EditText cuentaOrigenText;
    public EditText cuentaDestinoText;
    public TextView fechaText;

    public EditText descripcionInput;
    public EditText montoOrigenInput;
    public EditText montoDestinoInput;
    public ImageView cuentaOrigenIcon;
    public ImageView cuentaDestinoIcon;
    public CardView cuentaOrigenCard;
    public CardView cuentaDestinoCard;
    /**
     * Shows viewModel.tasaCambio through String.valueOf; a click opens ExchangeRateDialog instead
     * of relying on typing, and the chosen rate comes back through onExchangeRateEntered.
     */
    public EditText tipoCambioInput;
    public Button confirmButton;
    public TextView horaText;
    public EditText installmentsInput;
    public CheckBox scheduledCheckBox;
    public RelativeLayout scheduleLayout;
    /**
     * Frequency chips one to eight; the ChipGroup listener in onCreate maps chip k to
     * viewModel.frecuencia = k, and the scheduled-template branch checks chip k to show a stored
     * frequency k again.
     */
    public Chip chipFrequency1;
    public Chip chipFrequency2;
    public Chip chipFrequency3;
    public Chip chipFrequency4;
    public Chip chipFrequency5;
    public Chip chipFrequency6;
    public Chip chipFrequency7;
    public Chip chipFrequency8;
    /**
     * Opened on "MisFinanzasPref"; onCreate reads the date and time format codes and the Firestore
     * user id from it, and that user id together with AccessChecker.isPremium() decides whether
     * any Firestore batch is built below.
     */
    public SharedPreferences preferences;

    public ConstraintLayout fechaLayout;

    // Listener de la calculadora
    @Override
    public final void onValueEntered(int requestCode, BigDecimal amount) {
        // Both calculator dialogs report to this one callback and requestCode is not consulted;
        // the editandoOrigen flag, set by the amount field's click listener just before the dialog
        // is shown, decides which amount receives the value.
        if (viewModel.editandoOrigen) {
            viewModel.montoOrigen = amount;
            montoOrigenInput.setText(FinanzasUtil.formatAmount(amount));
            // An empty destination field first gets the origin amount as text; when the rate is
            // non-zero, recalculateDestinationAmount then replaces it, e.g. origin 100 with rate
            // 20 in divide mode gives 100 ÷ 20 = 5.00 as the destination.
            if (montoDestinoInput.getText().toString().compareTo("") == 0) {
                montoDestinoInput.setText(FinanzasUtil.formatAmount(amount));
            }

            recalculateDestinationAmount();
        } else {
            // A destination amount typed in directly is kept as entered; neither the rate nor the
            // origin amount is recomputed from it, so a later origin edit will derive the
            // destination from the rate again.
            viewModel.montoDestino = amount;
            montoDestinoInput.setText(FinanzasUtil.formatAmount(amount));
        }
    }

    // Listener
    @Override
    public final void onAccountSelected(DTCuenta cuenta) {
        // campoSeleccionado is 1 when an origin field opened the picker and 2 for a destination
        // field; any value other than 1 is treated as destination. The rate lookup afterwards does
        // nothing until both accounts are set.
        if (viewModel.campoSeleccionado == 1) {
            setOriginAccount(cuenta);
        } else {
            setDestinationAccount(cuenta);
        }
        loadExchangeRate(viewModel.cuentaOrigen, viewModel.cuentaDestino);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // onCreate binds the views, restores the ViewModel, wires every listener and then fills
        // the form according to the mode. Account and amount extras are applied last, so they
        // override whatever a mode branch loaded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agregar_transferencia);

        // En el método onCreate, se configura la Toolbar y el botón de "atrás".
        Toolbar toolbar = findViewById(R.id.toolbar33);
        // The toolbar becomes the support action bar so the up arrow and setTitle calls further
        // down act on it.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Establecer el color de la barra de estado (status bar)
        Window window = getWindow();
        // The status bar and the action bar background both take colorPrimary.
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

        // Obtener una referencia a la barra de acción
        ActionBar actionBar2 = getSupportActionBar();

        // Verificar si la ActionBar está presente
        if (actionBar2 != null) {
            // Establecer el color de fondo de la barra de acción
            actionBar2.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }

        Intent intent = getIntent();

        // getDatabase is given this activity; every DAO used below comes from this single
        // instance.
        database = FinanzasDataBase.getDatabase(this);

        //paso 7: Se crea una instancia de tu ViewModel.
        //paso 8: Se obtienen los datos pasados al activity y se guardan en el viewmodel
        viewModel = new ViewModelProvider(this).get(TransferenciaViewModel.class);
        // The mode steers the whole screen and defaults to 1. Modes 1 and 3 take the new-transfer
        // branch at the end of onCreate, mode 2 updates a stored transfer on save, mode 5 becomes
        // a copy saved as new, mode 6 opens the delete prompt at once, and mode 7 edits one
        // occurrence of a scheduled transfer through exclusions.
        viewModel.modo = intent.getIntExtra("TransferenciaModoParametro", 1);
        // An id of 0 means the extra was not passed; the mode branch below picks its data source
        // by testing these ids against 0 in order: movement id, then scheduled ids, then transfer
        // id.
        viewModel.movimientoIdParam = intent.getIntExtra("TransferenciaMovimientoId", 0);
        viewModel.movimientoProgramadoId = intent.getIntExtra("MovimientoProgramadoId", 0);
        viewModel.transferenciaIdParam = intent.getIntExtra("TransferenciaIdParametro", 0);

        // The format codes default to 1 and are passed to DateUtils.formatDate and formatTime
        // everywhere a date or time is shown.
        preferences = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE);
        viewModel.fechaFormato = preferences.getInt("FechaFormato", 1);
        viewModel.horaFormato=preferences.getInt("HoraFormato",1);
        viewModel.fsUserId = preferences.getString("fsUserId", "");


        // A fresh exchange-rate record with operation code 2. Throughout this class code 2 means
        // multiply the origin amount by the rate and code 1 means divide it, matching
        // viewModel.multiplica true and false.
        viewModel.tipoCambio = new DTTipoCambio();
        viewModel.tipoCambio.setTipoCambioOperacion(2);
        // Id of the scheduled movement whose occurrence is being advanced or edited; a non-zero
        // value also stops saveTransfer from creating a new schedule.
        viewModel.adelantarMovProgId = intent.getIntExtra("TransferenciaMovProgIdAdelantar", 0);
        //Obtiene la exclusion que se esta modificando con esta actividad
        viewModel.exclusionIdParam = intent.getIntExtra("TransferenciaMovProgExclusionId", 0);
        // The occurrence date is only replaced when the extra is present, so a value already held
        // by a retained ViewModel survives when the extra is absent.
        Date fechaAdelantar = (Date) intent.getSerializableExtra("TransferenciaMovProgDateAdelantar");
        if (fechaAdelantar != null) {
            viewModel.adelantarFecha = fechaAdelantar;
        }

        // Each amount field gets its own CalcDialog instance, so each can be shown under its own
        // tag and guarded by its own isAdded check.
        CalcDialog calculatorOrigin = new CalcDialog();
        CalcSettings origin = calculatorOrigin.getSettings();
        FinanzasUtil.configureCalc(origin, true, BigDecimal.ZERO);

        CalcDialog calculatorDestination = new CalcDialog();
        CalcSettings destination = calculatorDestination.getSettings();
        FinanzasUtil.configureCalc(destination, true, BigDecimal.ZERO);
        //Acceso a campos de la UI
        descripcionInput = findViewById(R.id.descriptionTransfer);

        cuentaOrigenText = findViewById(R.id.accountFrom);
        cuentaDestinoText = findViewById(R.id.accountTo);
        cuentaOrigenIcon = findViewById(R.id.categoryIconTrans);
        cuentaDestinoIcon = findViewById(R.id.categoryIcon2);
        cuentaOrigenCard = findViewById(R.id.cardView);
        cuentaDestinoCard = findViewById(R.id.cardView2);

        RelativeLayout cuentaOrigenLayout = findViewById(R.id.categoryTrans);
        RelativeLayout cuentaDestinoLayout = findViewById(R.id.categoryTo);
        fechaLayout = findViewById(R.id.date_layout);
        horaText = findViewById(R.id.timeText3);


        // Card colours and icons start from whatever resource ids the ViewModel already holds;
        // setOriginAccount and setDestinationAccount replace them once an account is known.
        Resources resources = getResources();
        cuentaOrigenCard.setCardBackgroundColor(resources.getColor(viewModel.colorOrigen));
        cuentaDestinoCard.setCardBackgroundColor(resources.getColor(viewModel.colorDestino));
        //Glide: carga y muestra el icono de la cuenta
        Glide.with(this)
                .load(viewModel.iconoOrigen)
                // Aplica transformaciones a la imagen cargada
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                // Establece la imagen en el ImageView especificado
                .into(cuentaOrigenIcon);

        Glide.with(this)
                .load(viewModel.iconoDestino)
                // Aplica transformaciones a la imagen cargada
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                // Establece la imagen en el ImageView especificado
                .into(cuentaDestinoIcon);

        // The amount fields open calculators on click, so all amount values reach the ViewModel
        // through onValueEntered rather than through text changes.
        montoOrigenInput = findViewById(R.id.amountFrom);
        montoDestinoInput = findViewById(R.id.amountTo);

        // editandoOrigen must be set before the dialog opens, because onValueEntered uses it to
        // route the result; the isAdded check keeps a fast double tap from showing the same dialog
        // fragment twice.
        montoOrigenInput.setOnClickListener(view -> {
            viewModel.editandoOrigen = true;
            if (!calculatorOrigin.isAdded()) calculatorOrigin.show(getSupportFragmentManager(), "calc_dialog_origen");
        });

        montoDestinoInput.setOnClickListener(view -> {
            viewModel.editandoOrigen = false;
            if (!calculatorDestination.isAdded()) calculatorDestination.show(getSupportFragmentManager(), "calc_dialog_destino");
        });
        
        // The rate is reset to 1 on every onCreate, meaning equal amounts on both sides until a
        // loaded record, the exchange-rate observer or the rate dialog supplies another value.
        viewModel.tasaCambio = new BigDecimal(1);
        tipoCambioInput = findViewById(R.id.dialogExchangeRate);
        tipoCambioInput.setText(String.valueOf(viewModel.tasaCambio));

        tipoCambioInput.setOnClickListener(view -> {
            // Both accounts are required because the dialog needs the currency symbols, looked up
            // by each account's currency id; without them only a toast is shown.
            if (viewModel.cuentaDestino != null && viewModel.cuentaOrigen != null) {
                DTMoneda monedaFrom = database.getCurrencyDao().getCurrencyById(viewModel.cuentaOrigen.getCuentaMonedaId());
                DTMoneda monedaTo = database.getCurrencyDao().getCurrencyById(viewModel.cuentaDestino.getCuentaMonedaId());
                BigDecimal rate = viewModel.tasaCambio;
                boolean multiply = viewModel.multiplica;
                String fromSymbol = monedaFrom.getMonedaSimbolo();
                monedaFrom.getMonedaDescripcion();
                String toSymbol = monedaTo.getMonedaSimbolo();
                monedaTo.getMonedaDescripcion();

                // The dialog is seeded with the current rate, the multiply or divide direction and
                // both currency symbols; the user's answer arrives in onExchangeRateEntered.
                ExchangeRateDialog dialog = new ExchangeRateDialog(0);
                dialog.multiplica = multiply;
                dialog.tasa = rate;
                dialog.simboloOrigen = fromSymbol;
                dialog.simboloDestino = toSymbol;
                dialog.show(getSupportFragmentManager(), "missiles");
            } else {
                Toast.makeText(ActivityAgregarTransferencia.this, R.string.debes_seleccionar_cuentas_origen_y_destino_primero, Toast.LENGTH_SHORT).show();
            }

        });

        // Tapping either origin control clears editandoOrigen and marks field 1, so
        // onAccountSelected assigns the picked account to the origin side.
        cuentaOrigenText.setOnClickListener(view -> {
            viewModel.editandoOrigen = false;
            viewModel.campoSeleccionado = 1; // Origin
            CuentaPickerDialog dialog = new CuentaPickerDialog(false);
            dialog.show(getSupportFragmentManager(), "missiles");
        });

        cuentaOrigenLayout.setOnClickListener(view -> {
            viewModel.editandoOrigen = false;
            viewModel.campoSeleccionado = 1; // Origin
            CuentaPickerDialog dialog = new CuentaPickerDialog(false);
            dialog.show(getSupportFragmentManager(), "missiles");
        });

        // Destination controls only set campoSeleccionado to 2; they leave editandoOrigen as it
        // was.
        cuentaDestinoText.setOnClickListener(view -> {
            viewModel.campoSeleccionado = 2; // Destination
            CuentaPickerDialog dialog = new CuentaPickerDialog(false);
            dialog.show(getSupportFragmentManager(), "missiles");
        });

        cuentaDestinoLayout.setOnClickListener(view -> {
            viewModel.campoSeleccionado = 2; // Destination
            CuentaPickerDialog dialog = new CuentaPickerDialog(false);
            dialog.show(getSupportFragmentManager(), "missiles");
        });

        fechaText = findViewById(R.id.id_date);

        //Evita que el campo reciba foco para escribir; la fecha se elige con el DatePicker
        fechaText.setInputType(InputType.TYPE_NULL);
        // The date and time labels are rendered from the same viewModel.fecha, which carries both
        // the day and the time of day.
        fechaText.setText(DateUtils.formatDate(viewModel.fechaFormato, viewModel.fecha));
        //Al hacer clic en la fecha se abre un DatePicker
        fechaText.setOnClickListener(view -> {
            //Crea un datePickerDialog
            showDatePicker();
        });

        fechaLayout.setOnClickListener(view -> {
            //Crea un datePickerDialog
            showDatePicker();
        });

        // Time is edited separately through showTimePicker, which writes only the hour and minute
        // back into viewModel.fecha.
        horaText.setText(DateUtils.formatTime(viewModel.horaFormato, viewModel.fecha));

        horaText.setOnClickListener(view -> showTimePicker());

        View horaLayout = findViewById(R.id.time_layout3);
        horaLayout.setOnClickListener(view -> showTimePicker());

        // En el método onCreate, se configura el botón de confirmar.
        confirmButton = findViewById(R.id.confirmTransfer);
        // The confirm button passes true, asking saveTransfer to split a mode 7 edit into two
        // exclusions; the confirmation callback passes false instead.
        confirmButton.setOnClickListener(view -> {
            saveTransfer(true);
        });

        scheduleLayout = findViewById(R.id.installments_layout2);

        scheduledCheckBox = findViewById(R.id.scheduled_checkbox2);
        // A scheduled entry shows the schedule section from the start; the checkbox listener
        // registered next keeps viewModel.esProgramado in step with later taps.
        viewModel.esProgramado = intent.getBooleanExtra("TransferenciaEsProgramado", false);
        if (viewModel.esProgramado) {
            scheduledCheckBox.setChecked(true);
            scheduleLayout.setVisibility(View.VISIBLE);
            viewModel.esProgramado = true;
        }

        // Unchecking hides the section and clears esProgramado but leaves frecuencia as it was, so
        // saveTransfer's scheduled path depends on esProgramado and not on the frequency alone.
        scheduledCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                scheduleLayout.setVisibility(View.VISIBLE);
                viewModel.esProgramado = true;
            } else {
                scheduleLayout.setVisibility(View.GONE);
                viewModel.esProgramado = false;
            }
        });

        View viewScheduledButton = findViewById(R.id.viewScheduledButton);
        // Only acts when both accounts and both currency codes are known; the accounts, date and
        // user id are handed to the ViewModel's fetchExchangeRate with an AccountLoadCallback
        // bound to this activity.
        viewScheduledButton.setOnClickListener(view -> {
            if (viewModel.cuentaOrigen!=null && viewModel.cuentaDestino!=null
                    && viewModel.cuentaOrigen.getCuentaMonedaCodigo() != null
                    && viewModel.cuentaDestino.getCuentaMonedaCodigo() != null) {
                DTCuenta cuentaOrigen = viewModel.cuentaOrigen;
                DTCuenta cuentaDestino = viewModel.cuentaDestino;
                Date fecha = viewModel.fecha;
                String userId = viewModel.fsUserId;
                viewModel.fetchExchangeRate(cuentaOrigen, cuentaDestino, fecha,
                        new AccountLoadCallback(this, cuentaOrigen, cuentaDestino, this, userId));
            }
        });

        // Frequency -1 means no chip chosen; saveTransfer refuses a scheduled save while it is
        // still -1.
        viewModel.frecuencia = -1;
        installmentsInput = findViewById(R.id.installments_edittext2);
        ChipGroup chipFrequencyGroup = findViewById(R.id.chip_frequency_group2);

        // Checking any chip marks the entry as scheduled even if the checkbox was never ticked. An
        // id matching no case, such as the group reporting no selection, changes nothing.
        chipFrequencyGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.chip_frequency_1:
                    viewModel.esProgramado = true;
                    viewModel.frecuencia = 1;
                    break;
                case R.id.chip_frequency_2:
                    viewModel.esProgramado = true;
                    viewModel.frecuencia = 2;
                    break;
                case R.id.chip_frequency_3:
                    viewModel.esProgramado = true;
                    viewModel.frecuencia = 3;
                    break;
                case R.id.chip_frequency_4:
                    viewModel.esProgramado = true;
                    viewModel.frecuencia = 4;
                    break;
                case R.id.chip_frequency_5:
                    viewModel.esProgramado = true;
                    viewModel.frecuencia = 5;
                    break;
                case R.id.chip_frequency_6:
                    viewModel.esProgramado = true;
                    viewModel.frecuencia = 6;
                    break;
                case R.id.chip_frequency_7:
                    viewModel.esProgramado = true;
                    viewModel.frecuencia = 7;
                    break;
                case R.id.chip_frequency_8:
                    viewModel.esProgramado = true;
                    viewModel.frecuencia = 8;
                    break;
            }
        });

        chipFrequency1 = findViewById(R.id.chip_frequency_1);
        chipFrequency6 = findViewById(R.id.chip_frequency_6);
        chipFrequency8 = findViewById(R.id.chip_frequency_8);
        chipFrequency7 = findViewById(R.id.chip_frequency_7);
        chipFrequency2 = findViewById(R.id.chip_frequency_2);
        chipFrequency3 = findViewById(R.id.chip_frequency_3);
        chipFrequency4 = findViewById(R.id.chip_frequency_4);
        chipFrequency5 = findViewById(R.id.chip_frequency_5);

        // Every mode except 1 and 3 fills the form from stored data. Only mode 4 keeps the
        // scheduled checkbox visible here; the other loaded modes cannot switch scheduling on.
        if (viewModel.modo != 1 && viewModel.modo != 3) {
            if (viewModel.modo != 4) {
                scheduledCheckBox.setVisibility(View.GONE);
            }

            if (supportActionBar != null) supportActionBar.setTitle(R.string.transferencia);

            // A movement id is resolved to the transfer it belongs to. If the movement is not part
            // of any transfer, the ordinary movement editor is opened with that id and this screen
            // finishes.
            if (viewModel.movimientoIdParam != 0) {
                viewModel.transferencia = database.getTransferenciaDao().findTransferenciaByMovimientoId(viewModel.movimientoIdParam);
                if (viewModel.transferencia != null) {
                    viewModel.transferenciaIdParam = viewModel.transferencia.getTransferenciaId();
                    loadTransferFromDatabase();
                } else {
                    Intent intentMovimiento = new Intent(this, ActivityAgregarMovimiento.class);
                    intentMovimiento.putExtra("ParamMovimiento", viewModel.movimientoIdParam);
                    startActivityForResult(intentMovimiento, 10);
                    finish();
                }
            } else if (viewModel.movimientoProgramadoId == 0 && viewModel.adelantarMovProgId == 0) {
                viewModel.transferencia = database.getTransferenciaDao().findTransferenciaById(viewModel.transferenciaIdParam);
                if (viewModel.transferencia != null) {
                    loadTransferFromDatabase();
                } else {
                    Intent intentTransferencia = new Intent(this, ActivityTransferencia.class);
                    startActivityForResult(intentTransferencia, 10);
                    finish();
                }
            } else {
                // The scheduled movement being edited takes precedence over the one being advanced
                // when both ids are present.
                if(viewModel.movimientoProgramadoId!=0)
                    viewModel.movimientoProgramado = database.getScheduledMovementDao().getById(viewModel.movimientoProgramadoId);
                else
                    viewModel.movimientoProgramado = database.getScheduledMovementDao().getById(viewModel.adelantarMovProgId);

                if (viewModel.movimientoProgramado != null) {
                    // The template's accounts are remembered so a mode 7 edit can later be
                    // rejected when the user picks different accounts.
                    viewModel.programadoCuentaOrigenId=viewModel.movimientoProgramado.getMovimientoProgramadoCuentaId();
                    viewModel.programadoCuentaDestinoId=viewModel.movimientoProgramado.getMovProgTransfCuentaDestinoId();

                    // Empty movement and transfer objects with no ids are prepared so saveTransfer
                    // has targets to fill, and its single-transfer path inserts them as new rows.
                    viewModel.movimientoOrigen = new DTMovimiento();
                    viewModel.movimientoDestino = new DTMovimiento();
                    viewModel.transferencia = new DTTransferencia();

                    viewModel.esProgramado = true;

                    descripcionInput.setText(viewModel.movimientoProgramado.getMovimientoProgramadoDescripcion());

                    setOriginAccount(database.getCuentaDao().getDtById(viewModel.movimientoProgramado.getMovimientoProgramadoCuentaId()));
                    setDestinationAccount(database.getCuentaDao().getDtById(viewModel.movimientoProgramado.getMovProgTransfCuentaDestinoId()));

                    // Rate and both amounts come straight from the template's stored transfer
                    // fields, without recomputing the destination from the rate.
                    viewModel.tasaCambio = viewModel.movimientoProgramado.getMovProgTransfTipoCambioImp();

                    viewModel.montoOrigen = viewModel.movimientoProgramado.getMovProgTransfOrigenImporte();
                    viewModel.montoDestino = viewModel.movimientoProgramado.getMovProgTransfDestinoImporte();

                    montoOrigenInput.setText(FinanzasUtil.formatAmount(viewModel.montoOrigen));
                    montoDestinoInput.setText(FinanzasUtil.formatAmount(viewModel.montoDestino));

                    // Programado: fecha de la iteración + hora del template
                    // adelantarFecha es la fecha de la iteración que se está modificando/adelantando
                    if (viewModel.adelantarMovProgId != 0) {
                        // The occurrence keeps its own day but takes the template's hour and
                        // minute, e.g. an occurrence on day D with a template set at 08:30 becomes
                        // day D at 08:30. saveTransfer also clears esProgramado whenever
                        // adelantarMovProgId is set, so this occurrence is saved as a plain
                        // transfer.
                        viewModel.fecha = viewModel.adelantarFecha;
                        // Aplicar hora del template
                        viewModel.fecha = DateUtils.withTime(
                                DateUtils.hourOf(viewModel.movimientoProgramado.getMovimientoProgramadoFecha()),
                                DateUtils.minuteOf(viewModel.movimientoProgramado.getMovimientoProgramadoFecha()),
                                viewModel.fecha
                        );
                        scheduledCheckBox.setChecked(false);
                        viewModel.frecuencia = -1;
                    } else {
                        // Editing the template itself rebuilds its start date from the stored day,
                        // month and year, adds the template time and restores the stored
                        // frequency.
                        viewModel.fecha = DateUtils.createDate(
                                viewModel.movimientoProgramado.getMovimientoProgramadoDia(),
                                viewModel.movimientoProgramado.getMovimientoProgramadoMes(),
                                viewModel.movimientoProgramado.getMovimientoProgramadoAnio()
                        );
                        viewModel.fecha = DateUtils.withTime(
                                DateUtils.hourOf(viewModel.movimientoProgramado.getMovimientoProgramadoFecha()),
                                DateUtils.minuteOf(viewModel.movimientoProgramado.getMovimientoProgramadoFecha()),
                                viewModel.fecha
                        );
                        // Checking the box fires the checkbox listener when its state changes,
                        // which shows the schedule section and sets esProgramado.
                        scheduledCheckBox.setChecked(true);
                        viewModel.frecuencia = viewModel.movimientoProgramado.getMovimientoProgramadoFrecuencia();
                    }
                    fechaText.setText(DateUtils.formatDate(viewModel.fechaFormato, viewModel.fecha));
                    horaText.setText(DateUtils.formatTime(viewModel.horaFormato, viewModel.fecha));
                    tipoCambioInput.setText(String.valueOf(viewModel.tasaCambio));
                    // Operation code 2 in the template means multiply, matching the codes used by
                    // onExchangeRateEntered.
                    viewModel.multiplica = viewModel.movimientoProgramado.getMovProgTransfTipoCambioOperacion() == 2;

                    int frecuenciaId = viewModel.frecuencia;

                    // Scheduling cannot be toggled off while a stored template is shown. Checking
                    // a chip also fires the ChipGroup listener, which sets the same frecuencia
                    // again; a frequency outside 1..8 leaves no chip checked.
                    scheduledCheckBox.setEnabled(false);
                    switch (frecuenciaId) {
                        case 1:
                            chipFrequency1.setChecked(true);
                            break;
                        case 2:
                            chipFrequency2.setChecked(true);
                            break;
                        case 3:
                            chipFrequency3.setChecked(true);
                            break;
                        case 4:
                            chipFrequency4.setChecked(true);
                            break;
                        case 5:
                            chipFrequency5.setChecked(true);
                            break;
                        case 6:
                            chipFrequency6.setChecked(true);
                            break;
                        case 7:
                            chipFrequency7.setChecked(true);
                            break;
                        case 8:
                            chipFrequency8.setChecked(true);
                            break;
                    }


                }else{
                    // A missing scheduled movement sends the user to the scheduled list and closes
                    // this screen.
                    Intent intentProgramado = new Intent(this, ActivityMovimientoProgramado.class);
                    startActivityForResult(intentProgramado, 10);
                    finish();
                }
            }

            // A copy keeps the loaded field values but drops the local and Firestore ids, so
            // saving inserts new movement and transfer rows and new documents; the mode is
            // switched to 1 so saveTransfer takes the insert branch.
            if (viewModel.modo == 5){
                viewModel.transferencia.setTransferenciaId(0);
                viewModel.transferencia.setTransferenciaFSId(null);
                viewModel.movimientoOrigen.setMovimientoId(0);
                viewModel.movimientoDestino.setMovimientoId(0);
                viewModel.modo = 1;//cambia el modo a NUEVO
            }else if (viewModel.modo == 6){
                // Mode 6 asks for the delete confirmation as soon as the stored transfer is shown.
                showConfirmDialog();
            }else if (viewModel.modo == 7){
                // Mode 7 edits one occurrence. The button is relabelled and coloured, and the
                // exclusion's Firestore id is kept so the replacement exclusions built in
                // saveTransfer reuse it.
                confirmButton.setText(R.string.modificar_exclusion);
                int confirmButtonColor = ContextCompat.getColor(this, R.color.green);
                confirmButton.setBackgroundColor(confirmButtonColor);
                //Esta parte del codigo prepara la ui para una modificación de exclusion
                if(viewModel.exclusionIdParam!=0){
                    ExclusionEntity exclusion = database.getExclusionDao().findExclusionById(viewModel.exclusionIdParam);
                    viewModel.exclusionFsId = exclusion.fsId; // guardar el FS ID
                    //Si el tipo de exclusion es 3 (modificar), se usan los datos de la exclusion
                    if(exclusion.accion==3){
                        fillFromExclusion(
                                exclusion.cuentaId,
                                exclusion.transfCuentaDestinoId,
                                exclusion.fecha,
                                exclusion.importe,
                                exclusion.transfImporteDestino,
                                exclusion.descripcion,
                                exclusion.operacion,
                                exclusion.importeTipoCambio
                        );
                    }else{
                        fillFromExclusion(
                                viewModel.movimientoProgramado.getMovimientoProgramadoCuentaId(),
                                viewModel.movimientoProgramado.getMovProgTransfCuentaDestinoId(),
                                viewModel.movimientoProgramado.getMovimientoProgramadoFecha(),
                                viewModel.movimientoProgramado.getMovimientoProgramadoImporte(),
                                viewModel.movimientoProgramado.getMovProgTransfDestinoImporte(),
                                viewModel.movimientoProgramado.getMovimientoProgramadoNombre(),
                                viewModel.movimientoProgramado.getMovProgTransfTipoCambioOperacion(),
                                        viewModel.movimientoProgramado.getMovProgTransfTipoCambioImp()
                        );
                    }

                }
            }
        } else {

            // New-transfer path: one amount extra seeds both sides, but only where the ViewModel
            // has no amount yet, so values kept across a configuration change win. A non-numeric
            // string makes the BigDecimal constructor throw NumberFormatException.
            String montoOrigenParamString = intent.getStringExtra("MontoOrigenParametro");

            if (montoOrigenParamString != null && montoOrigenParamString.compareTo("") != 0) {
                BigDecimal montoOrigenParamDecimal = new BigDecimal(montoOrigenParamString);
                BigDecimal montoDestinoParamDecimal = new BigDecimal(montoOrigenParamString);

                if (viewModel.montoOrigen == null) {
                    viewModel.montoOrigen = montoOrigenParamDecimal;
                }
                if (viewModel.montoDestino == null) {
                    viewModel.montoDestino = montoDestinoParamDecimal;
                }
            } else {
                // With no amount extra both sides start at zero; saveTransfer refuses zero
                // amounts, so the user must enter one.
                if (viewModel.montoOrigen == null) {
                    viewModel.montoOrigen = BigDecimal.ZERO;
                }
                if (viewModel.montoDestino == null) {
                    viewModel.montoDestino = BigDecimal.ZERO;
                }
            }
            montoOrigenInput.setText(FinanzasUtil.formatAmount(viewModel.montoOrigen));
            montoDestinoInput.setText(FinanzasUtil.formatAmount(viewModel.montoDestino));

            // The time of the initial date is also stored as the selected time.
            viewModel.horaSeleccionada = DateUtils.hourOf(viewModel.fecha);
            viewModel.minutoSeleccionado = DateUtils.minuteOf(viewModel.fecha);
        }

        // These extras are read in every mode after the branches above, so a passed account or
        // destination amount overrides what a branch loaded.
        viewModel.cuentaOrigenIdParam=intent.getIntExtra("CuentaOrigenIdParametro", 0);
        viewModel.cuentaDestinoIdParam=intent.getIntExtra("CuentaDestinoIdParametro", 0);
        viewModel.montoDestinoParam=intent.getStringExtra("MontoDestinoParametro");
        viewModel.cierreIdParam=intent.getIntExtra("CierreIdParametro",0);

        if(viewModel.cuentaOrigenIdParam!=0){
            setOriginAccount(database.getCuentaDao().getDtById(viewModel.cuentaOrigenIdParam));
        }

        if(viewModel.cuentaDestinoIdParam!=0){
            setDestinationAccount(database.getCuentaDao().getDtById(viewModel.cuentaDestinoIdParam));
        }
        // A non-zero destination amount becomes both amounts, rounded to two decimals half-up,
        // e.g. "12.345" gives 12.35 on each side; montoAutomatico is cleared and the rate is then
        // looked up for the chosen accounts. A zero value changes nothing.
        if(viewModel.montoDestinoParam!=null){
            viewModel.montoDestinoParsed=new BigDecimal(viewModel.montoDestinoParam);
            if(viewModel.montoDestinoParsed!=null && viewModel.montoDestinoParsed.compareTo(BigDecimal.ZERO)!=0 ) {
                viewModel.montoAutomatico=false;
                viewModel.montoDestino = viewModel.montoDestinoParsed.setScale(2, RoundingMode.HALF_UP);
                viewModel.montoOrigen = viewModel.montoDestino;
                montoOrigenInput.setText(FinanzasUtil.formatAmount(viewModel.montoDestino));
                montoDestinoInput.setText(FinanzasUtil.formatAmount(viewModel.montoDestino));
                loadExchangeRate(viewModel.cuentaOrigen,viewModel.cuentaDestino);
            }
        }

        // Tags the transfer with a closure id; viewModel.transferencia must already exist here,
        // which in modes 1 and 3 relies on the ViewModel having created it, since nothing above
        // does.
        if(viewModel.cierreIdParam!=0){
            viewModel.transferencia.setTransferenciaCierreId(viewModel.cierreIdParam);
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // With nothing loaded and not in mode 7 the standard menu is used with its delete item
        // hidden; mode 7 uses a separate delete menu; a loaded transfer or schedule shows the
        // standard menu with delete visible.
        MenuInflater inflater = getMenuInflater();
        // Oculta el botón "eliminar" si no hay una transferencia ni un programado cargados
        if (viewModel.transferenciaIdParam == 0 && viewModel.movimientoProgramadoId == 0  && viewModel.modo!=7) {
            inflater.inflate(R.menu.menu_fragmento_agregar_movimiento2, menu);
            MenuItem eliminarItem = menu.findItem(R.id.menu_eliminar2);
            eliminarItem.setVisible(false);
        } else if(viewModel.modo==7) {
            inflater.inflate(R.menu.menu_dialogo_eliminar, menu);
        }else{
            inflater.inflate(R.menu.menu_fragmento_agregar_movimiento2, menu);
        }
        return true;
    }

    //En el método onDateSet, se actualiza la fecha en el ViewModel.
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The current hour and minute are kept, so picking a day does not reset the time. Seconds
        // are zeroed but milliseconds stay those of the moment Calendar.getInstance ran.
        int hora = DateUtils.hourOf(viewModel.fecha);
        int minuto = DateUtils.minuteOf(viewModel.fecha);

        //Crear Date combinando fecha y hora
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based, the same as Calendar, so month is passed on unchanged.
        calendar.set(year, month, dayOfMonth, 0, 0);
        calendar.set(Calendar.HOUR_OF_DAY, hora);
        calendar.set(Calendar.MINUTE, minuto);
        calendar.set(Calendar.SECOND, 0);

        viewModel.fecha = calendar.getTime();
        fechaText.setText(DateUtils.formatDate(viewModel.fechaFormato, viewModel.fecha));
        // Marks the date as user-changed; saveTransfer uses this to reject moving a stored
        // schedule to today or an earlier day.
        viewModel.fechaModificada=true;
    }

    /**
     * The picker opens at the current clock time rather than at the time already in
     * viewModel.fecha, in 24-hour mode.
     */
    public final void showTimePicker() {
        Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int minute = currentTime.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
                        // Actualizar las horas en el ViewModel
                        viewModel.horaSeleccionada = selectedHour;
                        viewModel.minutoSeleccionado = selectedMinute;

                        // Aplicar la nueva hora y minuto a la fecha
                        viewModel.fecha =DateUtils.withTime(selectedHour, selectedMinute, viewModel.fecha);

                        // Actualizar la visualización
                        horaText.setText(DateUtils.formatTime(viewModel.horaFormato, viewModel.fecha));
                    }
                },
                hour, minute, true); // true para formato de 24 horas

        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    // La vista llama a este metodo cuando el usuario presiona un item de menu
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Maneja los clicks en los items del menu de la toolbar
        int id = item.getItemId();

        // Maneja la accion de abrir el dialogo de eliminar
        if (id == R.id.menu_eliminar2) {
            showConfirmDialog();
        }
        // Maneja la accion de abrir el dialogo de eliminarMP
        if (id == R.id.menu_eliminarMP2) {
            showConfirmDialog();
        }
        // Maneja la accion de abrir el dialogo copiar
        if (id == R.id.menu_copy) {
                // The copy prompt is built from string resources and shown as an OpcionesDialog
                // with request type 0.
                String mensaje = getResources().getString(R.string.mensaje_copiar);
                String titulo = getResources().getString(R.string.confirm_option_title_copy);
                String boton = getResources().getString(R.string.si);
                //Mandar llamar dialogo (instancia)
                OpcionesDialog confirmDialog = new OpcionesDialog(0, titulo, mensaje, boton);
                //Hacer visible
                confirmDialog.show(getSupportFragmentManager(), "Confirmar");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onExchangeRateEntered(BigDecimal amount, boolean operation) {
        //paso 18: Guarda el tipo de operacion en el ViewModel.
        viewModel.multiplica = operation;

        // The direction is stored on both the exchange-rate record and the transfer even when the
        // amount is zero. Only a non-zero rate replaces the current one and triggers a
        // recalculation.
        viewModel.tipoCambio.setTipoCambioOperacion(viewModel.multiplica ? 2 : 1);
        viewModel.transferencia.setMovimientoTipoCambioOperacion(viewModel.multiplica ? 2 : 1);

        if (amount.compareTo(BigDecimal.ZERO) != 0) {
            tipoCambioInput.setText(String.valueOf(amount));
            viewModel.tasaCambio = amount;
            viewModel.tipoCambio.setTipoCambioImp(amount);
            recalculateDestinationAmount();
        }
    }

    /**
     * A zero rate is skipped, which also avoids an ArithmeticException from dividing by zero.
     * Multiplying is not rounded, e.g. 100 × 1.2345 = 123.4500, while dividing keeps two decimals
     * half-up, e.g. 100 ÷ 3 = 33.33.
     */
    public final void recalculateDestinationAmount() {
        if (viewModel.tasaCambio.compareTo(BigDecimal.ZERO) != 0) {
            BigDecimal newAmountTo;
            if (viewModel.multiplica) {
                newAmountTo = viewModel.montoOrigen.multiply(viewModel.tasaCambio);
            } else {
                newAmountTo = viewModel.montoOrigen.divide(viewModel.tasaCambio, 2, RoundingMode.HALF_UP);
            }
            //paso 21: Guarda el valor montoDestino en el ViewModel.
            viewModel.montoDestino = newAmountTo;
            // viewModel.montoOrigen must be non-null here; every path that reaches this method has
            // assigned it first.
            montoDestinoInput.setText(FinanzasUtil.formatAmount(newAmountTo));
        }
    }

    //Este método se utiliza para mostrar un diálogo de confirmación
    //Si hay un movimiento programado se confirma su eliminacion; si no, se muestra un dialogo de opciones
    public final void showConfirmDialog() {
        String mensaje;
        String titulo;
        String boton;
        // When a scheduled movement id was passed, the plain ConfirmDialog asks about deleting the
        // whole schedule; otherwise a ConfirmOptionDialog is used, with annul-occurrence texts in
        // mode 7 and the transfer text in the other modes.
        if(viewModel.movimientoProgramadoId!=0){
            mensaje = getResources().getString(R.string.mensaje_eliminar);
            titulo = getResources().getString(R.string.titulo_eliminar);
            boton = getResources().getString(R.string.si);
            ConfirmDialog confirmDialog = new ConfirmDialog(titulo, mensaje, boton);
            confirmDialog.show(getSupportFragmentManager(), "Confirmar");
        }else {
            ConfirmOptionDialog confirmDialog;
            titulo = getResources().getString(R.string.pregunta_accion);
            boton = getResources().getString(R.string.si);

            if (viewModel.modo == 7) {
                mensaje = getResources().getString(R.string.mensaje_anular_movprog);
                titulo = getResources().getString(R.string.titulo_anular_movprog);
                boton = getResources().getString(R.string.eliminar_exclusion);
            } else {
                mensaje = getResources().getString(R.string.mensaje_anular_movprog_original);
            }
            confirmDialog = new ConfirmOptionDialog(0);

            confirmDialog.message = mensaje;
            confirmDialog.title = titulo;
            confirmDialog.buttonText = boton;

            confirmDialog.show(getSupportFragmentManager(), "Confirmar");
        }
    }


    @Override
    public final void onConfirmacion(int tipo,boolean confirm) {
        // A positive answer saves with splitNeeded false, so in mode 7 saveTransfer takes the
        // advance path, which links the new transfer to the scheduled movement and writes a type 1
        // exclusion instead of the two replacement exclusions.
        if (confirm) {
            saveTransfer(false);
        }
    }


    /**Carga una transferencia existente desde la base de datos para editar. */

    public final void loadTransferFromDatabase() {

        // Carga las cuentas de origen y destino desde la base de datos
        setOriginAccount(database.getCuentaDao().getDtById(viewModel.transferencia.getCuentaOrigenId()));
        // The setters also copy each account's ids onto viewModel.tipoCambio, which the rate
        // upsert in saveTransfer relies on.
        setDestinationAccount(database.getCuentaDao().getDtById(viewModel.transferencia.getCuentaDestinoId()));
        viewModel.fecha = viewModel.transferencia.getTransferenciaFecha();

        // Both movement rows are loaded with their ids, so a mode 2 save updates these rows in
        // place instead of inserting new ones.
        viewModel.movimientoOrigen = database.getMovimientoDao().loadMovimiento(viewModel.transferencia.getMovimientoOrigenId());
        viewModel.movimientoDestino = database.getMovimientoDao().loadMovimiento(viewModel.transferencia.getMovimientoDestinoId());


            // Completa los campos EditText con la información de la transferencia
        descripcionInput.setText(viewModel.transferencia.getTransferenciaDescripcion());

        // The rate comes from the transfer, while the amounts come from the movement rows
        // themselves.
        viewModel.tasaCambio = viewModel.transferencia.getMovimientoTipoCambioImp();

        viewModel.montoOrigen = viewModel.movimientoOrigen.getMovimientoImporte();
        viewModel.montoDestino = viewModel.movimientoDestino.getMovimientoImporte();

        montoOrigenInput.setText(FinanzasUtil.formatAmount(viewModel.movimientoOrigen.getMovimientoImporte()));
        montoDestinoInput.setText(FinanzasUtil.formatAmount(viewModel.movimientoDestino.getMovimientoImporte()));

            // Formatea la fecha y la muestra en el TextView
            fechaText.setText(DateUtils.formatDate(viewModel.fechaFormato,viewModel.transferencia.getTransferenciaFecha()));
            tipoCambioInput.setText(String.valueOf(viewModel.tasaCambio));
            horaText.setText(DateUtils.formatTime(viewModel.horaFormato, viewModel.transferencia.getTransferenciaFecha()));

            // Direction code 2 stored on the transfer means multiply.
            viewModel.multiplica = viewModel.transferencia.getMovimientoTipoCambioOperacion() == 2; // La operacion del tipo de cambio se guarda en la transferencia


    }
    /**
     * Obtiene la cuenta de origen seleccionada
     * Configura el icono de la categoria y su color circundante
     * Asocia el tipoCambio con la cuenta de origen
     *
     */
    public final void setOriginAccount(DTCuenta cuenta){

        Resources resources=getResources();

        viewModel.cuentaOrigen = cuenta;
        // The label joins the account description and its currency symbol with " - ".
        cuentaOrigenText.setText(cuenta.getCuentaDescripcion() + " - " + cuenta.getCuentaMonedaSimbolo());
        // getIdentifier looks the drawable up by the name stored on the account and returns 0 when
        // no such resource exists.
        viewModel.iconoOrigen = resources.getIdentifier(cuenta.getCuentaIcono(), "drawable", getPackageName());
        Glide.with(this)
                .load(viewModel.iconoOrigen)
                // Aplica transformaciones a la imagen cargada
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                // Establece la imagen en el ImageView especificado
                .into(cuentaOrigenIcon);

        // The colour is resolved by name the same way; an id of 0 makes getColor throw
        // Resources.NotFoundException.
        viewModel.colorOrigen = resources.getIdentifier(cuenta.getCuentaCircleColor(),"color",getPackageName());
        cuentaOrigenCard.setCardBackgroundColor(resources.getColor(viewModel.colorOrigen));
        // The local and Firestore ids of the origin account are kept on the rate record, which
        // saveTransfer later reads when it writes the rate document.
        viewModel.tipoCambio.setCuentaIdOrigen(cuenta.getCuentaId());
        viewModel.tipoCambio.setCuentaOrigenFSId(cuenta.getCuentaFSId());
        if(AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                viewModel.tipoCambio.setCuentaOrigenFSId(viewModel.cuentaOrigen.getCuentaFSId());
            }

    }
    /**
     * Obtiene la cuenta de destino seleccionada
     * Configura el icono de la categoria y su color circundante
     * Asocia el tipoCambio con la cuenta de destino
     */
    public final void setDestinationAccount(DTCuenta cuenta){

        Resources resources = getResources();

        // The destination side follows the same steps as setOriginAccount: label, icon, card
        // colour and rate-record ids.
        viewModel.cuentaDestino = cuenta;
        cuentaDestinoText.setText(cuenta.getCuentaDescripcion() + " - " + cuenta.getCuentaMonedaSimbolo());

        viewModel.iconoDestino = getResources().getIdentifier(cuenta.getCuentaIcono(), "drawable", getPackageName());
        Glide.with(this)
                .load(viewModel.iconoDestino)
                // Aplica transformaciones a la imagen cargada
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                // Establece la imagen en el ImageView especificado
                .into(cuentaDestinoIcon);

        viewModel.colorDestino = resources.getIdentifier(cuenta.getCuentaCircleColor(),"color",getPackageName());
        cuentaDestinoCard.setCardBackgroundColor(resources.getColor(viewModel.colorDestino));

        // Destination account ids on the rate record pair with the origin ids set by
        // setOriginAccount.
        viewModel.tipoCambio.setCuentaIdDestino(cuenta.getCuentaId());
        viewModel.tipoCambio.setCuentaDestinoFSId(cuenta.getCuentaFSId());
        if(AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                viewModel.tipoCambio.setCuentaDestinoFSId(viewModel.cuentaDestino.getCuentaFSId());
            }

    }


    public final void showDatePicker() {
        // The dialog opens on the day held in viewModel.fecha, and this activity receives the
        // result in onDateSet.
        Calendar calendar = DateUtils.toCalendar(viewModel.fecha);
        new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**Guarda una transferencia en la base de datos
     * Se llama al presionar el boton "Confirmar" */
    public final void saveTransfer(boolean splitNeeded){

        //Subcategoria por defecto para los movimientos de la transferencia
        DTSubCategoria subcategoria =database.getSubCategoriaDao().getFirstByTipo(1);

        // Both legs of a transfer share the first subcategory of type 1, local id and Firestore
        // id.
        viewModel.movimientoOrigen.setMovimientoSubCategoriaFSId(subcategoria.getSubCategoriaFSId());
        viewModel.movimientoDestino.setMovimientoSubCategoriaFSId(subcategoria.getSubCategoriaFSId());

        // The field texts are only checked for emptiness; the amounts actually saved come from the
        // ViewModel.
        String montoOrigenString = montoOrigenInput.getText().toString();
        String montoDestinoString = montoDestinoInput.getText().toString();
        // Si el movimiento adelanta un movimiento programado, o es unico con fecha ya pasada, no se programa
        if (viewModel.adelantarMovProgId != 0 || (viewModel.esProgramado && viewModel.frecuencia == 5 && DateUtils.compareDates(viewModel.fecha, Calendar.getInstance().getTime())<=0)) {
            viewModel.esProgramado = false;
        }

        Calendar calendar2 = Calendar.getInstance();
        // Start of today is the limit: a stored schedule whose date the user changed must land
        // after today, or only a toast is shown.
        Date dateToday = DateUtils.startOfDay(calendar2.getTime());
        //Falla si se modifico la fecha de un programado a una fecha que no es posterior a hoy
        if(viewModel.movimientoProgramadoId!=0 && viewModel.fechaModificada && DateUtils.compareDates(viewModel.fecha, dateToday)<=0){
            Toast.makeText(this, getResources().getString(R.string.error_event_date_passed), Toast.LENGTH_SHORT).show();
        } else if (viewModel.cuentaDestino != null && viewModel.cuentaOrigen != null) {
            //Falla si no ingreso ningun valor al monto Origen
            if (montoOrigenString.compareTo("") != 0 && viewModel.montoOrigen.compareTo(BigDecimal.ZERO)!=0) {
                //Falla si no ingreso ningun valor al monto destino
                if (montoDestinoString.compareTo("") != 0 && viewModel.montoDestino.compareTo(BigDecimal.ZERO)!=0) {
                    //Falla si no selecciono una cuenta destino diferente
                    if(viewModel.cuentaDestino.getCuentaId() == viewModel.cuentaOrigen.getCuentaId()) {
                        Toast.makeText(this, R.string.la_cuenta_destino_y_origen_son_iguales, Toast.LENGTH_SHORT).show();
                    } else if(viewModel.esProgramado && viewModel.frecuencia==-1) {
                        Toast.makeText(this, R.string.selecciona_al_menos_una_frecuencia, Toast.LENGTH_LONG).show();
                    } else {

                        Button btnListo = findViewById(R.id.confirmTransfer);

                        // Validation has passed. Each leg gets its account's Firestore id, and the
                        // description doubles as the name on both legs and on the transfer.
                        viewModel.movimientoOrigen.setMovimientoCuentaFSId(viewModel.cuentaOrigen.getCuentaFSId());
                        viewModel.movimientoDestino.setMovimientoCuentaFSId(viewModel.cuentaDestino.getCuentaFSId());
                        String description = descripcionInput.getText().toString();

                        //Se configura los datos para el movimiento representando el origen
                        viewModel.movimientoOrigen.setMovimientoCuentaId(viewModel.cuentaOrigen.getCuentaId());
                        // The origin leg leaves money with sign -1 and the origin amount; the
                        // destination leg below receives it with sign +1 and the destination
                        // amount, both on the same date.
                        viewModel.movimientoOrigen.setMovimientoSigno(-1);
                        viewModel.movimientoOrigen.setMovimientoImporte(viewModel.montoOrigen);
                        viewModel.movimientoOrigen.setMovimientoFecha(viewModel.fecha);
                        viewModel.movimientoOrigen.setMovimientoSubCategoriaId(subcategoria.getSubCategoriaId());
                        viewModel.movimientoOrigen.setMovimientoDescripcion(description);
                        viewModel.movimientoOrigen.setMovimientoNombre(description);
                        viewModel.movimientoOrigen.setMovimientoFechaCreacion(Calendar.getInstance().getTime());
                        // Indica si el movimiento corresponde a la cuenta destino (true) o a la cuenta origen
                        viewModel.movimientoOrigen.setMovimientoCuentaEsDestino(false);

                        //Se configura los datos para el movimiento representando el destino
                        viewModel.movimientoDestino.setMovimientoCuentaId(viewModel.cuentaDestino.getCuentaId());
                        viewModel.movimientoDestino.setMovimientoSigno(1);
                        viewModel.movimientoDestino.setMovimientoImporte(viewModel.montoDestino);
                        viewModel.movimientoDestino.setMovimientoFecha(viewModel.fecha);
                        viewModel.movimientoDestino.setMovimientoSubCategoriaId(subcategoria.getSubCategoriaId());
                        viewModel.movimientoDestino.setMovimientoDescripcion(description);
                        viewModel.movimientoDestino.setMovimientoNombre(description);
                        viewModel.movimientoDestino.setMovimientoFechaCreacion(Calendar.getInstance().getTime());
                        viewModel.movimientoDestino.setMovimientoCuentaEsDestino(true);

                        // The transfer stores copies of each account's display fields (colour,
                        // icon, description, currency) next to the ids, so a transfer row can be
                        // shown without joining the account table.
                        viewModel.transferencia.setTransferenciaDescripcion(description);

                        viewModel.transferencia.setTransferenciaFecha(viewModel.fecha);
                        //Guarda el tipo de cambio
                        viewModel.transferencia.setMovimientoTipoCambioImp(viewModel.tasaCambio);

                        // Establece el operador (multiplicacion o division) para el tipo de cambio
                        viewModel.transferencia.setMovimientoTipoCambioOperacion(viewModel.multiplica ? 2 : 1);
                        //guarda origen
                        viewModel.transferencia.setCuentaOrigenId(viewModel.cuentaOrigen.getCuentaId());
                        viewModel.transferencia.setMovimientoOrigenMonto(viewModel.montoOrigen);
                        viewModel.transferencia.setCuentaOrigenColor(viewModel.cuentaOrigen.getCuentaColor());
                        viewModel.transferencia.setCuentaOrigenIcon(viewModel.cuentaOrigen.getCuentaIcono());
                        viewModel.transferencia.setCuentaOrigenDescripcion(viewModel.cuentaOrigen.getCuentaDescripcion());
                        viewModel.transferencia.setCuentaOrigenMonedaSimbolo(viewModel.cuentaOrigen.getCuentaMonedaSimbolo());
                        viewModel.transferencia.setCuentaOrigenMonedaDescripcion(viewModel.cuentaOrigen.getCuentaMonedaDescripcion());
                        viewModel.transferencia.setCuentaOrigenFSId(viewModel.cuentaOrigen.getCuentaFSId());
                        //guarda destino
                        viewModel.transferencia.setCuentaDestinoId(viewModel.cuentaDestino.getCuentaId());
                        viewModel.transferencia.setMovimientoDestinoMonto(viewModel.montoDestino);
                        viewModel.transferencia.setCuentaDestinoColor(viewModel.cuentaDestino.getCuentaColor());
                        viewModel.transferencia.setCuentaDestinoIcon(viewModel.cuentaDestino.getCuentaIcono());
                        viewModel.transferencia.setCuentaDestinoDescripcion(viewModel.cuentaDestino.getCuentaDescripcion());
                        viewModel.transferencia.setCuentaDestinoMonedaSimbolo(viewModel.cuentaDestino.getCuentaMonedaSimbolo());
                        viewModel.transferencia.setCuentaDestinoMonedaDescripcion(viewModel.cuentaDestino.getCuentaMonedaDescripcion());
                        viewModel.transferencia.setCuentaDestinoFSId(viewModel.cuentaDestino.getCuentaFSId());

                        // Modificacion de una exclusion: se anula la iteracion original y se crea una exclusion modificada
                        if(viewModel.modo==7 && splitNeeded ){
                            // A modified occurrence must keep the template's accounts; this check
                            // returns before the button is disabled, so the user can correct the
                            // accounts and tap again.
                            if(viewModel.cuentaOrigen.getCuentaId()!=viewModel.programadoCuentaOrigenId || viewModel.cuentaDestino.getCuentaId()!=viewModel.programadoCuentaDestinoId) {
                                Toast.makeText(this, getResources().getString(R.string.porfavor_utiliza_las_mismas_cuentas), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Permite un solo click
                            btnListo.setOnClickListener(null);

                            // Id original de la exclusion
                            int exclusionId = viewModel.exclusionIdParam;
                            // The original exclusion's Firestore id is passed into both new
                            // exclusions, so they refer to the same stored record.
                            String originalExclusionFsId = viewModel.exclusionFsId; // el id de exclusion original

                            // Datos del movimiento programado
                            int movProgId = viewModel.movimientoProgramado.getMovimientoProgramadoId();
                            String movProgFsId = viewModel.movimientoProgramado.getMovimientoProgramadoFSId();
                            Date adelantarFecha = viewModel.adelantarFecha;
                            Date fecha = viewModel.fecha;
                            int cuentaOrigenId = viewModel.cuentaOrigen.getCuentaId();
                            String cuentaOrigenFsId = viewModel.cuentaOrigen.getCuentaFSId();
                            BigDecimal montoOrigen = viewModel.montoOrigen;
                            String nombre = descripcionInput.getText().toString();
                            int cuentaDestinoId = viewModel.cuentaDestino.getCuentaId();
                            String cuentaDestinoFsId = viewModel.cuentaDestino.getCuentaFSId();
                            BigDecimal montoDestino = viewModel.montoDestino;
                            int modoCambio = viewModel.tipoCambio.getTipoCambioOperacion();
                            BigDecimal tasa = viewModel.tasaCambio;

                            // Exclusion de tipo 4: anula la iteracion original
                            DTMPExclusion exclusionNO = ExclusionFactory.build(
                                    4,
                                    exclusionId, originalExclusionFsId, movProgId, movProgFsId, adelantarFecha, fecha, 0,
                                    null, cuentaOrigenId, cuentaOrigenFsId, montoOrigen, nombre,
                                    cuentaDestinoId, cuentaDestinoFsId, montoDestino, modoCambio, tasa
                            );
                            // The type 4 exclusion is saved first through saveExclusion, which
                            // inserts when its id is 0 and otherwise updates, and it records its
                            // id on viewModel.exclusion.
                            viewModel.exclusion = exclusionNO;
                            saveExclusion();

                            // Each exclusion is synced right after its local save, so the id
                            // passed is the one just stored.
                            if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                                String userId2 = viewModel.fsUserId;
                                int exclusionIdSaved2 = viewModel.exclusion.getExclusionId();
                                ExclusionFactory.sync(this, userId2, viewModel.exclusion, exclusionIdSaved2, new SyncCompleteListener(1));
                            }

                            // Datos que ingreso el usuario
                            montoOrigen = viewModel.montoOrigen;
                            nombre = descripcionInput.getText().toString();
                            cuentaDestinoId = viewModel.cuentaDestino.getCuentaId();
                            cuentaDestinoFsId = viewModel.cuentaDestino.getCuentaFSId();
                            montoDestino = viewModel.montoDestino;
                            modoCambio = viewModel.tipoCambio.getTipoCambioOperacion();
                            tasa = viewModel.tasaCambio;

                            // Exclusion de tipo 3: iteracion modificada
                            DTMPExclusion exclusionSI = ExclusionFactory.build(
                                    3,
                                    exclusionId, originalExclusionFsId, movProgId, movProgFsId, adelantarFecha, fecha, 0, null,
                                    cuentaOrigenId, cuentaOrigenFsId, montoOrigen, nombre,
                                    cuentaDestinoId, cuentaDestinoFsId, montoDestino, modoCambio, tasa
                            );


                            viewModel.exclusion = exclusionSI;
                            saveExclusion();

                            if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                                String userId3 = viewModel.fsUserId;
                                int exclusionIdSaved3 = viewModel.exclusion.getExclusionId();
                                ExclusionFactory.sync(this, userId3, viewModel.exclusion, exclusionIdSaved3, new SyncCompleteListener(1));
                            }

                            // Both exclusions are written, so no transfer rows are created on this
                            // path.
                            setResult(RESULT_OK);
                            finish();
                        }else{
                            // Permite un solo click
                            btnListo.setOnClickListener(null);

                            // Java binds && tighter than ||, so this is: not editing a stored
                            // transfer, and either a scheduled entry with a chosen frequency or a
                            // stored schedule being edited.
                            if(viewModel.transferenciaIdParam==0 && (viewModel.esProgramado && viewModel.frecuencia!=-1 || viewModel.movimientoProgramadoId!=0)) {
                                // Only new entries get a fresh schedule object; otherwise the
                                // loaded template is updated in place and keeps its id.
                                if ((viewModel.modo == 1 || viewModel.modo == 3)) {
                                    viewModel.movimientoProgramado = new DTMovimientoProgramado();
                                }

                                viewModel.movimientoProgramado.setMovimientoProgramadoCuentaId(viewModel.cuentaOrigen.getCuentaId());
                                viewModel.movimientoProgramado.setMovimientoProgramadoCuentaFSId(viewModel.cuentaOrigen.getCuentaFSId());

                                // Guardar la cuenta destino para transferencia programada
                                viewModel.movimientoProgramado.setMovProgTransfCuentaDestinoId(viewModel.cuentaDestino.getCuentaId());
                                viewModel.movimientoProgramado.setMovProgTransfCuentaDestinoFSId(viewModel.cuentaDestino.getCuentaFSId());

                                // The template keeps the description as its name too, and takes
                                // the same default subcategory as the one-off legs.
                                viewModel.movimientoProgramado.setMovimientoProgramadoDescripcion(descripcionInput.getText().toString());
                                viewModel.movimientoProgramado.setMovimientoProgramadoNombre(descripcionInput.getText().toString()); //nombre igual a descripcion
                                DTSubCategoria defaultSubcategoria = database.getSubCategoriaDao().getFirstByTipo(1);
                                viewModel.movimientoProgramado.setMovimientoProgramadoSubCategoriaId(defaultSubcategoria.getSubCategoriaId());
                                viewModel.movimientoProgramado.setMovimientoProgramadoSubCategoriaFSId(defaultSubcategoria.getSubCategoriaFSId());


                                // Day, month and year are stored apart from the full date;
                                // onCreate rebuilds the start date from these three with
                                // DateUtils.createDate, so this +1 has to match what createDate
                                // expects.
                                viewModel.movimientoProgramado.setMovimientoProgramadoDia(DateUtils.getDayOfMonth(viewModel.fecha));
                                viewModel.movimientoProgramado.setMovimientoProgramadoMes(DateUtils.getMonth(viewModel.fecha)+1);
                                viewModel.movimientoProgramado.setMovimientoProgramadoDiaSemana(1);
                                viewModel.movimientoProgramado.setMovimientoProgramadoAnio(DateUtils.getYear(viewModel.fecha));
                                viewModel.movimientoProgramado.setMovimientoProgramadoFecha(viewModel.fecha);
                                viewModel.movimientoProgramado.setMovimientoProgramadoFrecuencia(viewModel.frecuencia);
                                viewModel.movimientoProgramado.setMovimientoProgramadoHabilitado(true);
                                // The template is stored with sign -1 and the origin amount, the
                                // same as the origin leg of a one-off transfer.
                                viewModel.movimientoProgramado.setMovimientoProgramadoSigno(-1);
                                Date dateCreation = Calendar.getInstance().getTime();
                                viewModel.movimientoProgramado.setMovimientoProgramadoFechaCreacion(dateCreation);

                                // The enable date is rebuilt from the stored day, month and year,
                                // so it carries no time of day.
                                Date dateAutoCreated = DateUtils.createDate(
                                    viewModel.movimientoProgramado.getMovimientoProgramadoDia(),
                                    viewModel.movimientoProgramado.getMovimientoProgramadoMes(),
                                    viewModel.movimientoProgramado.getMovimientoProgramadoAnio()
                                );
                                viewModel.movimientoProgramado.setMovimientoProgramadoFechaHabilitado(dateAutoCreated);
                                // The template keeps both amounts and the rate with its direction
                                // code, so each generated occurrence can rebuild both legs.
                                viewModel.movimientoProgramado.setMovimientoProgramadoImporte(viewModel.montoOrigen);

                                // Datos de transferencia general
                                viewModel.movimientoProgramado.setMovProgTransfOrigenImporte(viewModel.montoOrigen);
                                viewModel.movimientoProgramado.setMovProgTransfDestinoImporte(viewModel.montoDestino);
                                viewModel.movimientoProgramado.setMovProgTransfTipoCambioImp(viewModel.tasaCambio);
                                viewModel.movimientoProgramado.setMovProgTransfTipoCambioOperacion(viewModel.transferencia.getMovimientoTipoCambioOperacion());


                                // Cuotas
                                try {
                                    // Any parse failure, including an empty field, counts as 0
                                    // installments, meaning no end date. With n installments the
                                    // end is occurrence index n−1, e.g. 3 installments pass index
                                    // 2.
                                    viewModel.cuotas = Integer.valueOf(installmentsInput.getText().toString());
                                } catch (Exception e) {
                                    viewModel.cuotas = 0;
                                }

                                if (viewModel.cuotas > 0) {
                                    Date auxDate = ScheduledInsertHelper.ocurrencia(viewModel.fecha, viewModel.frecuencia, viewModel.cuotas - 1);
                                    viewModel.movimientoProgramado.setMovimientoProgramadoFin(auxDate);
                                } else {
                                    viewModel.movimientoProgramado.setMovimientoProgramadoFin(null); //si no ingreso nada, el final es infinito
                                }

                                // The separate end day, month and year fields are zeroed; only the
                                // full end date set above is stored.
                                viewModel.movimientoProgramado.setMovimientoProgramadoDiaFin(0);
                                viewModel.movimientoProgramado.setMovimientoProgramadoMesFin(0);
                                viewModel.movimientoProgramado.setMovimientoProgramadoAnioFin(0);


                                // An id of 0 means not yet stored: insert returns the new row id,
                                // cast to int; otherwise the existing row is updated.
                                int movementProgramadoId = viewModel.movimientoProgramado.getMovimientoProgramadoId();
                                if (movementProgramadoId == 0) {
                                    movementProgramadoId = (int) database.getScheduledMovementDao().insert(new ScheduledMovement(viewModel.movimientoProgramado));
                                } else {
                                    database.getScheduledMovementDao().update(new ScheduledMovement(viewModel.movimientoProgramado));
                                }
                                viewModel.movimientoProgramado.setMovimientoProgramadoId(movementProgramadoId);
                                DTMovimiento transferenciaTemp = null;
                                // The latest date among the movements already generated from this
                                // template becomes its last-movement date; with none, the previous
                                // value stays.
                                for (Object generado : database.getMovimientoDao().listByProgramado(viewModel.movimientoProgramado.getMovimientoProgramadoId())) {
                                    if (transferenciaTemp == null || ((DTMovimiento) generado).getMovimientoFecha().after(transferenciaTemp.getMovimientoFecha())) {
                                        transferenciaTemp = (DTMovimiento) generado;
                                    }
                                }
                                if (transferenciaTemp != null) {
                                    viewModel.movimientoProgramado.setMovimientoProgramadoFechaUltimoMov(transferenciaTemp.getMovimientoFecha());
                                }
                                // Occurrences are generated only for new schedules; an edited
                                // template keeps its existing movements, and batch then stays
                                // null.
                                ArrayList<DTMovimiento> batch = null;

                                if ((viewModel.modo == 1 || viewModel.modo == 3)) {
                                    batch = ScheduledInsertHelper.generate(this, Collections.singletonList(viewModel.movimientoProgramado));
                                }
                                // finish() only schedules the activity's end, so the Firestore
                                // work below still runs in this same call.
                                setResult(RESULT_OK);
                                finish();
                                if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                                    int mode = viewModel.modo;
                                    DTMovimientoProgramado movimientoProgramado2 = viewModel.movimientoProgramado;
                                    ArrayList<DTMovimientoProgramado> movProgs = new ArrayList<>();
                                    // The date of the last element generated becomes the
                                    // template's last-movement date before it is serialized.
                                    if (batch != null && batch.size() > 0) {
                                        movimientoProgramado2.setMovimientoProgramadoFechaUltimoMov(batch.get(batch.size() - 1).getMovimientoFecha());
                                    }
                                    movProgs.add(movimientoProgramado2);
                                    String userId = viewModel.fsUserId;

                                    SyncCompleteListener commitListener = new SyncCompleteListener(2);
                                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                                    FinanzasDataBase base = FinanzasDataBase.getDatabase(this);
                                    WriteBatch writeBatch = db.batch();
                                    DocumentReference usuarioRef = db.collection("usuarios").document(userId);
                                    Date lastUpdate = DateUtils.now();
                                    String movProgFsId = "";
                                    // Every batch also stamps the user document with update times,
                                    // alongside the documents it writes.
                                    writeBatch.update(usuarioRef, "lastUpdateMovProg", lastUpdate);
                                    writeBatch.update(usuarioRef, "lastUpdateMovimientos", lastUpdate);

                                    // Sube los movimientos programados
                                    if (mode != 4 && mode != 5) {
                                        if (mode == 1 || mode == 3) {
                                            for (DTMovimientoProgramado programado : movProgs) {
                                                MovProgSerializer serializer = new MovProgSerializer(programado);
                                                DocumentReference movProgRef = usuarioRef.collection("movimientos_programados").document();
                                                writeBatch.set(movProgRef, serializer.toMap());
                                                movProgFsId = movProgRef.getId();
                                                base.getScheduledMovementDao().updateFsId(programado.getMovimientoProgramadoId(), movProgFsId);
                                            }
                                        }
                                    } else {
                                        for (DTMovimientoProgramado programado : movProgs) {
                                            MovProgSerializer serializer = new MovProgSerializer(programado);
                                            DocumentReference movProgRef = usuarioRef.collection("movimientos_programados").document(serializer.fsId);
                                            writeBatch.set(movProgRef, serializer.toMap());
                                            movProgFsId = movProgRef.getId();
                                        }
                                    }

                                    // Sube las transferencias generadas y sus dos movimientos
                                    if (batch != null && batch.size() > 0) {
                                        writeBatch.update(usuarioRef, "lastUpdateTransferencia", DateUtils.now());
                                        for (DTMovimiento movimiento : batch) {
                                            // In mode 5 each movement keeps its own schedule id;
                                            // otherwise it takes the id written above.
                                            if (mode == 5) {
                                                movProgFsId = movimiento.getMovimientoProgramadoFSId();
                                            }
                                            movimiento.setMovimientoProgramadoFSId(movProgFsId);
                                            DocumentReference transferenciaRef = usuarioRef.collection("transferencias").document();
                                            TransferenciaSerializer transferenciaMap = new TransferenciaSerializer();
                                            transferenciaMap.transferenciaFSId = movimiento.getMovimientoTransferenciaFSId();
                                            transferenciaMap.fecha = movimiento.getMovimientoFecha();
                                            transferenciaMap.descripcion = movimiento.getMovimientoDescripcion();
                                            transferenciaMap.tipoCambioImp = movimiento.getMovProgTransfTipoCambioImp();
                                            transferenciaMap.tipoCambioOperacion = movimiento.getMovProgTransfTipoCambioOperacion();
                                            transferenciaMap.origenImporte = movimiento.getMovProgTransfOrigenImporte();
                                            transferenciaMap.destinoImporte = movimiento.getMovProgTransfDestinoImporte();
                                            transferenciaMap.cuentaOrigenFSId = movimiento.getMovimientoCuentaFSId();
                                            transferenciaMap.cuentaDestinoFSId = movimiento.getMovProgTransfCuentaDestinoFSId();
                                            transferenciaMap.movimientoProgramadoFSId = movimiento.getMovimientoProgramadoFSId();
                                            DocumentReference origenRef = usuarioRef.collection("movimientos").document();
                                            DocumentReference destinoRef = usuarioRef.collection("movimientos").document();
                                            MovimientoFirestoreMapper origenMap = new MovimientoFirestoreMapper(movimiento);
                                            // Both maps start from the same generated movement and
                                            // are then set apart: the origin gets sign -1 and the
                                            // origin amount, the destination gets sign +1, the
                                            // destination amount and the destination account, and
                                            // each points at the other account and the shared
                                            // transfer.
                                            MovimientoFirestoreMapper destinoMap = new MovimientoFirestoreMapper(movimiento);
                                            origenMap.cuentaContraparteFSId = transferenciaMap.cuentaDestinoFSId;
                                            origenMap.esDestino = false;
                                            destinoMap.cuentaContraparteFSId = transferenciaMap.cuentaOrigenFSId;
                                            destinoMap.esDestino = true;
                                            origenMap.transferenciaFSId = transferenciaRef.getId();
                                            destinoMap.transferenciaFSId = transferenciaRef.getId();
                                            origenMap.signo = -1;
                                            destinoMap.signo = 1;
                                            origenMap.importe = movimiento.getMovProgTransfOrigenImporte();
                                            destinoMap.importe = movimiento.getMovProgTransfDestinoImporte();
                                            destinoMap.cuentaFSId = movimiento.getMovProgTransfCuentaDestinoFSId();
                                            writeBatch.set(origenRef, origenMap.toFirestore());
                                            writeBatch.set(destinoRef, destinoMap.toFirestore());
                                            transferenciaMap.movimientoOrigenFSId = origenRef.getId();
                                            transferenciaMap.movimientoDestinoFSId = destinoRef.getId();
                                            base.getTransferenciaDao().setTransferenciaFSId(movimiento.getMovTransferenciaId(), transferenciaRef.getId());
                                            base.getMovimientoDao().updateFsId(movimiento.getMovimientoOrigenId(), origenRef.getId());
                                            base.getMovimientoDao().updateFsId(movimiento.getMovimientoDestinoId(), destinoRef.getId());
                                            writeBatch.set(transferenciaRef, transferenciaMap.toMap());
                                        }
                                    }
                                    // The listener is passed through a raw-type cast because
                                    // addOnCompleteListener expects a listener of the task's
                                    // result type.
                                    writeBatch.commit().addOnCompleteListener((OnCompleteListener<Void>) (OnCompleteListener) commitListener);

                                    if(mode==7) {
                                        ExclusionFactory.sync(this, viewModel.fsUserId, viewModel.exclusion, 0, new SyncCompleteListener(0));
                                    }
                                    movimientoProgramado2.getMovimientoProgramadoFSId();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                                // The scheduled save ends here, so the single-transfer code below
                                // never runs for it.
                                return;
                            }

                            // Single-transfer path: the ViewModel objects are captured in locals,
                            // and the MovimientoData wrappers are what the movement DAO stores.
                            int mode = viewModel.modo;
                            DTTransferencia transferencia = viewModel.transferencia;
                            DTTipoCambio tipoCambioActual = viewModel.tipoCambio;
                            DTMovimiento movimientoOrigen = viewModel.movimientoOrigen;
                            DTMovimiento movimientoDestino = viewModel.movimientoDestino;
                            MovimientoData origenData = new MovimientoData(movimientoOrigen);
                            MovimientoData destinoData = new MovimientoData(movimientoDestino);
                            int id;
                            // Mode 2 rewrites both legs and the transfer row under their existing
                            // ids, taking the id from the row.
                            if (mode == 2) {
                                database.getMovimientoDao().updateMovimiento(origenData);
                                database.getMovimientoDao().updateMovimiento(destinoData);
                                TransferenciaRow transferenciaRow = new TransferenciaRow(transferencia);
                                database.getTransferenciaDao().updateTransferencia(transferenciaRow);
                                id = transferenciaRow.transferenciaId;
                            } else {
                                if (mode == 7) {
                                    // Vincula la transferencia con el movimiento programado que adelanta
                                    origenData.movimientoProgramadoId = viewModel.adelantarMovProgId;
                                    origenData.adelantoMovProg = true;
                                    destinoData.movimientoProgramadoId = viewModel.adelantarMovProgId;
                                    destinoData.adelantoMovProg = true;
                                    transferencia.setTransferenciaMovProgId(viewModel.adelantarMovProgId);
                                    transferencia.setTransferenciaMovProgFSId(viewModel.movimientoProgramado.getMovimientoProgramadoFSId());
                                    createExclusion(transferencia.getTransferenciaMovProgId(), 1);
                                    movimientoOrigen.setMovimientoProgramadoFSId(viewModel.movimientoProgramado.getMovimientoProgramadoFSId());
                                    movimientoOrigen.setMovimientoAdelantoMovProg(true);
                                    movimientoDestino.setMovimientoProgramadoFSId(viewModel.movimientoProgramado.getMovimientoProgramadoFSId());
                                    movimientoDestino.setMovimientoAdelantoMovProg(true);
                                }
                                // The new row ids are copied back onto the transfer and both legs,
                                // because the transfer row needs them and the Firestore step below
                                // uses them to store document ids locally.
                                int movimientoOrigenId = (int) database.getMovimientoDao().insertMovimiento(origenData);
                                int movimientoDestinoId = (int) database.getMovimientoDao().insertMovimiento(destinoData);
                                transferencia.setMovimientoOrigenId(movimientoOrigenId);
                                transferencia.setMovimientoDestinoId(movimientoDestinoId);
                                movimientoOrigen.setMovimientoId(movimientoOrigenId);
                                movimientoDestino.setMovimientoId(movimientoDestinoId);
                                TransferenciaRow transferenciaRow = new TransferenciaRow(transferencia);
                                id = (int) database.getTransferenciaDao().insertTransferencia(transferenciaRow);
                            }
                            transferencia.setTransferenciaId(id);

                            // Guarda o actualiza el tipo de cambio entre las monedas de las cuentas
                            if (viewModel.modo != 7) {
                                // The last rate between the two currencies is remembered: the
                                // lookup is by the pair of currency ids, and it updates the stored
                                // record when found or inserts one. Mode 7 leaves rates untouched.
                                int cuentaOrigen = viewModel.cuentaOrigen.getCuentaId();
                                int cuentaDestino = viewModel.cuentaDestino.getCuentaId();
                                BigDecimal tipoCambio = viewModel.tasaCambio;
                                int tipoCambioOperacion = viewModel.multiplica ? 2 : 1;
                                TipoCambioEntity tipoCambioDataEntity = new TipoCambioEntity(0);
                                tipoCambioDataEntity.cuentaIdOrigen = cuentaOrigen;
                                tipoCambioDataEntity.cuentaIdDestino = cuentaDestino;
                                tipoCambioDataEntity.importe = tipoCambio;
                                tipoCambioDataEntity.operacion = tipoCambioOperacion;
                                DTTipoCambio tipoCambioData = database.getTipoCambioDao().getByCuentas(viewModel.cuentaOrigen.getCuentaMonedaId(), viewModel.cuentaDestino.getCuentaMonedaId());
                                if (tipoCambioData != null) {
                                    tipoCambioDataEntity.id = tipoCambioData.getTipoCambioId();
                                    tipoCambioDataEntity.fsId = tipoCambioData.getTipoCambioFSId();
                                    tipoCambioActual.setTipoCambioId(tipoCambioData.getTipoCambioId());
                                    tipoCambioActual.setTipoCambioFSId(tipoCambioData.getTipoCambioFSId());
                                    database.getTipoCambioDao().updateTipoCambio(tipoCambioDataEntity);
                                } else {
                                    tipoCambioActual.setTipoCambioId((int) database.getTipoCambioDao().insert(tipoCambioDataEntity));
                                }
                            }

                            if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {

                                String userId = viewModel.fsUserId;
                                SyncCompleteListener syncListener = new SyncCompleteListener(0);
                                FinanzasDataBase base = FinanzasDataBase.getDatabase(this);
                                TransferenciaSerializer transferenciaMap = new TransferenciaSerializer(transferencia);
                                MovimientoFirestoreMapper origenMap = new MovimientoFirestoreMapper(movimientoOrigen, transferencia);
                                origenMap.cuentaContraparteFSId = movimientoDestino.getMovimientoCuentaFSId();
                                origenMap.esDestino = false;
                                MovimientoFirestoreMapper destinoMap = new MovimientoFirestoreMapper(movimientoDestino, transferencia);
                                destinoMap.cuentaContraparteFSId = movimientoOrigen.getMovimientoCuentaFSId();
                                destinoMap.esDestino = true;

                                // The rate record's Firestore ids were put on viewModel.tipoCambio
                                // by setOriginAccount and setDestinationAccount and by the upsert
                                // above.
                                String tipoCambioFsId = tipoCambioActual.getTipoCambioFSId();
                                String cuentaOrigenFsId = tipoCambioActual.getCuentaOrigenFSId();
                                String cuentaDestinoFsId = tipoCambioActual.getCuentaDestinoFSId();
                                BigDecimal tipoCambioImp = viewModel.tasaCambio;
                                int tipoCambioOperation = viewModel.multiplica ? 2 : 1;

                                FirebaseFirestore db = FirebaseFirestore.getInstance();
                                WriteBatch batch = db.batch();
                                DocumentReference usuarioRef = db.collection("usuarios").document(userId);
                                // An edit rewrites the three existing documents only when all
                                // three Firestore ids are known; otherwise no documents are
                                // written for it, though the update times are still set.
                                if (mode == 2) {
                                    if (transferenciaMap.transferenciaFSId != null && movimientoOrigen.getMovimientoFSId() != null && movimientoDestino.getMovimientoFSId() != null) {
                                        batch.set(usuarioRef.collection("transferencias").document(transferenciaMap.transferenciaFSId), transferenciaMap.toMap());
                                        batch.set(usuarioRef.collection("movimientos").document(movimientoOrigen.getMovimientoFSId()), origenMap.toFirestore());
                                        batch.set(usuarioRef.collection("movimientos").document(movimientoDestino.getMovimientoFSId()), destinoMap.toFirestore());
                                    }
                                } else if (mode == 1 || mode == 3 || mode == 7) {
                                    // New transfers get client-generated ids so the transfer
                                    // document can list both legs and each leg can name the
                                    // transfer before anything is committed; the ids are stored
                                    // locally right away.
                                    DocumentReference origenRef = usuarioRef.collection("movimientos").document();
                                    DocumentReference destinoRef = usuarioRef.collection("movimientos").document();
                                    DocumentReference transferenciaRef = usuarioRef.collection("transferencias").document();
                                    transferenciaMap.movimientoOrigenFSId = origenRef.getId();
                                    transferenciaMap.movimientoDestinoFSId = destinoRef.getId();
                                    movimientoOrigen.setMovimientoTransferenciaFSId(transferenciaRef.getId());
                                    movimientoDestino.setMovimientoTransferenciaFSId(transferenciaRef.getId());
                                    batch.set(transferenciaRef, transferenciaMap.toMap());
                                    batch.set(destinoRef, destinoMap.toFirestore());
                                    batch.set(origenRef, origenMap.toFirestore());
                                    base.getTransferenciaDao().setTransferenciaFSId(transferencia.getTransferenciaId(), transferenciaRef.getId());
                                    base.getMovimientoDao().updateFsId(movimientoOrigen.getMovimientoId(), origenRef.getId());
                                    base.getMovimientoDao().updateFsId(movimientoDestino.getMovimientoId(), destinoRef.getId());
                                }
                                Date lastUpdate = DateUtils.now();
                                batch.update(usuarioRef, "lastUpdateTransferencia", lastUpdate);
                                batch.update(usuarioRef, "lastUpdateMovimientos", lastUpdate);

                                // A rate document is written only outside mode 7 and only when
                                // both account Firestore ids are non-empty. An existing document
                                // is updated; otherwise a new one is created and its id stored
                                // locally. The rate is saved as text.
                                if (mode != 7 && cuentaOrigenFsId != null && cuentaOrigenFsId.compareTo("") != 0 && cuentaDestinoFsId != null && cuentaDestinoFsId.compareTo("") != 0) {
                                    if (tipoCambioFsId != null && tipoCambioFsId.compareTo("") != 0) {
                                        DocumentReference existingTipoCambioRef = usuarioRef.collection("tipocambio").document(tipoCambioFsId);
                                        HashMap<String, Object> exchangeRateMap = FieldMapBuilder.build("CuentaOrigenFSId", cuentaOrigenFsId, "CuentaDestinoFSId", cuentaDestinoFsId);
                                        exchangeRateMap.put("TipoCambioImp", String.valueOf(tipoCambioImp));
                                        exchangeRateMap.put("TipoCambioOperacion", tipoCambioOperation);
                                        batch.update(existingTipoCambioRef, exchangeRateMap);
                                    } else {
                                        DocumentReference newTipoCambioref = usuarioRef.collection("tipocambio").document();
                                        base.getTipoCambioDao().updateFsId(tipoCambioActual.getTipoCambioId(), newTipoCambioref.getId());
                                        HashMap<String, Object> exchangeRateMap = new HashMap<>();
                                        exchangeRateMap.put("CuentaOrigenFSId", cuentaOrigenFsId);
                                        exchangeRateMap.put("CuentaDestinoFSId", cuentaDestinoFsId);
                                        exchangeRateMap.put("TipoCambioImp", String.valueOf(tipoCambioImp));
                                        exchangeRateMap.put("TipoCambioOperacion", tipoCambioOperation);
                                        batch.set(newTipoCambioref, exchangeRateMap);
                                    }
                                    batch.update(usuarioRef, "lastUpdateTipoCambio", lastUpdate);
                                }

                                // The commit runs in the background and only SyncCompleteListener
                                // sees its result; the screen closes without waiting for it.
                                batch.commit().addOnCompleteListener(syncListener);
                                if(mode==7){ //Finaliza sincronizando la exclusión
                                    ExclusionFactory.sync(this, viewModel.fsUserId, viewModel.exclusion, 0, new SyncCompleteListener(0));
                                }
                            }

                            // The widget is refreshed and the screen closes as soon as the local
                            // writes finish.
                            FinanzasUtil.sendWidgetUpdate(this);

                            setResult(RESULT_OK);
                            //Llama al metodo finish para finalizar la actividad.
                            finish();
                        }

                    }
                }else {
                    Toast.makeText(this, R.string.escribe_un_monto_de_destino_mayor_a_cero, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.ingresa_un_monto_mayor_a_cero, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.debes_seleccionar_cuentas_origen_y_destino_primero, Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadExchangeRate(DTCuenta source, DTCuenta destination) {
        // Nothing happens until both accounts are chosen. The rate is watched by the pair of
        // currency ids, and each call adds another ExchangeRateObserver tied to this activity's
        // lifecycle.
        if (source != null && destination != null) {
            viewModel.transferenciaRepo.tipoCambioDao.observeByCuentas(source.getCuentaMonedaId(), destination.getCuentaMonedaId())
                    .observe(this, new ExchangeRateObserver(this, 0, source, destination));
        }
    }

    /**
     * Builds an exclusion that only records which occurrence is affected: the schedule ids, the
     * original day at start of day and the new date, with accounts, amounts and rate left as zero
     * or empty. Type 1 is used when advancing and type 2 when annulling; syncing is left to the
     * callers.
     */
    public final void createExclusion(int movProgId, int tipo) {

        // Exclusion que se esta editando
        int exclusionId = viewModel.exclusionIdParam;
        String exclusionFsId = viewModel.exclusionFsId;

        // Datos del movimiento programado
        String movProgFsId = viewModel.movimientoProgramado.getMovimientoProgramadoFSId();
        Date adelantarFecha = DateUtils.startOfDay(viewModel.adelantarFecha); // fecha programada original
        Date fecha = viewModel.fecha;
        int cuentaOrigenId = 0;
        String cuentaOrigenFsId = "";
        BigDecimal montoOrigen = BigDecimal.ZERO;
        String nombre = "";
        int cuentaDestinoId = 0;
        String cuentaDestinoFsId = null;
        BigDecimal montoDestino = BigDecimal.ZERO;
        int modoCambioOrigen = 0;
        BigDecimal tasaOrigen = BigDecimal.ZERO;

        DTMPExclusion exclusion = ExclusionFactory.build(tipo, exclusionId, exclusionFsId, movProgId, movProgFsId, adelantarFecha, fecha, 0,
                "", cuentaOrigenId, cuentaOrigenFsId, montoOrigen, nombre,
                cuentaDestinoId, cuentaDestinoFsId, montoDestino, modoCambioOrigen, tasaOrigen);

        // The exclusion is kept on the ViewModel so the caller can sync it once saveExclusion has
        // stored its id.
        viewModel.exclusion = exclusion;
        saveExclusion();
    }

    public final void fillFromExclusion(int cuentaOrigenId,
                                   int cuentaDestinoId,
                                   Date fecha,
                                   BigDecimal montoOrigen,
                                   BigDecimal montoDestino,
                                   String nombre,
                                   int modoCambio,
                                   BigDecimal tasa) {

        // Accounts are loaded by id, so both ids must exist in the account table for the setters
        // to receive an account.
        setOriginAccount(database.getCuentaDao().getDtById(cuentaOrigenId));
        setDestinationAccount(database.getCuentaDao().getDtById(cuentaDestinoId));
        descripcionInput.setText(nombre);
        // The rate taken from the transfer here is replaced a few lines below when setExchangeRate
        // applies the tasa argument.
        viewModel.tasaCambio = viewModel.transferencia.getMovimientoTipoCambioImp();
        viewModel.montoOrigen = montoOrigen;
        viewModel.montoDestino = montoDestino;
        montoOrigenInput.setText(FinanzasUtil.formatAmount(montoOrigen));
        montoDestinoInput.setText(FinanzasUtil.formatAmount(montoDestino));
        viewModel.fecha = fecha;
        fechaText.setText(DateUtils.formatDate(viewModel.fechaFormato, fecha));
        horaText.setText(DateUtils.formatTime(viewModel.horaFormato, fecha));

        // Operación del tipo de cambio
        DTTipoCambio tipoCambioAux = new DTTipoCambio();
        tipoCambioAux.setTipoCambioOperacion(modoCambio);
        tipoCambioAux.setTipoCambioImp(tasa);
        // setExchangeRate swaps in this new object, so the account ids put on viewModel.tipoCambio
        // by the two setters above are not carried over; mode 7 saves do not write a rate, so
        // nothing reads them afterwards.
        setExchangeRate(tipoCambioAux);

        viewModel.multiplica = (modoCambio == 2);

    }

    public final void saveExclusion() {
        // Exclusions are only stored in mode 7. A new one is inserted and gets its generated id;
        // an existing one is updated under its id.
        if(viewModel.modo==7) {
            if (viewModel.exclusion.getExclusionId() == 0) {
                ExclusionEntity exclusionDataEntity = new ExclusionEntity(viewModel.exclusion);
                int id = (int) viewModel.transferenciaRepo.exclusionDao.insertExclusionId(exclusionDataEntity);
                viewModel.exclusion.setExclusionId(id);
            } else {
                ExclusionEntity exclusionDataEntity = new ExclusionEntity(viewModel.exclusion);
                viewModel.repo.exclusionDao.updateExclusion(exclusionDataEntity);
                viewModel.exclusion.setExclusionId(viewModel.exclusion.getExclusionId());
            }
        }
    }

    public final void setExchangeRate(DTTipoCambio data) {
        // The whole rate record is replaced and the direction follows its operation code, where 2
        // means multiply; the displayed rate is refreshed, but the destination amount is not
        // recalculated.
        viewModel.tipoCambio = data;
        viewModel.multiplica = data.getTipoCambioOperacion() == 2;
        viewModel.tasaCambio = viewModel.tipoCambio.getTipoCambioImp();
        tipoCambioInput.setText(String.valueOf(viewModel.tasaCambio));
    }

    @Override
    public final void onSaveRequested(boolean confirm) {
        if (confirm) {
            // Mode 7 annuls only this occurrence with a type 2 exclusion and syncs it; the
            // template and its other occurrences stay.
            if (viewModel.modo==7) {
                // Crea una exclusion que anula la iteracion del programado
                createExclusion(viewModel.adelantarMovProgId, 2);
                if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                    if(viewModel.modo==7) {
                        ExclusionFactory.sync(this, viewModel.fsUserId, viewModel.exclusion, 0, new SyncCompleteListener(0));
                    }
                }

            }else {
                // Otherwise the transfer row and both movement rows are deleted locally by id.
                database.getTransferenciaDao().deleteTransferencia(viewModel.transferencia.getTransferenciaId());
                database.getMovimientoDao().deleteById(viewModel.transferencia.getMovimientoOrigenId());
                database.getMovimientoDao().deleteById(viewModel.transferencia.getMovimientoDestinoId());
                if(AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                    String userId = viewModel.fsUserId;
                    DTTransferencia transferencia = viewModel.transferencia;
                    SyncCompleteListener deleteCallback = new SyncCompleteListener(0);
                    Date fechaActualizacion = DateUtils.now();
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    WriteBatch batch = db.batch();
                    DocumentReference usuarioRef = db.collection("usuarios").document(userId);
                    // In Firestore the transfer document is deleted, but the two movement
                    // documents are only flagged as deleted with a timestamp; the update times are
                    // set only when both movement ids are known.
                    if (transferencia.getTransferenciaFSId() != null) {
                        batch.delete(usuarioRef.collection("transferencias").document(transferencia.getTransferenciaFSId()));
                    }
                    // Los movimientos se marcan como eliminados
                    HashMap<String, Object> eliminadoMap = new HashMap<>();
                    eliminadoMap.put("movimientoEliminado", Boolean.TRUE);
                    eliminadoMap.put("movimientoFechaActualizacion", fechaActualizacion);
                    if (transferencia.getMovimientoOrigenFSId() != null && transferencia.getMovimientoDestinoFSId() != null) {
                        batch.update(CollectionRefs.subcollection(db, "usuarios", userId, "movimientos")
                                .document(transferencia.getMovimientoOrigenFSId()), eliminadoMap);
                        batch.update(CollectionRefs.subcollection(db, "usuarios", userId, "movimientos")
                                .document(transferencia.getMovimientoDestinoFSId()), eliminadoMap);
                        batch.update(usuarioRef, "lastUpdateTransferencia", fechaActualizacion);
                        batch.update(usuarioRef, "lastUpdateMovimientos", fechaActualizacion);
                    }
                    batch.commit().addOnCompleteListener(deleteCallback);
                }

            }

            // Both deletion paths refresh the widget and close the screen without waiting for the
            // Firestore commit.
            FinanzasUtil.sendWidgetUpdate(this);

            setResult(RESULT_OK);
            //Llama al metodo finish para finalizar la actividad.
            finish();
        }
    }


    @Override
    public final void onDeleteConfirmed(boolean confirm) {
            if(confirm){
                // The generated movements are listed before the schedule is deleted, so the
                // Firestore sync below still has them once the local rows are gone.
                ArrayList<DTMovimiento> movimarks = database.getMovimientoDao().listByProgramado(viewModel.movimientoProgramado.getMovimientoProgramadoId());

                //Borrar programado y cerrar ciclo
                MovementQuery.deleteMovimientoProgramado(this, viewModel.movimientoProgramado.getMovimientoProgramadoId(), confirm);

                // Sincroniza el programado borrado
                if(AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)) {
                    String userId = viewModel.fsUserId;
                    // The schedule's deletion is synced for premium users with a user id; both
                    // branches then close the screen with RESULT_OK.
                    MovementQuery.syncScheduledDelete(userId,viewModel.movimientoProgramado, movimarks, new SyncCompleteListener(1));
                    setResult(RESULT_OK);
                    //Llama al metodo finish para finalizar la actividad.
                    finish();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }

            }
    }
}
