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

import com.fentavo.expenless.Adaptadores.RVListaResumenCategoria;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Auxiliares.ManagerMovimiento;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentCategoria#newInstance} factory method to
 * create an instance of this fragment.
 */

public class FragmentCategoria extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private String fechaInicioString;
    private String fechaFinString;
    private int granularidad;
    private int CuentaId;
    private String MonedaSimbolo;
    private int categoriaId;


    private RecyclerView movimientosListRV;
    int year =0;

    private FinanzasDataBase finanzasDatabase;

    //Listado de movimientos
    private List<DTMovimiento> movimientos;
    private List<DTMovimiento> movimientosPendientes;

    private Date date1=new Date();
    private Date date2=new Date();

    //Fechas que se tomaran para el Listado de Movimeintos y la cabecera
    private Date fechaInicio;
    private Date fechaFin;

    //Variable para el adaptador del listado de movimientos
    private RVListaResumenCategoria adapterRV;

    private OnFragmentInteractionListener mListener;

    public FragmentCategoria() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentCategoria.
     */
    public static FragmentCategoria newInstance(int CuentaId, String FechaInicio, String FechaFin,int Granularidad, int CategoriaId) {
        // The values travel in the arguments Bundle so that onCreate can read them back after the
        // system recreates the fragment.
        FragmentCategoria fragment = new FragmentCategoria();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, FechaInicio);
        args.putString(ARG_PARAM2, FechaFin);
        args.putInt(ARG_PARAM3, Granularidad);
        args.putInt(ARG_PARAM4, CuentaId);
        args.putInt(ARG_PARAM5, CategoriaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: null date strings, and zero for
        // granularity and both ids.
        if (getArguments() != null) {
            fechaInicioString = getArguments().getString(ARG_PARAM1);
            fechaFinString = getArguments().getString(ARG_PARAM2);
            granularidad = getArguments().getInt(ARG_PARAM3);
            CuentaId = getArguments().getInt(ARG_PARAM4);
            categoriaId = getArguments().getInt(ARG_PARAM5);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_resumen_categoria, container, false);

        finanzasDatabase = FinanzasDataBase.getInstance(getContext());

        //Obtengo el combre de la moneda de la cuenta que se muestra para utilizar
        MonedaSimbolo= finanzasDatabase.getCuentaDao().findById(CuentaId).getCuentaMonedaSimbolo();

        obtenerMovimientos();

        // Si la lista de movimientos esta vacia mostrar el fragmento con un mensaje que lo indique
        if (movimientos.size() == 0) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_scrolling_movimiento_empty, container, false);

        }


        // The list is wired only when the full layout was kept. On an empty result rootView is the
        // empty layout and adapterRV stays null.
        if (movimientos.size() != 0) {
            //Inicializacion de la Lista de tarjetas
            movimientosListRV = (RecyclerView) rootView.findViewById(R.id.principalCardViewsResumenCategoria);

            //Fin Inicializacion de la Lista de tarjetas
            movimientosListRV.setHasFixedSize(true);

            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            movimientosListRV.setLayoutManager(llm);


            //Se agrupan los movimientos por fecha, se crea el adaptador y se le asignan los datos para su creacion
            adapterRV = new RVListaResumenCategoria(granularidad, ManagerMovimiento.agruparMovimientosPorFecha(movimientos, granularidad), calcularMontoTotal(movimientos), movimientos.size(), getContext(), fechaInicio, fechaFin, CuentaId, MonedaSimbolo, categoriaId);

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
        // The host must implement OnFragmentInteractionListener. Any other context makes attaching
        // throw.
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
        // Cleared so the fragment keeps no reference to a detached host. onButtonPressed checks
        // for this null.
        mListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every returning activity result reloads the movements, whatever the request or result
        // code.
        cargarAdaptadorConMovimientos();
    }

    public void cargarAdaptadorConMovimientos() {
        obtenerMovimientos();

        // Without an adapter a new one is built from the fresh data. Otherwise only its grouped
        // rows are replaced in place and the same adapter instance stays in use.
        if (adapterRV == null) {
            adapterRV = new RVListaResumenCategoria(granularidad, ManagerMovimiento.agruparMovimientosPorFecha(movimientos, granularidad), calcularMontoTotal(movimientos), movimientos.size(), getContext(), fechaInicio, fechaFin, CuentaId, MonedaSimbolo, categoriaId);
        } else {
            adapterRV.getData().clear();
            adapterRV.getData().addAll(ManagerMovimiento.agruparMovimientosPorFecha(movimientos, granularidad));

        }
        adapterRV.notifyDataSetChanged();
    }

    /**
     * Adds the raw amounts with no sign handling, and an empty list gives 0. Amounts 10.5 and 4.5
     * give 15.0.
     */
    public float calcularMontoTotal(List<DTMovimiento> movimientos){
        float monto = 0;

        for (DTMovimiento movimiento : movimientos) {
            monto+= movimiento.getMovimientoMonto();
        }

        return monto;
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


        // The database is fetched here instead of from the field, so this works even before
        // onCreateView has set finanzasDatabase.
        movimientos = FinanzasDataBase.getInstance(getContext()).getMovimientoDao().getMovimientosMovimientosByCategoria(CuentaId, categoriaId, fechaInicio, fechaFin);

    }


    public void obtenerFechas() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

        // If a string fails to parse, the trace is printed and that date keeps its earlier value,
        // which on a first call is the time the fragment was built. date1 can parse while date2
        // keeps its old value.
        try {
            date1 = formatter.parse(fechaInicioString);
            date2 = formatter.parse(fechaFinString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        // year is the calendar year of the start date in the device's default time zone.
        year = cal.get(Calendar.YEAR);


        fechaInicio = FuncionesFecha.getZeroTimeDate(date1);
        // The end is moved one day past date2 before getZeroTimeDate, so a range ending on day D
        // closes at the start of D+1 and the whole of D stays inside it.
        fechaFin = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(date2, 1));

    }
}
