/*
 * Screen for creating or editing a scheduled movement. onCreate picks add or edit mode from the
 * intent extras, builds or loads the MovimientoProgramado kept in mp, and wires each form field to
 * a dialog; each dialog's callback writes its result back into mp or into this activity's fields.
 * The confirm button copies those fields into mp, asks ManagerMPLogica to generate movements for
 * it, and either saves at once or first asks the user through DFConfirmarActivity. Tags are held
 * in the etiquetas list and shown as chips, and saving links them to the schedule and to each
 * generated movement. The delete menu item removes the schedule, either with or without its
 * movements.
 */
package com.fentavo.expenless.Actividades;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import app.util.FinanzasUtil;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Auxiliares.ManagerMPLogica;
import com.fentavo.expenless.Dialogos.DFConfEliminarMP;
import com.fentavo.expenless.Dialogos.DFConfirmarActivity;
import com.fentavo.expenless.Dialogos.DFIngresarImporte;
import com.fentavo.expenless.Dialogos.DFSeleccionarCuenta;
import com.fentavo.expenless.Dialogos.DFSeleccionarEtiqueta;
import com.fentavo.expenless.Dialogos.DFSeleccionarSubcategoria;
import com.fentavo.expenless.Entidades.Cuenta;
import com.fentavo.expenless.Entidades.Etiqueta;
import com.fentavo.expenless.Entidades.Movimiento;
import com.fentavo.expenless.Entidades.MovimientoEtiqueta;
import com.fentavo.expenless.Entidades.MovimientoProgEtiqueta;
import com.fentavo.expenless.Entidades.MovimientoProgramado;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implements each dialog's listener interface, so every dialog reports its result straight back to
 * this activity. The fields below carry the form state between those callbacks.
 */
