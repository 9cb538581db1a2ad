package com.fentavo.expenless.Fragmentos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Adaptadores.RVListaPrincipal;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Auxiliares.ManagerMovimientoProgramado;
import com.fentavo.expenless.Interfaces.InterfaceMovimientoFragment;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentMovimiento extends Fragment implements InterfaceMovimientoFragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    public static final String PARAM_MOVIMIENTO = "ParamMovimiento";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";




    /**
     * One DTBalance instance is filled once the view is built and is the same object passed to the
     * adapter.
     */
    private final DTBalance balance = new DTBalance();

    private String mParam1;
    private String mParam2;
    private int mParam3;
    private int CuentaId;
    private String MonedaSimbolo;


    private RecyclerView movimientosListRV;

    private FinanzasDataBase finanzasDatabase;

    //Listado de movimientos
    private List<DTMovimiento> movimientos;
    private List<DTMovimiento> movimientosPendientes;


    //Monto de los movimientos pendientes de ingreso y egreso
    private float totalPendienteIngreso = 0;
    private float totalPendienteEgreso = 0;

    //Cantidad de movimientos pendientes de ingreso y egreso en el periodo consultado
    private final int cantidadPendientes = 0;


    //Montos totales de egreso e ingreso
    private float ingresos = 0;
    private float egresos = 0;
    private int cantEgresos;
    private int cantIngresos;

    private Date date1=new Date();
    private Date date2=new Date();

    //Fechas que se tomaran para el Listado de Movimeintos y la cabecera
    private Date fechaInicio;
    private Date fechaFin;

    //Variable para el adaptador del listado de movimientos
    private RVListaPrincipal adapterRV;

    private OnFragmentInteractionListener mListener;

    public FragmentMovimiento() {

        cantEgresos     = 0;
        cantIngresos    = 0;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentMovimiento.
     */
    public static FragmentMovimiento newInstance(int CuentaId ,String FechaInicio, String FechaFin, int Granularidad) {

        FragmentMovimiento fragment = new FragmentMovimiento();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, FechaInicio);
        args.putString(ARG_PARAM2, FechaFin);
        args.putInt(ARG_PARAM3, Granularidad);
        args.putInt(ARG_PARAM4, CuentaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments the date strings stay null, and granularity and the account id stay 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getInt(ARG_PARAM3);
            CuentaId = getArguments().getInt(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_movimiento, container, false);

        finanzasDatabase = FinanzasDataBase.getInstance(getContext());

        //Obtengo el combre de la moneda de la cuenta que se muestra para utilizar
        MonedaSimbolo= finanzasDatabase.getCuentaDao().findById(CuentaId).getCuentaMonedaSimbolo();

        obtenerMovimientos();

        // Si la lista de movimientos esta vacia mostrar el fragmento con un mensaje que lo indique
        if (movimientos.size() == 0 && movimientosPendientes.size() == 0) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_movimiento_empty, container, false);

        } else {
            //Inicializacion de la Lista de tarjetas
            movimientosListRV = rootView.findViewById(R.id.principalCardViewsLista);
            //Fin Inicializacion de la Lista de tarjetas
            movimientosListRV.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            movimientosListRV.setLayoutManager(llm);

            cargarTotales();
            balance.setMonedaSimbolo(MonedaSimbolo);
            balance.setMovimientos(movimientos);
            balance.setFechaDesde(fechaInicio);
            balance.setFechaHasta(fechaFin);
            balance.setGranularidad(mParam3);


            //Se crea el adaptador y se le asignan los datos para su creacion
            adapterRV = new RVListaPrincipal(getContext(), balance);

            //Se asigna el adaptador al reciclyview
            movimientosListRV.setAdapter(adapterRV);


        }

        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or attaching throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no detached host is kept. onButtonPressed checks for this null.
        mListener = null;
    }

    @Override
    public void updateMovimientoFragment() {
        cargarAdaptadorConMovimientos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 6 triggers a reload. Other results are ignored.
            case 6:
                cargarAdaptadorConMovimientos();
                break;
        }

    }

    /**
     * Income and expense totals come from recorded movements only. Pending amounts go in their own
     * fields.
     */
    private void cargarTotales() {
        balance.setIngresos(new java.math.BigDecimal(String.valueOf(ingresos)));
        balance.setIngresosPendientes(new java.math.BigDecimal(String.valueOf(totalPendienteIngreso)));
        balance.setIngresosTotal(new java.math.BigDecimal(String.valueOf(ingresos)));
        balance.setGastos(new java.math.BigDecimal(String.valueOf(egresos)));
        balance.setGastosPendiente(new java.math.BigDecimal(String.valueOf(totalPendienteEgreso)));
        balance.setGastosTotal(new java.math.BigDecimal(String.valueOf(egresos)));
        balance.setCantidadMovPendientes(movimientosPendientes.size());
        balance.setCantEgresos(cantEgresos);
        balance.setCantIngresos(cantIngresos);
    }

    /**
     * Queries the movements and totals again through obtenerMovimientos and loads them into the adapter.
     */
    public void cargarAdaptadorConMovimientos() {
        obtenerMovimientos();
        cargarTotales();
        if (adapterRV == null) {
            adapterRV = new RVListaPrincipal(getContext(), balance);
        }
        adapterRV.getData().clear();
        adapterRV.getData().addAll(movimientos);

        adapterRV.setData(totalPendienteEgreso,totalPendienteIngreso,0);
        adapterRV.notifyDataSetChanged();
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void obtenerMovimientos() {
        obtenerFechas();
        // The accumulators are reset first because onCreateView can run more than once on the same
        // instance and the fields outlive the view. Without the reset, new sums would pile onto
        // the previous ones.
        totalPendienteEgreso = 0;
        totalPendienteIngreso = 0;
        ingresos = 0;
        egresos = 0;
        cantEgresos = 0;
        cantIngresos = 0;

        // finanzasDatabase must already be set, as onCreateView does before calling this method.
        movimientos = finanzasDatabase.getMovimientoDao().getMovimientosDTBetweenDates(CuentaId, fechaInicio, fechaFin);
        // Labels are loaded with one query per movement, so this must run after movimientos is
        // assigned.
        obtenerEtiquetas();



        movimientosPendientes = ManagerMovimientoProgramado.obtenerMovimientosProgramados(getContext(), CuentaId, fechaInicio, fechaFin, 0);

        //Recorro todos los movimientos del periodo seleccionado ya procesados en memoria para obtener los totales de egresos e ingresos
        for (DTMovimiento movimiento : movimientos) {
            // Movements with category type 1 count as neither expense nor income, and any sign
            // other than -1 counts as income. For example, -1/type 2 for 30, +1/type 2 for 50 and
            // -1/type 1 for 20 give egresos 30, ingresos 50 and a count of one for each.
            if (movimiento.getMovimientoSigno() == -1 && movimiento.getMovimientoCategoriaTipo() != 1) {
                egresos += movimiento.getMovimientoMonto();
                cantEgresos++;
            } else {
                if (movimiento.getMovimientoCategoriaTipo() != 1) {
                    ingresos += movimiento.getMovimientoMonto();
                    cantIngresos++;
                }
            }
        }


        //Recorro todos los movimientos programados en memoria para obtener los totales de egresos e ingresos para el periodo seleccionado
        for (DTMovimiento movimiento : movimientosPendientes) {
            // Scheduled movements are split by sign alone, with no category type filter, so type 1
            // entries still add to a pending total.
            if (movimiento.getMovimientoSigno() == -1) {
                totalPendienteEgreso += movimiento.getMovimientoMonto();
            } else {
                totalPendienteIngreso += movimiento.getMovimientoMonto();
            }
        }

    }


    public void obtenerFechas() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

        // On a failed parse the trace is printed and the date keeps its earlier value.
        try {
            date1 = formatter.parse(mParam1);
            date2 = formatter.parse(mParam2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);

        fechaInicio = FuncionesFecha.getZeroTimeDate(date1);
        // The end is moved one day past date2 before getZeroTimeDate so the range covers the whole
        // last day.
        fechaFin = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(date2, 1));

    }

    public void obtenerEtiquetas(){
        for (DTMovimiento movimiento : movimientos) {
            movimiento.setEtiquetas(finanzasDatabase.getMovimientoEtiquetaDao().findByMovimentoId(movimiento.getMovimientoId()));
        }
    }
}
