package com.fentavo.expenless.Fragmentos;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Adaptadores.RVListaCharts;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Auxiliares.SimpleItemTouchHelperCallback;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentDashboard#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentDashboard extends Fragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    private String mParam1;
    private String mParam2;
    private int mParam3;
    private int CuentaId;

    private RecyclerView rvCharts;
    private RVListaCharts adapter;

    private OnFragmentInteractionListener mListener;
    private GridLayoutManager glm;



    public FragmentDashboard() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param CuentaId Account id.
     * @param FechaInicio Start date.
     * @param FechaFin End date.
     * @param Granularidad Granularity.
     * @return A new instance of fragment FragmentDashboard.
     */
    public static FragmentDashboard newInstance(int CuentaId ,String FechaInicio, String FechaFin, int Granularidad) {
        FragmentDashboard fragment = new FragmentDashboard();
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
        View rootView;

        // Chart visibility and order are read from the MisFinanzasPref preferences file under the
        // keys built in the loop below.
        SharedPreferences prefs = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

        Date date1=new Date();
        Date date2=new Date();

        //Fechas que se tomaran para el Listado de Movimeintos y la cabecera
        Date fechaInicio;
        Date fechaFin;



        // On a failed parse the trace is printed and the date keeps the current time it was
        // initialized with.
        try {
            date1 = formatter.parse(mParam1);
            date2 = formatter.parse(mParam2);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        fechaInicio = FuncionesFecha.getZeroTimeDate(date1);
        // The end is moved one day past date2 before getZeroTimeDate so the whole last day is
        // covered. The same window is passed to every chart.
        fechaFin = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(date2, 1));



        // Only the count is queried here, and only to choose between the empty layout and the
        // chart layout.
        int cantMovimientos = FinanzasDataBase.getInstance(getContext()).getMovimientoDao().getCountMovimientosBetweenDates(CuentaId, fechaInicio, fechaFin);

        if(cantMovimientos == 0) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_dashboard_empty, container, false);


        }else {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);

            //Cargando en el reyclerview las tarjetas de los graficos
            rvCharts = (RecyclerView) rootView.findViewById(R.id.rv_charts);

            // A span count of 1 lays the chart cards out in a single column.
            glm = new GridLayoutManager(rootView.getContext(), 1);
            rvCharts.setLayoutManager(glm);

            ArrayList<DTParams> params = new ArrayList<>();

            //Se obtiene un liostado de todos los graficos disponible
            String[] charts = getResources().getStringArray(R.array.Graficos);
            DTParams param;

            int cantChart = charts.length;



            //Inicio Carga los graficos en memoria
            for (int i = 1; i<= cantChart; i++) {

                //Si el grafico esta activo
                if(prefs.getBoolean("ChartEnabled"+i, true)) {
                    int position = prefs.getInt("ChartPosition"+i, 0);

                    param = new DTParams(i, position, new int[]{CuentaId}, mParam3, 0, -1, true , fechaInicio, fechaFin);
                    params.add(param);

                }
            }
            //Fin Carga los graficos en memoria


            //Inicio Ordenar la lista del adaptador con la posicion guardada en memoria para cada grafico
            Collections.sort(params, new Comparator<DTParams>(){
                public int compare(DTParams obj1, DTParams obj2) {
                    // ## Ascending order
                    return obj1.compareTo(obj2);
                    // Fin Ascending order
                }
            });
            //Fin Ordenar la lista del adaptador con la posicion guardada en memoria para cada grafico



            adapter = new RVListaCharts(params,rootView.getContext());
            rvCharts.setAdapter(adapter);

            // Touch handling is attached through SimpleItemTouchHelperCallback, which wraps the
            // same adapter the RecyclerView shows.
            ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(rvCharts);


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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