public class ActivityAgregarMovProgramado extends AppCompatActivity
        implements DatePickerDialog.OnDateSetListener,
                   DFIngresarImporte.NoticeDialogListener,
                   DFSeleccionarCuenta.NoticeDialogListener,
                   DFConfirmarActivity.ConfirmarActivityNoticeDialogListener,
                   DFConfEliminarMP.DFConfirmarEliminarDialogListener,
                   DFSeleccionarSubcategoria.NoticeDialogListener,
                   DFSeleccionarEtiqueta.NoticeDialogListener{

    public static final int MODO_AGREGAR = 1;
    public static final int MODO_EDITAR = 2;
    public static final String ARG_MOV_PROGRAMADO_ID = "MovimientoProgramadoId";
    public static final String ARG_MOV_PROGRAMADO_CUENTA_ID = "MovProgCuentaId";
    /**
     * Static, so every instance of this activity shares one value. onCreate overwrites it each
     * time, depending on whether a schedule id came in the intent, and the save and delete paths
     * branch on it.
     */
    public  static int MODO = 0;
    private EditText cuentaMovProg;
    private EditText categoriaMovProg;
    private ImageView cuentaMovProgIcon;
    private ImageView categoriaMovProgIcon;
    private EditText importeMovProg;
    private EditText fechaMovProg;
    private EditText descripcionMovProg;
    private TextView monedaSimbolo;
    private TextView programacionDesc;
    private EditText frecuenciaMovProg;
    private EditText fechaFinMovProg;
    private CardView iconCuentaCV;

    private DFSeleccionarSubcategoria dialogFragment;
    private Button fabAgregarMovimientoProgramado;
    private Cuenta cuentaSeleccionada;
    private SubCategoria subcategoriaSeleccionada;
    private Button iconTipoMovimiento;
    private Switch movProgHabilitadoSwitch;
    private CardView categoriaMovProgCV;
    private ImageView viewTransactions;
    /**
     * Sign of the schedule (-1 expense, 1 income). It is changed only when a subcategory is
     * confirmed and is copied into mp as its signo on save.
     */
    private int tipoCategoria;
    /**
     * Tells onDateSet which field a picked date belongs to: 1 is the start date, 2 is the end
     * date.
     */
    private int fechaOFechaFin;
    private Chip chipAnual;
    private Chip chipDiario;
    private Chip chipMensual;
    private Chip chipSemanal;
    private Chip chipUnicaVez;
    private ChipGroup chipGroup;
    private ChipGroup chipGroupEtiquetas;
    /**
     * Start date. It supplies the day, month and year stored in mp on save, the picker's initial
     * value, and the summary text.
     */
    private Date fechaSeleccionada;
    /**
     * End date of the schedule. Null means no end date, and the save path then stores zeroed end
     * fields.
     */
    private Date fechaLimitieMovimientoProgramado;
    /**
     * Zero when the extra is absent, which puts the screen in add mode.
     */
    private int ParametroMovimientoId;
    private int ParametroCuentaId;
    private int CuentaId;
    private MovimientoProgramado mp;
    /**
     * Frequency code 1 to 5, kept in step with the checked chip and read by the summary and the
     * save path.
     */
    private int frecuenciaMovimientoProgramado;
    private FinanzasDataBase finanzasDatabase;
    /**
     * Filled by crearOModificarMovimientoProgramado and consumed by insertarMovimientosGenerados,
     * so it must be set before any insert runs.
     */
    private List<DTMovimiento> movimientosACrear;
    /**
     * Tags currently attached on screen. This list and the chips in chipGroupEtiquetas are kept in
     * step by the tag callbacks and crearChip.
     */
    private List<DTEtiqueta> etiquetas;

    /**
     * True only in add mode until the first amount is confirmed. It chains the opening amount
     * dialog into the category dialog.
     */
    private boolean mostrarInputs = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editar_movimiento_prog);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        finanzasDatabase = FinanzasDataBase.getDatabase(this);

        //Recibimos el movimiento programado y la cuenta seleccionados
        Intent intent = getIntent();
        // Both extras default to 0, meaning no existing schedule and no preset account.
        ParametroMovimientoId = intent.getIntExtra(ARG_MOV_PROGRAMADO_ID,0);
        ParametroCuentaId = intent.getIntExtra(ARG_MOV_PROGRAMADO_CUENTA_ID,0);

        etiquetas = new ArrayList<>();

        if (ParametroMovimientoId != 0)
            MODO = MODO_EDITAR;
        else
            MODO = MODO_AGREGAR;

        //obtenemos las vistas del formulario
        categoriaMovProg = findViewById(R.id.movProgEditarCategoriaTV);
        cuentaMovProg = findViewById(R.id.movProgEditarCuentaTV);
        cuentaMovProgIcon = findViewById(R.id.iconCuenta);
        importeMovProg = findViewById(R.id.movProgEditarImporteTV);
        fechaMovProg = findViewById(R.id.movProgEditarFechas);
        descripcionMovProg = findViewById(R.id.movProgEditarDescripcionTV);
        movProgHabilitadoSwitch = findViewById(R.id.movProgEditarHabilitado);
        categoriaMovProgIcon = findViewById(R.id.iconCategoria);
        categoriaMovProgCV = findViewById(R.id.iconCategoriaCV);
        monedaSimbolo = findViewById(R.id.monedaSimbolo);
        programacionDesc = findViewById(R.id.progDesc);
        fechaFinMovProg = findViewById(R.id.movProgFechaFinFrecuencia);
        viewTransactions = findViewById(R.id.viewTransactionsIV);
        iconCuentaCV = findViewById(R.id.iconCuentaCV);

        //CHIP
        chipAnual = findViewById(R.id.chipAnual);
        chipMensual = findViewById(R.id.chipMensual);
        chipSemanal = findViewById(R.id.chipSemanal);
        chipDiario = findViewById(R.id.chipDiario);
        chipUnicaVez = findViewById(R.id.chipSoloUnaVez);
        chipGroup = findViewById( R.id.chipGroup );
        // Fires both on user taps and when setearChips checks a chip at the end of onCreate. It
        // dereferences mp, so mp must be assigned before any chip is checked.
        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // frecuencia: 1 anual, 2 mensual, 3 semanal, 4 diaria, 5 solo una vez
                switch (checkedId) {
                    case R.id.chipAnual:
                        frecuenciaMovimientoProgramado = 1;
                        break;
                    case R.id.chipMensual:
                        frecuenciaMovimientoProgramado = 2;
                        break;
                    case R.id.chipSemanal:
                        frecuenciaMovimientoProgramado = 3;
                        break;
                    case R.id.chipDiario:
                        frecuenciaMovimientoProgramado = 4;
                        break;
                    case R.id.chipSoloUnaVez:
                        frecuenciaMovimientoProgramado = 5;
                        break;
                }
                // The frequency is written to mp immediately, while the field copy drives
                // setProgramacionDesc.
                mp.setMovimientoProgramadoFrecuencia(frecuenciaMovimientoProgramado);
                setProgramacionDesc();
            }
        });
        chipGroupEtiquetas = findViewById( R.id.chipGroupEtiquetas );

        //prevenir edicion de campos
        fechaFinMovProg.setInputType(InputType.TYPE_NULL);
        CheckBox checkBox = findViewById(R.id.checkBox);
        // The checkbox means "no end date". Checking it hides the field and drops any end date.
        // Unchecking it shows the field again and targets the next picker result at the end date.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fechaFinMovProg.setVisibility(View.INVISIBLE);
                    // Nulling the end date here makes the save path store no end, or the start
                    // date for a one-time schedule.
                    fechaLimitieMovimientoProgramado = null;
                    fechaFinMovProg.setText(null);
                }
                else {
                    fechaFinMovProg.setVisibility(View.VISIBLE);
                    fechaOFechaFin = 2;
                }
            }
        });
        // The amount is also not typed; a click opens DFIngresarImporte, seeded with mp's current
        // amount. The result arrives in onDialogImporteMovimientoConfirmarClick.
        importeMovProg.setInputType(InputType.TYPE_NULL);

        //listener del importe de la transaccion
        importeMovProg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DFIngresarImporte df = new DFIngresarImporte(1,
                        mp.getMovimientoProgramadoMonto());
                df.show(getSupportFragmentManager(), "Confirmar");
            }
        });
        final Resources resources = getResources();
        categoriaMovProgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list for the current sign, so the subcategories offered match the
                // expense or income type already chosen.
                abrirSeleccionCategoria(tipoCategoria);
            }
        });
        categoriaMovProg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirSeleccionCategoria(tipoCategoria);
            }
        });
        View categoriaRL = findViewById( R.id.categoriaRL );
        categoriaRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirSeleccionCategoria(tipoCategoria);
            }
        });

        // fechaOFechaFin must be set before the picker opens, because onDateSet reads it to decide
        // which field to fill.
        fechaMovProg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fechaOFechaFin = 1;
                showDatePiokerDialog();
            }
        });
        fechaFinMovProg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fechaOFechaFin = 2;
                showDatePiokerDialog();
            }
        });
        // The currency symbol, account name, account icon and account row all open the same
        // account dialog. The choice arrives in onDialogSeleccionarCuentaConfirmarClick.
        monedaSimbolo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialogFragment =new DFSeleccionarCuenta(false);
                dialogFragment.show(getSupportFragmentManager(), "missiles");
            }
        });
        cuentaMovProg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialogFragment =new DFSeleccionarCuenta(false);
                dialogFragment.show(getSupportFragmentManager(), "missiles");
            }
        });
        cuentaMovProgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialogFragment =new DFSeleccionarCuenta(false);
                dialogFragment.show(getSupportFragmentManager(), "missiles");
            }
        });
        View cuentaMovProgRL = findViewById( R.id.cuentaMovProgRL );
        cuentaMovProgRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialogFragment =new DFSeleccionarCuenta(false);
                dialogFragment.show(getSupportFragmentManager(), "missiles");
            }
        });
        iconTipoMovimiento = findViewById(R.id.iconExpenseIncome);
        // Switches sign by opening the subcategory list of the opposite type. tipoCategoria itself
        // only changes once a subcategory from that list is confirmed.
        iconTipoMovimiento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 gasto, 1 ingreso
                if (tipoCategoria == -1) {
                    abrirSeleccionCategoria(1);
                }
                else
                    abrirSeleccionCategoria(-1);
            }
        });
        movProgHabilitadoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Enabling a disabled schedule stamps the current moment as the enabled date.
                // Disabling leaves the previous enabled date untouched.
                if(isChecked){
                    if (!mp.isMovimientoProgramadoHabilitado())
                        mp.setMovimientoProgramadoFechaHabilitado(Calendar.getInstance().getTime());
                    mp.setMovimientoProgramadoHabilitado(true);
                }
                else{
                    mp.setMovimientoProgramadoHabilitado(false); }
            }
        });
        // The dialog receives the current tag list. Its results come back through
        // onDialogSeleccionarEtiquetaNueva or onDialogSeleccionarEtiquetas.
        ImageButton imageBTNAgregarEtiqueta = findViewById(R.id.agregarEtiquetaIV);
        imageBTNAgregarEtiqueta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment dialogFragment = new DFSeleccionarEtiqueta(etiquetas);
                dialogFragment.show(getSupportFragmentManager(), "missiles");
             }
        });
        // New schedule defaults: enabled, amount 0, frequency 2 (monthly), and a start date from
        // FuncionesFecha.getZeroTimeDate applied to the current time, which also seeds the enabled
        // date.
        if(MODO == MODO_AGREGAR){
            getSupportActionBar().setTitle(R.string.agregarMovProgNuevo);
            mp = new MovimientoProgramado();
            mp.setMovimientoProgramadoHabilitado(true);
            mp.setMovimientoProgramadoMonto(0);
            mp.setMovimientoProgramadoFrecuencia(2);
            importeMovProg.setText(Funciones.convertNumberToString(mp.getMovimientoProgramadoMonto()));
            fechaSeleccionada = FuncionesFecha.getZeroTimeDate(Calendar.getInstance().getTime());
            mp.setMovimientoProgramadoFechaHabilitado(fechaSeleccionada); //seteamos por defecto la fecha de hoy
            frecuenciaMovimientoProgramado = 2;
            // Account precedence: an account id passed in the intent wins; otherwise the account
            // currently selected in the application context is used.
            if(ParametroCuentaId != 0)
                CuentaId = ParametroCuentaId;
            else
                CuentaId = ((ContextoAplicacion)getApplication()).getSelectedAccountId();

            cuentaSeleccionada = finanzasDatabase.getCuentaDao().findById(CuentaId);
            // New schedules start as expenses.
            tipoCategoria = -1;

            // Starts the guided add flow: the amount dialog opens now, and its confirmation opens
            // the expense category list because mostrarInputs is true.
            mostrarInputs = true;
            DFIngresarImporte dfImporte = new DFIngresarImporte(1,
                    mp.getMovimientoProgramadoMonto());
            dfImporte.show(getSupportFragmentManager(), "Confirmar");

            // Nothing is stored yet, so the link to generated transactions and the enabled switch
            // are hidden. The schedule stays enabled from the defaults above.
            viewTransactions.setVisibility(View.INVISIBLE);

            movProgHabilitadoSwitch.setVisibility(View.INVISIBLE);

        }
        else{//editar
            getSupportActionBar().setTitle(R.string.agregarMovProgEditar);
            // Edit mode loads the stored schedule and replaces etiquetas with its stored tags,
            // creating one chip per tag.
            mp=finanzasDatabase.getMovimientoProgramadoDao().getMovimientoProgramadosById(ParametroMovimientoId);
            etiquetas = finanzasDatabase.getMovimientProgEtiquetaDao().findByMovimentoId(ParametroMovimientoId);
            for(DTEtiqueta etiqueta : etiquetas){
                crearChip(etiqueta.getEtiquetaNombre(), etiqueta.getEtiquetaColor());
            }

            CuentaId = mp.getMovimientoProgramadoCuentaId();
            cuentaSeleccionada = finanzasDatabase.getCuentaDao().findById(CuentaId);

            subcategoriaSeleccionada= finanzasDatabase.getSubCategoriaDao().findById(mp.getMovimientoProgramadoSubCategoriaId());

            // The stored signo restores the expense or income type.
            tipoCategoria = mp.getMovimientoProgramadoSigno();

            // The start date is rebuilt from the stored day, month and year. The month is stored
            // one-based because the save path adds 1 to FuncionesFecha.getMonth.
            fechaSeleccionada = FuncionesFecha.createDate(mp.getMovimientoProgramadoDia(),
                                  mp.getMovimientoProgramadoMes(),
                                  mp.getMovimientoProgramadoAnio() );

            frecuenciaMovimientoProgramado = mp.getMovimientoProgramadoFrecuencia();
            fechaLimitieMovimientoProgramado = mp.getMovimientoProgramadoFin();

            descripcionMovProg.setText(String.valueOf(mp.getMovimientoProgramadoDescripcion()));
            // Focuses the description while forcing the soft keyboard to stay hidden until the
            // user taps the field.
            descripcionMovProg.requestFocus();
            //mantener el teclado oculto
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


            finanzasDatabase.getMovimientoDao().getMovimientosCountByMovProgById(ParametroMovimientoId);
            categoriaMovProg.setText(subcategoriaSeleccionada.getSubCategoriaNombre());
            // Circle colours and icons are stored as resource names and resolved at runtime
            // through getIdentifier against this package.
            categoriaMovProgCV.setCardBackgroundColor(resources.getColor(getResources().getIdentifier(subcategoriaSeleccionada.getSubCategoriaCircleColor(),
                    "color", getPackageName()) ));
            categoriaMovProgIcon.setImageResource(resources.getIdentifier(subcategoriaSeleccionada.getSubCategoriaIcono(), "drawable",  getPackageName()));
            importeMovProg.setText(String.valueOf(mp.getMovimientoProgramadoMonto()));

            // Restores the switch from mp. By the switch listener's rule, the enabled date is
            // restamped only if the user later turns a disabled schedule back on.
            movProgHabilitadoSwitch.setChecked(mp.isMovimientoProgramadoHabilitado());

            // Opens the movement list, passing this schedule's id under ObjetoId along with the
            // mode value 4 that ActivityMostrarMovimientos receives as PARAMETRO.
            viewTransactions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent transacciones = new Intent(ActivityAgregarMovProgramado.this, ActivityMostrarMovimientos.class);
                    Bundle extra = new Bundle();
                    extra.putInt("ObjetoId", ParametroMovimientoId);
                    extra.putInt(ActivityMostrarMovimientos.PARAMETRO, 4);
                    transacciones.putExtras(extra);
                    startActivity(transacciones);
                }
            });
        }

        // Shared setup for both modes. It relies on cuentaSeleccionada having been loaded in
        // either branch above.
        cuentaMovProgIcon.setImageResource(resources.getIdentifier(cuentaSeleccionada.getCuentaIcono(), "drawable", getPackageName()));
        iconCuentaCV.setCardBackgroundColor(resources.getColor(resources.getIdentifier(cuentaSeleccionada.getCuentaCircleColor(), "color", getPackageName())));

        setProgramacionDesc();

        monedaSimbolo.setText(cuentaSeleccionada.getCuentaMonedaSimbolo());

        cuentaMovProg.setText(cuentaSeleccionada.getCuentaNombre());

        // Dates are displayed as day/month/four-digit year, zero-padded, in the device's default
        // locale.
        SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String fechaRetorno = formateador.format(fechaSeleccionada);
        fechaMovProg.setText(fechaRetorno);

        // Syncs the checkbox with the end date. Calling setChecked(true) also fires the checkbox
        // listener, which nulls the end date and clears the hidden field.
        if(fechaLimitieMovimientoProgramado != null)
        {
            SimpleDateFormat formateadorFin = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String fechaLimitieRetorno = formateadorFin.format(fechaLimitieMovimientoProgramado);
            fechaFinMovProg.setText(fechaLimitieRetorno);
            checkBox.setChecked(false);
            fechaFinMovProg.setVisibility(View.VISIBLE);
        }
        else {
            checkBox.setChecked(true);
            fechaFinMovProg.setVisibility(View.INVISIBLE);
        }

        //botones
        fabAgregarMovimientoProgramado = findViewById(R.id.buttonConfirmar);
        fabAgregarMovimientoProgramado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crearOModificarMovimientoProgramado();
            }
        });

        // The same blue is used for the status bar and the action bar, and for the currency and
        // amount backgrounds.
        setBackgroundActivity(R.color.BkgBlue, R.color.BkgBlue);

        // Must run last. Checking a chip fires the chip listener, which writes the frequency into
        // mp, so mp and the dates must already be set.
        setearChips();
    }
    /**
     * Maps the frequency code to its chip and refreshes the summary. A code outside 1 to 5 leaves
     * no chip checked.
     */
    public void setearChips() {
        if (frecuenciaMovimientoProgramado == 1) {
                chipAnual.setChecked(true);
        }
        else if(frecuenciaMovimientoProgramado == 2){
                chipMensual.setChecked(true);
        }
        else if (frecuenciaMovimientoProgramado == 3) {
                chipSemanal.setChecked(true);
        }
        else if(frecuenciaMovimientoProgramado == 4){
            chipDiario.setChecked(true);
        }
        else if (frecuenciaMovimientoProgramado == 5) {
            chipUnicaVez.setChecked(true);
        }
        setProgramacionDesc();
    }
    /**
     * Builds the human-readable schedule summary. The month is passed one-based; for example, a
     * start date in March has getMonth 2 and is passed as 3.
     */
    public void setProgramacionDesc(){
        String descripcionProgramacion = FinanzasUtil.buildFechaTitle(this,
                FuncionesFecha.getDay(fechaSeleccionada),
                FuncionesFecha.getMonth(fechaSeleccionada) + 1,
                FuncionesFecha.getYear(fechaSeleccionada),
                frecuenciaMovimientoProgramado,
                fechaLimitieMovimientoProgramado );

        programacionDesc.setText(descripcionProgramacion);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_editar_movimiento_prog, menu);
        // The delete action is hidden in add mode, since there is no stored schedule to remove
        // yet.
        final MenuItem item = menu.findItem(R.id.action_eliminarMovProg);
        if(MODO == MODO_AGREGAR)
            item.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_eliminarMovProg){
            String texto = getResources().getString(R.string.MovimientoEliminarMovimientoProgramado);
            String textoOpcion1 = getResources().getString(R.string.agregarMovProgEliminarSoloMov);
            String textoOpcion2 = getResources().getString(R.string.agregarMovProgEliminarTodo);
            // Offers two delete options. The user's answer comes back as the boolean resp in
            // onDialogConfirmarEliminarMPClick.
            DFConfEliminarMP dialogFragment = new DFConfEliminarMP(0, texto, textoOpcion1, textoOpcion2);
            dialogFragment.show(getSupportFragmentManager(), "Confirmar");
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * setStatusBarColor exists only from Lollipop on, so older devices keep their status bar
     * colour and only the action bar is tinted.
     */
    public void changeColor(int colorEstado, int colorFondo){
        //color de la barra de estado
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), colorEstado));
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(colorFondo)));
        }
    }
    /**
     * Shows the subcategory dialog for the given type (-1 expense, 1 income). The instance is kept
     * in dialogFragment so the confirm callback can dismiss it.
     */
    private void abrirSeleccionCategoria(int tipo){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        dialogFragment = new DFSeleccionarSubcategoria(0, tipo);
        dialogFragment.show(getSupportFragmentManager(), "missiles");
    }

    //dialog de categoria
    @Override
    public void onDialogSeleccionarCategoriaConfirmarClick(DialogFragment dialog, int categoriaId, int subCategoriaId, String subCategoriaNombre, int subCategoriaTipo) {
        // The sign is taken from the chosen subcategory's type. Picking a category is therefore
        // what actually switches between expense and income.
        subcategoriaSeleccionada = finanzasDatabase.getSubCategoriaDao().findById(subCategoriaId);
        categoriaMovProg.setText(subcategoriaSeleccionada.getSubCategoriaNombre());
        tipoCategoria = subCategoriaTipo;
        final Resources resources = getResources();
        categoriaMovProgCV.setCardBackgroundColor(resources.getColor(getResources().getIdentifier(subcategoriaSeleccionada.getSubCategoriaCircleColor(), "color", getPackageName()) ));
        categoriaMovProgIcon.setImageResource(resources.getIdentifier(subcategoriaSeleccionada.getSubCategoriaIcono(), "drawable",  getPackageName()));
        // Dismisses through the stored field, which holds the most recently opened subcategory
        // dialog.
        dialogFragment.dismiss();

    }

    @Override
    public void onDialogSeleccionarCategoriaCancelarClick(DialogFragment dialog) {

    }

    /**
     * The picker always opens on the start date, for both fields. FuncionesFecha.getMonth is
     * passed straight through, matching DatePickerDialog's zero-based months.
     */
    private void showDatePiokerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this,
                FuncionesFecha.getYear(fechaSeleccionada),
                FuncionesFecha.getMonth(fechaSeleccionada),
                FuncionesFecha.getDay(fechaSeleccionada));
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePickerDialog reports months zero-based while createDate takes them one-based; for
        // example, March arrives as 2 and becomes 3.
        month = month + 1;
        if (fechaOFechaFin==1) {//fecha de inicio
            fechaSeleccionada = FuncionesFecha.createDate(dayOfMonth, month, year);
            SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String fechaRetorno = formateador.format(fechaSeleccionada);
            fechaMovProg.setText(fechaRetorno);
        }
        else{ //fecha de fin

            fechaLimitieMovimientoProgramado = FuncionesFecha.createDate(dayOfMonth, month, year);
            SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String fechaRetorno = formateador.format(fechaLimitieMovimientoProgramado);
            fechaFinMovProg.setText(fechaRetorno);

        }
        //actualizar el text view de programacion de fecha
        setProgramacionDesc();
    }

    /**
     * Looks up the label for a frequency code in a string array at index frecuencia-1; for
     * example, code 2 reads index 1. A code of 0 or above the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    public String devolverFrecuenciaString(int frecuencia) {
        Resources res = getResources();
        String[] frecuenciaMovimiento = res.getStringArray(R.array.FrecuenciaMovimientoProgramado);
        return frecuenciaMovimiento[frecuencia-1];
    }

    @Override
    public void onDialogImporteMovimientoConfirmarClick(BigDecimal numero) {
        // The amount is kept in mp as a float, so BigDecimal precision beyond float is lost here.
        mp.setMovimientoProgramadoMonto(numero.floatValue());
        importeMovProg.setText(Funciones.convertNumberToString(numero.floatValue()));
        // Only the first confirmation in add mode continues to the expense category list. Later
        // amount edits just update the field.
        if (mostrarInputs == true) {
            mostrarInputs = false;
            abrirSeleccionCategoria(-1);
        }
    }

    @Override
    public void onDialogImportePresupuestoConfirmarClick(int idDialog, BigDecimal numero) {

    }

    @Override
    public void onDialogImportePresupuestoCancelarClick(DialogFragment dialog) {

    }

    @Override
    public void onDialogSeleccionarCuentaConfirmarClick(DialogFragment dialog, int cuentaId){
        // Only the screen and the selected account change here; mp receives the account id when
        // the form is saved.
        CuentaId = cuentaId;
        cuentaSeleccionada = finanzasDatabase.getCuentaDao().findById(CuentaId);
        monedaSimbolo.setText(cuentaSeleccionada.getCuentaMonedaSimbolo());
        Resources resources = getBaseContext().getResources();
        cuentaMovProgIcon.setImageResource(resources.getIdentifier(cuentaSeleccionada.getCuentaIcono(), "drawable", getPackageName()));
        iconCuentaCV.setCardBackgroundColor(resources.getColor(resources.getIdentifier(cuentaSeleccionada.getCuentaCircleColor(), "color", getPackageName())));
    }

    @Override
    public void onDialogSeleccionarCuentaCancelarClick(DialogFragment dialog) {

    }

    @Override
    public void onDialogConfirmarClick(DialogFragment dialog, int dialogCode, boolean resp) {
        // A positive answer saves the schedule with its generated movements and closes the screen.
        // A negative answer leaves the form open and stores nothing.
        if (resp == true) {
            insertarMovimientosGenerados();
            finish();
        }
    }

    /**
     * Paints the currency symbol and amount backgrounds, then delegates the bar colours to
     * changeColor.
     */
    public void setBackgroundActivity(int colorEstado, int colorFondo) {
        //fondo del simbolo de moneda y del importe
        monedaSimbolo.setBackgroundColor(getResources().getColor(colorFondo));
        importeMovProg.setBackgroundColor(getResources().getColor(colorFondo));
        changeColor(colorEstado, colorFondo);

    }
    public void crearOModificarMovimientoProgramado(){
        // A subcategory is required; without one the user gets a toast and nothing is built or
        // saved.
        if(subcategoriaSeleccionada == null){
            String texto = getResources().getString(R.string.agregarMovSubcategoriaObligatoria);
            Toast toast = Toast.makeText(this, texto, Toast.LENGTH_SHORT);
            toast.show();
        }
        else {
            mp.setMovimientoProgramadoCuentaId(cuentaSeleccionada.getCuentaId());
            mp.setMovimientoProgramadoDescripcion(descripcionMovProg.getText().toString());
            // The description text is stored as both the name and the description.
            mp.setMovimientoProgramadoNombre(descripcionMovProg.getText().toString());
            mp.setMovimientoProgramadoSubCategoriaId(subcategoriaSeleccionada.getSubCategoriaId());
            mp.setMovimientoProgramadoDia(FuncionesFecha.getDay(fechaSeleccionada));
            // Stores a one-based month, matching how onCreate reads it back through createDate.
            mp.setMovimientoProgramadoMes(FuncionesFecha.getMonth(fechaSeleccionada) + 1);
            // The day-of-week field is always stored as 1, whatever date was chosen.
            mp.setMovimientoProgramadoDiaSemana(1);
            mp.setMovimientoProgramadoAnio(FuncionesFecha.getYear(fechaSeleccionada));
            mp.setMovimientoProgramadoMoneda(cuentaSeleccionada.getCuentaMonedaSimbolo());
            // With no end date, a one-time schedule (frequency 5) ends on its start date; any
            // other frequency has no end. In both cases the split end fields are zeroed. With an
            // end date, its day, one-based month and year are also stored separately.
            if (fechaLimitieMovimientoProgramado == null)
            {
                if (frecuenciaMovimientoProgramado == 5) {
                    mp.setMovimientoProgramadoFin(fechaSeleccionada);
                }
                else {
                    //sin fecha de fin
                    mp.setMovimientoProgramadoFin(null);
                }
                mp.setMovimientoProgramadoDiaFin(0);
                mp.setMovimientoProgramadoMesFin(0);
                mp.setMovimientoProgramadoAnioFin(0);
            } else {
                mp.setMovimientoProgramadoFin(fechaLimitieMovimientoProgramado);
                mp.setMovimientoProgramadoDiaFin(FuncionesFecha.getDay(fechaLimitieMovimientoProgramado));
                mp.setMovimientoProgramadoMesFin(FuncionesFecha.getMonth(fechaLimitieMovimientoProgramado) + 1);
                mp.setMovimientoProgramadoAnioFin(FuncionesFecha.getYear(fechaLimitieMovimientoProgramado));
            }
            mp.setMovimientoProgramadoSigno(tipoCategoria);
            // The creation date is reset to now on every save, in edit mode too. The enabled date
            // is overwritten only for new schedules.
            Date fechaBasePago = Calendar.getInstance().getTime();
            mp.setMovimientoProgramadoFechaCreacion(fechaBasePago);
            if(MODO == MODO_AGREGAR){
                mp.setMovimientoProgramadoFechaHabilitado(fechaBasePago); //seteamos el mp con la fecha de hoy
            }
            ManagerMPLogica mpLogica = new ManagerMPLogica(finanzasDatabase);
            // movimientosACrear must be assigned here before either path below reaches
            // insertarMovimientosGenerados.
            movimientosACrear = mpLogica.generarMovimientos(true, mp);

            // If anything was generated, the user confirms first, with the count formatted into
            // the message. Otherwise the schedule is saved immediately and the screen closes.
            if (movimientosACrear.size() > 0) {
                String texto = String.format(getResources().getString(R.string.agregarMovProgConfirmacion), movimientosACrear.size());
                String textoAceptar = getResources().getString(R.string.agregarMovProgAceptar);
                String textoCancelar = getResources().getString(R.string.word_Cancelar);
                DFConfirmarActivity dialogFragment = new DFConfirmarActivity(0, texto, textoAceptar, textoCancelar);

                dialogFragment.show(getSupportFragmentManager(), "Confirmar");
            } else {
                insertarMovimientosGenerados();
                finish();
            }
        }

    }
    /**
     * Persists mp and its generated movements. Add mode inserts it and uses the returned row id;
     * edit mode updates it and reuses its existing id. Each generated movement is then linked to
     * that id, inserted, and tagged.
     */
    public void insertarMovimientosGenerados()
    {
        long idMovProg;
        if(MODO == MODO_AGREGAR) {
            idMovProg = finanzasDatabase.getMovimientoProgramadoDao().insertMovimientoProgramado(mp);
        }
        else {
            finanzasDatabase.getMovimientoProgramadoDao().update(mp);
            idMovProg = mp.getMovimientoProgramadoId();
        }

        // Schedule tags are saved before the movements. crearEtiquetaMovimientoProgramado writes
        // the new tag ids back into etiquetas, so crearEtiquetaMovimiento then reuses those ids
        // instead of inserting each new tag once per movement.
        crearEtiquetaMovimientoProgramado((int)idMovProg);

        for(DTMovimiento dtm : movimientosACrear){
            dtm.setMovimientoMovimientoProgramadoId((int)idMovProg);
            Movimiento movimiento = new Movimiento();
            movimiento.setFieldsMovimiento(dtm);
            long MovimientoId = finanzasDatabase.getMovimientoDao().insertMovimiento(movimiento);
            crearEtiquetaMovimiento((int)MovimientoId);
        }
    }
    /**
     * The schedule's tag links are removed in both branches. When resp is true, each linked
     * movement loses its tag links and is deleted before the schedule. Otherwise deleteMovProgId
     * runs with the schedule id before the schedule is deleted. The screen closes either way.
     */
    @Override
    public void onDialogConfirmarEliminarMPClick(DialogFragment dialog, int dialogCode, boolean resp) {
        //borrar todas las etiquetas del movimiento programado
        finanzasDatabase.getMovimientProgEtiquetaDao().deleteByMovimiento(mp.getMovimientoProgramadoId());
        if(resp == true) {
            List<DTMovimiento> dtMovimientos = finanzasDatabase.getMovimientoDao().getMovimientosByMovProgById(mp.getMovimientoProgramadoId());
            for(DTMovimiento dtMovimiento : dtMovimientos)
            {
                finanzasDatabase.getMovimientoEtiquetaDao().deleteByMovimiento(dtMovimiento.getMovimientoId());
                finanzasDatabase.getMovimientoDao().deleteById(dtMovimiento.getMovimientoId());
            }

            finanzasDatabase.getMovimientoProgramadoDao().delete(mp);


        }
        else {
            finanzasDatabase.getMovimientoDao().deleteMovProgId(mp.getMovimientoProgramadoId());
            finanzasDatabase.getMovimientoProgramadoDao().delete(mp);
        }
        finish();

    }

    /**
     * Inflates a non-checkable tag chip. Its colour name is resolved as a colour resource, and its
     * close icon removes both the chip and the matching entry in etiquetas.
     */
    public void crearChip(String nombre, String color) {
        Chip chip = (Chip) LayoutInflater.from(this)
                .inflate(R.layout.chip_entry, chipGroupEtiquetas, false);
        chip.setText(nombre);
        chip.setChipBackgroundColorResource(getResources().getIdentifier(color, "color", getPackageName()));
        chip.setTextAppearanceResource(R.style.ChipTextStyle_Selected);
        chip.setCloseIconTintResource(R.color.colorWhite);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleChipCloseIconClicked((Chip) v);
            }
        });
        chip.setCheckable(false);
        chipGroupEtiquetas.addView(chip);
    }

    /**
     * Matches tags by name, so every entry whose name equals the chip text is removed. The
     * iterator's remove avoids a ConcurrentModificationException while looping.
     */
    private void handleChipCloseIconClicked(Chip chip) {
        ChipGroup chipGroup = (ChipGroup) chip.getParent();
        //eliminamos la etiqueta seleccionada
        for (Iterator<DTEtiqueta> iterator = etiquetas.iterator(); iterator.hasNext(); ) {
            DTEtiqueta dtEtiqueta = iterator.next();
            // Remove the current element from the iterator and the list.
            if(dtEtiqueta.getEtiquetaNombre().compareTo(chip.getText().toString()) == 0) {
                iterator.remove();
            }
        }
        chipGroup.removeView(chip);
    }

    @Override
    public void onDialogSeleccionarEtiquetaNueva(int id, String texto, String color) {
        // The id is kept as the dialog gives it. An id of 0 makes the save path insert the tag as
        // a new Etiqueta.
        etiquetas.add(new DTEtiqueta(id, texto, color));
        crearChip(texto, color);

    }

    @Override
    public void onDialogSeleccionarEtiquetas(List<DTEtiqueta> dteLista) {
        // Replaces the whole tag list and rebuilds every chip from it, so the chips always mirror
        // the new list.
        etiquetas = dteLista;
        chipGroupEtiquetas.removeAllViews();
        for(DTEtiqueta dte : etiquetas){
            crearChip(dte.getEtiquetaNombre(), dte.getEtiquetaColor());
        }
    }
    /**
     * Replaces the schedule's tag links. Old links are deleted first, so saving twice leaves no
     * duplicates. Tags with id 0 are inserted and their new ids are written back into the
     * DTEtiqueta objects.
     */
    public void crearEtiquetaMovimientoProgramado(int idMovProgramado){
        finanzasDatabase.getMovimientProgEtiquetaDao().deleteByMovimiento(idMovProgramado);
        for(DTEtiqueta dtEtiqueta : etiquetas){
            if (dtEtiqueta.getEtiquetaId() == 0) {
                Etiqueta etiqueta = new Etiqueta(dtEtiqueta.getEtiquetaNombre(), dtEtiqueta.getEtiquetaColor());
                long EtiquetaID = finanzasDatabase.getEtiquetaDao().insertEtiqueta(etiqueta);
                dtEtiqueta.setEtiquetaId((int)EtiquetaID);
            }
            MovimientoProgEtiqueta movimientoProgEtiqueta = new MovimientoProgEtiqueta(dtEtiqueta.getEtiquetaId(), idMovProgramado);
            finanzasDatabase.getMovimientProgEtiquetaDao().insertAll(movimientoProgEtiqueta);
        }
    }
    /**
     * Same replace-then-insert rule for a single movement's tag links. By this point tags created
     * for the schedule already carry their ids, so none are inserted twice.
     */
    public void crearEtiquetaMovimiento(int IdMovimiento){
        finanzasDatabase.getMovimientoEtiquetaDao().deleteByMovimiento(IdMovimiento);
        for(DTEtiqueta dtEtiqueta : etiquetas){
            if (dtEtiqueta.getEtiquetaId() == 0) {
                Etiqueta etiqueta = new Etiqueta(dtEtiqueta.getEtiquetaNombre(), dtEtiqueta.getEtiquetaColor());
                long EtiquetaID = finanzasDatabase.getEtiquetaDao().insertEtiqueta(etiqueta);
                dtEtiqueta.setEtiquetaId((int)EtiquetaID);
            }
            MovimientoEtiqueta movimientoEtiqueta = new MovimientoEtiqueta(dtEtiqueta.getEtiquetaId(), IdMovimiento);
            finanzasDatabase.getMovimientoEtiquetaDao().insertAll(movimientoEtiqueta);
        }
    }

}
