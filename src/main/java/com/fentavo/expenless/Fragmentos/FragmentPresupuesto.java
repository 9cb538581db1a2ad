/*
 * Shows one account's budget for a year or a month, or an empty screen with a button to create
 * one. onCreateView parses the two date arguments and uses the first date's year and month to look
 * up an annual budget (type 1) or a monthly budget (type 2). If no budget is found and the
 * auto-copy preference is on, it copies the previous month's groups into a new budget for the
 * current month. cargarAdaptador2 then totals spending per budget group over the date range and
 * passes the totals to the list adapter. Creating, deleting or returning from an activity
 * refreshes the screen by detaching and reattaching this fragment, so onCreateView runs again and
 * reloads everything from the database.
 */
package com.fentavo.expenless.Fragmentos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;
import com.fentavo.expenless.Actividades.ActivityBilling;
import com.fentavo.expenless.Adaptadores.RVListaResumen;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Auxiliares.ManagerPresupuesto;
import com.fentavo.expenless.Dialogos.DFConfirmar;
import dialogs.TipoPresupuestoDialog;
import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.Presupuesto;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTGrupoMonto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The dialogs shown here reach this fragment as their target fragment, so their results come back
 * through onDialogConfirmarClick and onTipoPresupuestoSeleccionado.
 */
public class FragmentPresupuesto extends Fragment implements DFConfirmar.ConfirmarNoticeDialogListener, TipoPresupuestoDialog.Listener{

    /**
     * The fourth key holds the account id, not a fourth general parameter.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    /**
     * mParam1 and mParam2 hold the start and end of the period as text in "dd/MM/yyyy hh:mm:ss"
     * form. mParam3 is the budget type: 1 for annual, 2 for monthly.
     */
    private String mParam1;
    private String mParam2;
    private int mParam3;
    private int CuentaId;

    private FinanzasDataBase finanzasDatabase;
    private Button CrearPresupuesto;

    private RecyclerView ResumenList;
    private List<DTGrupoMonto> presupuestosGrupos;
    /**
     * date1 and date2 bound the spending range. Only date1 decides which year and month are looked
     * up.
     */
    private Date date1, date2;
    private Presupuesto presupuesto;
    private int anioSeleccionado;
    /**
     * Stored one higher than FuncionesFecha.getMonth, so it matches the month numbers passed to
     * the DAO and to ActivityAgregarPresupuesto.
     */
    private int mesSeleccionado;
    private OnFragmentInteractionListener mListener;

