/*
 * Lists one account's movements for a single subcategory over a date range, grouped by date.
 * obtenerMovimientos parses the two date arguments into a range aligned to midnight and queries by
 * account, mParam5 and that range. onCreateView shows an empty layout when nothing is found;
 * otherwise it fills the RecyclerView with the grouped movements, their total and their count.
 * After any activity result, cargarAdaptadorConMovimientos queries again and rebuilds the adapter.
 * The host activity must implement OnFragmentInteractionListener, or attaching fails.
 */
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

import com.fentavo.expenless.Adaptadores.RVListaResumenSubCategoria;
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

public class FragmentSubCategoria extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    /**
     * mParam1 and mParam2 are the range bounds as "dd/MM/yyyy hh:mm:ss" text. mParam5 is passed to
     * the query and the adapter as the subcategory id. mParam3 decides how movements are grouped
     * by date.
     */
    private String mParam1;
    private String mParam2;
    private int mParam3;
    private int mParam5;
    private int CuentaId;
    /**
     * These start as the creation time, so a string that fails to parse leaves that bound at the
     * current time.
     */
    private Date date1 = new Date();
    private Date date2 = new Date();
    /**
     * obtenerFechas recomputes these before every query, so they always match the latest argument
     * strings.
     */
    private Date fechaInicio;
    private Date fechaFin;

    private List<DTMovimiento> movimientos;
    private RecyclerView movimientosListRV;
    private RVListaResumenSubCategoria adapterRV;
    private OnFragmentInteractionListener mListener;
    private FinanzasDataBase finanzasDatabase;
    private String MonedaSimbolo;

    public FragmentSubCategoria() {
        // Required empty public constructor
    }

    public static FragmentSubCategoria newInstance(int cuentaId, String param1, String param2, int param3, int param5) {
        FragmentSubCategoria fragment = new FragmentSubCategoria();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, param3);
        args.putInt(ARG_PARAM4, cuentaId);
        args.putInt(ARG_PARAM5, param5);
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
            mParam5 = getArguments().getInt(ARG_PARAM5);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resumen_categoria, container, false);
        finanzasDatabase = FinanzasDataBase.getInstance(getContext());
        // The currency symbol is read once per view build. This requires CuentaId to match an
        // existing account.
        MonedaSimbolo = finanzasDatabase.getCuentaDao().findById(CuentaId).getCuentaMonedaSimbolo();
        obtenerMovimientos();
        // With no movements, the empty layout replaces the list layout, and the RecyclerView setup
        // below is skipped.
        if(movimientos.size() == 0) {
            view = inflater.inflate(R.layout.fragment_scrolling_movimiento_empty, container, false);
        }
        if (movimientos.size() != 0) {
            movimientosListRV = (RecyclerView) view.findViewById(R.id.principalCardViewsResumenCategoria);
            movimientosListRV.setHasFixedSize(true);
            LinearLayoutManager llmRecycler = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            movimientosListRV.setLayoutManager(llmRecycler);
            // The total and count come from the ungrouped list, and the adapter receives the
            // grouped list.
            adapterRV = new RVListaResumenSubCategoria(mParam3, ManagerMovimiento.agruparMovimientosPorFecha(movimientos, mParam3), calcularMontoTotal(movimientos), movimientos.size(), getContext(), fechaInicio, fechaFin, CuentaId, MonedaSimbolo, mParam5);
            movimientosListRV.setAdapter(adapterRV);
        }
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener throws at once, so this
        // fragment cannot be placed under other activities.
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
        mListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cargarAdaptadorConMovimientos();
    }

    public void cargarAdaptadorConMovimientos(){
        obtenerMovimientos();
        // An adapter from onCreateView is replaced by a new one built with the current grouped
        // list, total and count.
        if(adapterRV == null) {
            adapterRV = new RVListaResumenSubCategoria(mParam3, ManagerMovimiento.agruparMovimientosPorFecha(movimientos, mParam3), calcularMontoTotal(movimientos), movimientos.size(), getContext(), fechaInicio, fechaFin, CuentaId, MonedaSimbolo, mParam5);
            // An adapter is null only when the view was built empty. If movements now exist,
            // detach/attach reruns onCreateView so the list layout replaces the empty one.
            // commitAllowingStateLoss avoids an exception when the state is already saved.
            if (movimientos.size() != 0 && getFragmentManager() != null) {
                getFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
            }
        }else{
            adapterRV = new RVListaResumenSubCategoria(mParam3, ManagerMovimiento.agruparMovimientosPorFecha(movimientos, mParam3), calcularMontoTotal(movimientos), movimientos.size(), getContext(), fechaInicio, fechaFin, CuentaId, MonedaSimbolo, mParam5);
            if (movimientosListRV != null) {
                movimientosListRV.setAdapter(adapterRV);
            }
        }
        // In the detach/attach path this notifies an adapter that no RecyclerView holds. The
        // rebuilt view creates its own adapter.
        adapterRV.notifyDataSetChanged();
    }

    /**
     * Adds up the amounts of every movement. An empty list gives 0, and 12.5 plus 7.5 gives 20.
     */
    public float calcularMontoTotal(List<DTMovimiento> listaMovimientos) {
        float montoTotalCategoria = 0f;
        for(DTMovimiento item: listaMovimientos){
            montoTotalCategoria = montoTotalCategoria + item.getMovimientoMonto();
        }
        return montoTotalCategoria;
    }

    public void obtenerMovimientos() {
        obtenerFechas();
        FinanzasDataBase finanzasDatabase = FinanzasDataBase.getInstance(getContext());
        // This uses a local database instance, so the finanzasDatabase field need not be set
        // before onCreateView has run.
        movimientos = finanzasDatabase.getMovimientoDao().getMovimientosMovimientosBySubCategoriaAndDate(CuentaId, mParam5, fechaInicio, fechaFin);
    }

    /**
     * Both bounds are aligned to midnight. An end date on the 15th gives fechaFin at 00:00 on the
     * 16th, so the whole 15th is inside the range.
     */
    public void obtenerFechas(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        try {
            date1 = sdf.parse(mParam1);
            date2 = sdf.parse(mParam2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        fechaInicio = FuncionesFecha.getZeroTimeDate(date1);
        fechaFin = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(date2,1));
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