    public FragmentPresupuesto() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments bundle rather than fields, so onCreate can read them back
     * when the system recreates the fragment.
     */
    public static FragmentPresupuesto newInstance(int cuentaId, String param1, String param2, int param3) {
        FragmentPresupuesto fragment = new FragmentPresupuesto();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, param3);
        args.putInt(ARG_PARAM4, cuentaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getInt(ARG_PARAM3);
            CuentaId = getArguments().getInt(ARG_PARAM4);
        }
        setHasOptionsMenu(true);
    }

    public int getMesSeleccionado(){
        return mesSeleccionado;
    }
    public int getAnioSeleccionado(){
        return anioSeleccionado;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        date1 = new Date();
        date2 = new Date();
        // If either string fails to parse, the dates that did not parse keep the current time. The
        // lookup then falls on today's year and month.
        try {
            date1 = sdf.parse(mParam1);
            date2 = sdf.parse(mParam2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        anioSeleccionado = FuncionesFecha.getYear(date1);
        mesSeleccionado = FuncionesFecha.getMonth(date1) + 1;
        finanzasDatabase = FinanzasDataBase.getInstance(getContext());
        presupuesto = null;
        // Any type other than 1 or 2 leaves presupuesto null and leads to the empty layout. The
        // auto-copy branch also needs type 2.
        switch (mParam3) {
            case 1:
                //presupuesto anual
                presupuesto = finanzasDatabase.getPresupuestoDao().findByYear(anioSeleccionado, CuentaId);
                break;
            case 2:
                //presupuesto mensual
                presupuesto = finanzasDatabase.getPresupuestoDao().findByYearMonth(anioSeleccionado, mesSeleccionado, CuentaId);
                break;
        }
        boolean presupuestoEncontrado = false;
        if(presupuesto != null){
            presupuestoEncontrado = true;
            view = inflater.inflate(R.layout.fragment_resumen, container, false);
            ResumenList = (RecyclerView) view.findViewById(R.id.ResumenLista);
            cargarAdaptador2();
        }else{
            // Auto-copy runs only when "CopiarPresupuestoAutomatico" is true in these preferences.
            // When the flag is missing it defaults to false.
            SharedPreferences prefs = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            boolean copiarAutomaticamente = prefs.getBoolean("CopiarPresupuestoAutomatico", false);
            if(copiarAutomaticamente){
                Date hoy = Calendar.getInstance().getTime();
                // Copying happens only for a monthly budget whose selected month and year match
                // today's date. Past and future months stay empty.
                if(mParam3 == 2 && FuncionesFecha.getMonth(hoy)+1 == mesSeleccionado && FuncionesFecha.getYear(hoy) == anioSeleccionado){
                    // The previous month is found by stepping one day back from date1. If date1 is
                    // the 1st of March, the day before falls in February of the same year. For the
                    // 1st of January it gives December of the year before.
                    Date fechaAnterior = FuncionesFecha.addDay(date1, -1);
                    int aniofechaAnterior = FuncionesFecha.getYear(fechaAnterior);
                    int mesfechaAnterior = FuncionesFecha.getMonth(fechaAnterior) + 1;
                    Presupuesto presupuestoAuxAnterior = finanzasDatabase.getPresupuestoDao().findByYearMonth(aniofechaAnterior, mesfechaAnterior, CuentaId);
                    if(presupuestoAuxAnterior != null){
                        presupuestoEncontrado = true;
                        view = inflater.inflate(R.layout.fragment_resumen, container, false);
                        ResumenList = (RecyclerView) view.findViewById(R.id.ResumenLista);
                        Date primerDiaMes = FuncionesFecha.getDate(1, mesSeleccionado, anioSeleccionado);
                        // The new budget gets an empty name and today's creation time, and it
                        // starts on the first day of the selected month. The groups copied from
                        // the previous budget are inserted with it.
                        presupuesto = new Presupuesto("", hoy, mParam3, primerDiaMes, CuentaId, mesSeleccionado, anioSeleccionado);
                        List<DTGrupoMonto> presupuestosGrupos = ManagerPresupuesto.obtenerGruposPresupuesto(getContext(), presupuestoAuxAnterior.getPresupuestoId());
                        int idRegistro = ManagerPresupuesto.insertarPresupuesto(getContext(), presupuesto, presupuestosGrupos);
                        // The generated id must be set before cargarAdaptador2 runs, because that
                        // method and a later delete both look up rows by this id.
                        presupuesto.setPresupuestoId(idRegistro);
                        cargarAdaptador2();
                    }
                }
            }
            // Reached when no budget exists and none was copied. The empty layout's button leads
            // to crearPresupuestoClick.
            if(!presupuestoEncontrado){
                //no existe presupuesto, crear uno nuevo
                view = inflater.inflate(R.layout.fragment_resumen_empty, container, false);
                configurarBotonesPresupuestoNuevo(view, anioSeleccionado, mesSeleccionado);
            }
        }
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDialogConfirmarClick(DialogFragment dialog, boolean delete){
        if(delete){
            // presupuesto is not null here, because showDialog opens the confirmation only when a
            // budget is loaded.
            List<DTGrupoMonto> lista = finanzasDatabase.getPresupuestoDao().getGruposPresupuesto(presupuesto.getPresupuestoId());
            for (DTGrupoMonto grupo: lista) {
                finanzasDatabase.getPresupuestoItemDao().deleteAllByGrupoId(grupo.getDTGrupoId());
            }
            finanzasDatabase.getPresupuestoGrupoDao().deleteByPresupuestoId(presupuesto.getPresupuestoId());
            finanzasDatabase.getPresupuestoDao().delete(presupuesto);
            Fragment fragmentoActual = FragmentPresupuesto.this;
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.detach(fragmentoActual);
            ft.attach(fragmentoActual);
            ft.commit();
        }
    }

    @Override
    public void onTipoPresupuestoSeleccionado(int valor){
        switch (valor){
            case 1: {
                //agregar presupuesto nuevo
                Intent intent = new Intent(getContext(), ActivityAgregarPresupuesto.class);
                intent.putExtra("parametroPresupuestoModo", 4);
                intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANUAL_O_MENSUAL, mParam3);
                intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANIO, anioSeleccionado);
                intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_MES, mesSeleccionado);
                startActivityForResult(intent, 1);
            }
            break;
            case 2: {
                //generar presupuesto de base en movimientos
                if (finanzasDatabase.getMovimientoDao().getMovimientosByCuenta(CuentaId).size() > 0) {
                    Intent intent = new Intent(getContext(), ActivityAgregarPresupuesto.class);
                    intent.putExtra("parametroPresupuestoModo", 5);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANUAL_O_MENSUAL, mParam3);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANIO, anioSeleccionado);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_MES, mesSeleccionado);
                    startActivityForResult(intent, 1);
                }else{
                    String mensaje = getResources().getString(R.string.PresupuestoGenerarSinGastos);
                    Toast.makeText(getContext(), mensaje, Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 3: {
                //copiar presupuesto existente
                if(finanzasDatabase.getPresupuestoDao().getAllCount() > 0){
                    Intent intent = new Intent(getContext(), ActivityAgregarPresupuesto.class);
                    intent.putExtra("parametroPresupuestoModo", 1);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANUAL_O_MENSUAL, mParam3);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANIO, anioSeleccionado);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_MES, mesSeleccionado);
                    startActivityForResult(intent, 1);
                }else{
                    String mensaje = getResources().getString(R.string.PresupuestoCopiarSinPresupuesto);
                    Toast.makeText(getContext(), mensaje, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1, 2 and 13 rebuild the view whatever the result code is. The billing
        // screen's code 0 does not trigger a refresh.
        if(requestCode == 2 || requestCode == 1 || requestCode == 13) {
            Fragment fragmentoActual = FragmentPresupuesto.this;
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.detach(fragmentoActual);
            ft.attach(fragmentoActual);
            ft.commit();
        }
    }

    /**
     * Needs presupuesto and ResumenList to be set. Both are set on each path in onCreateView that
     * calls this method.
     */
    public void cargarAdaptador2(){
        presupuestosGrupos = finanzasDatabase.getPresupuestoDao().getGruposPresupuesto(presupuesto.getPresupuestoId());
        String cuentaMonedaSimbolo = finanzasDatabase.getCuentaDao().findById(presupuesto.getPresupuestoCuenta()).getCuentaMonedaSimbolo();
        List<SubCategoria> subcategorias;
        List<Categoria> categorias;
        Float presupuestoMontoTotal=0f;
        Float montoPresupuestoRestante=0f;
        Float montoTotalExcedido=0f;
        // The end bound is midnight at the start of the day after date2, so the whole of date2's
        // day lies before it.
        List<DTCategoriaMonto> listamonto_subcategorias = finanzasDatabase.getMovimientoDao().getGastosMontoSubCategoriasBetweenDates(CuentaId, FuncionesFecha.getZeroTimeDate(date1), FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(date2,1)));
        List<DTCategoriaMonto> listamonto_categorias = finanzasDatabase.getMovimientoDao().getMontoCategoriasBetweenDates(-1, CuentaId, FuncionesFecha.getZeroTimeDate(date1), FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(date2,1)));
        for (DTGrupoMonto grupo: presupuestosGrupos) {
            subcategorias = finanzasDatabase.getPresupuestoGrupoDao().getItemsSubcategoriaPresupuesto(grupo.getDTGrupoId());
            categorias = finanzasDatabase.getPresupuestoGrupoDao().getItemsCategoriaPresupuesto(grupo.getDTGrupoId());
            // Each group's category and subcategory items are attached here so the adapter can
            // show them along with the amounts.
            grupo.setDTSubCategorias(subcategorias);
            grupo.setDTCategorias(categorias);
            presupuestoMontoTotal = presupuestoMontoTotal + grupo.getDTPresupuestoMonto();
            float montoGrupo = 0f;
            for (Categoria categoria: grupo.getDTCategorias()) {
                for (DTCategoriaMonto monto: listamonto_categorias) {
                    // Every matching spending row adds to this group. If a category sits in two
                    // groups, its spending counts in both.
                    if(monto.getCategoriaId() == categoria.getCategoriaId()){
                        montoGrupo = montoGrupo + monto.getCategoriaMonto().floatValue();
                        // montoPresupuestoRestante collects, over all groups, the budgeted amount
                        // minus matched spending. For example, a group budgeted at 100 with 30
                        // spent in a category and 20 in a subcategory gives montoGrupo 50. The
                        // remaining amount goes up by 50, and montoTotalExcedido goes down by 50.
                        montoPresupuestoRestante = montoPresupuestoRestante - monto.getCategoriaMonto().floatValue();
                    }
                }
            }
            for (SubCategoria subcat: grupo.getDTSubCategorias()) {
                for (DTCategoriaMonto monto: listamonto_subcategorias) {
                    if(monto.getCategoriaId() == subcat.getSubCategoriaId()){
                        montoGrupo = montoGrupo + monto.getCategoriaMonto().floatValue();
                        montoPresupuestoRestante = montoPresupuestoRestante - monto.getCategoriaMonto().floatValue();
                    }
                }
            }
            grupo.setDTMonto(montoGrupo);
            montoTotalExcedido = montoTotalExcedido - montoGrupo;
            montoPresupuestoRestante = montoPresupuestoRestante + grupo.getDTPresupuestoMonto();
        }
        Date date1casteo = FuncionesFecha.getZeroTimeDate(date1);
        Date date2casteo = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(date2,1));
        float montoSinCategoria = finanzasDatabase.getMovimientoDao().getMontoBetweenDatesExcludeTransfers(-1, CuentaId, date1casteo, date2casteo, 1);
        // montoTotalExcedido ends as montoSinCategoria minus all spending matched to groups. It is
        // rounded to a whole number before it reaches the adapter.
        montoTotalExcedido += montoSinCategoria;
        ResumenList.setHasFixedSize(true);
        LinearLayoutManager llmRecycler = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        ResumenList.setLayoutManager(llmRecycler);
        RVListaResumen adapter = new RVListaResumen(presupuesto.getPresupuestoId(), presupuestosGrupos, getContext(), montoPresupuestoRestante, presupuestoMontoTotal, Math.round(montoTotalExcedido), cuentaMonedaSimbolo, date1casteo, date2casteo);
        ResumenList.setAdapter(adapter);
    }

    /**
     * The anio and mes arguments are not read here. The click only calls crearPresupuestoClick,
     * which uses the fields.
     */
    public void configurarBotonesPresupuestoNuevo(View view, int anio, int mes){
        CrearPresupuesto = (Button) view.findViewById(R.id.addBudgetButton);
        CrearPresupuesto.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                crearPresupuestoClick();
            }
        });
    }

    /**
     * With 3 or more budgets across all accounts and no pro status, the billing screen opens
     * instead. Its request code 0 does not refresh this view on return.
     */
    public void crearPresupuestoClick(){
        List<Presupuesto> lista = finanzasDatabase.getPresupuestoDao().getAll();
        boolean esPro = Funciones.getIsPro(getContext(), "");
        if (lista.size() >= 3 && !esPro) {
            Intent intentPaid = new Intent(getContext(), ActivityBilling.class);
            startActivityForResult(intentPaid,0);
        }
        else {
            TipoPresupuestoDialog dialogo = new TipoPresupuestoDialog();
            // The dialog reports the choice back through onTipoPresupuestoSeleccionado on this
            // fragment.
            dialogo.setTargetFragment(FragmentPresupuesto.this,12);
            dialogo.show(getParentFragmentManager(), "missiles");
        }
    }

    /**
     * Opens the delete confirmation only when a budget is loaded. The answer arrives in
     * onDialogConfirmarClick.
     */
    private void showDialog() {
        if (presupuesto != null) {
            String mensaje = getResources().getString(R.string.PresupuestoActionPreguntaEliminar);
            String Eliminar = getResources().getString(R.string.word_eliminar);
            String cancelar = getResources().getString(R.string.word_Cancelar);
            DFConfirmar confirmar = new DFConfirmar(mensaje, Eliminar, cancelar);
            confirmar.setTargetFragment(FragmentPresupuesto.this, 12);
            confirmar.show(getParentFragmentManager(), "missiles");
        }
    }

    /**
     * Hosts notified through onButtonPressed implement this interface.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
