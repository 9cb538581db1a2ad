/*
 * Shows a pie-chart view for one account as a ViewPager of period pages, optionally narrowed to a
 * category, and rebuilds it when the user changes the period kind from the options menu.
 * newInstance packs the account, granularity, start and end date strings and category settings
 * into the argument Bundle. onCreate parses them and derives the block size, and onCreateView
 * inflates the layout and calls cargarAdaptador. That method computes the pages from the current
 * time, copies the category settings onto the starting page, creates the child fragments and
 * selects the starting tab. Picker choices 1 to 3 rebuild at once, while choice 4 opens a range
 * dialog whose callback checks the dates and rebuilds with granularity 4.
 */
package com.fentavo.expenless.Fragmentos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fentavo.expenless.Actividades.ActivityBusqueda;
import app.adapters.TabsPagerAdapter;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Dialogos.DFFiltroPersonalizado;
import com.fentavo.expenless.Dialogos.DFGranularidadPicker;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTFragmentos;
import com.fentavo.expenless.TiposDatos.DTPagina;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Use the {@link PagerFragmentPie#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PagerFragmentPie extends Fragment implements DFGranularidadPicker.NoticeDialogListener, DFFiltroPersonalizado.NoticeDialogListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    /**
     * Start of the custom range, taken from the start argument when granularity is 4 or from a
     * valid picked range.
     */
    private Date fechaMinimaPersonalizada;
    private int tamanoBloque;
    /**
     * Last dates from the range dialog; they are stored before the order check and seed the next
     * dialog.
     */
    private Date fechaDesdePers;
    private Date fechaHastaPers;
    /**
     * Parsed start and end arguments; onCreate uses them to derive the block size and, for a
     * custom range, the minimum date.
     */
    private Date fechaActual;
    private Date fechaFin;
    private TabsPagerAdapter adapter;
    private View vista;
    private OnFragmentInteractionListener mListener;
    /**
     * Period kind: the picker index plus one, so 1 year, 2 month, 3 week, 4 custom.
     */
    private int granularidad;
    /**
     * Category settings from the arguments, copied onto the starting page on every rebuild so they
     * survive granularity changes.
     */
    private int CategoriaId;
    private int TipoCategoria;
    private int cuentaId;
    private DFGranularidadPicker newFragment;
    private boolean porCategoria;
    private DTFragmentos dtFragmentos;

    public PagerFragmentPie() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param cuentaId Account id.
     * @param granularidad Granularity.
     * @param fechaActual Start date.
     * @param fechaFin End date.
     * @param CategoriaId Category id.
     * @param tipoCategoria Category type.
     * @param porCategoria Whether to group by category.
     * @return A new instance of fragment PagerFragmentPie.
     */
    public static PagerFragmentPie newInstance(int cuentaId, int granularidad, String fechaActual, String fechaFin, int CategoriaId, int tipoCategoria, boolean porCategoria) {
        PagerFragmentPie fragment = new PagerFragmentPie();
        Bundle args = new Bundle();
        // Dates travel as strings and are parsed in onCreate by
        // FuncionesFecha.getDateFromDDMMYYYYhhmmss, so callers must use the format that parser
        // reads.
        args.putInt(ARG_PARAM1, granularidad);
        args.putString(ARG_PARAM2, fechaActual);
        args.putString(ARG_PARAM3, fechaFin);
        args.putInt(ARG_PARAM4, cuentaId);
        args.putInt(ARG_PARAM5, CategoriaId);
        args.putInt(ARG_PARAM6, tipoCategoria);
        args.putBoolean(ARG_PARAM7, porCategoria);

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_piechart, menu);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The two checks are separate ifs, and both items still fall through to the superclass
        // call.
        if (id == R.id.action_dash_fecha) {
            callGranularidadPickerFragmentDialog();

        }
        if (id == R.id.action_dash_Buscar) {
            Intent intent = new Intent(getContext(), ActivityBusqueda.class);
            startActivityForResult(intent, 0);
        }
        return super.onOptionsItemSelected(item);
    }
    private void callGranularidadPickerFragmentDialog() {


        String anio = getResources().getString(R.string.action_filtroAnio);
        String mes = getResources().getString(R.string.action_filtroMes);
        String semana = getResources().getString(R.string.action_filtroSemana);
        String personalizado = getResources().getString(R.string.action_filtroPersonalizado);

        // List of pre-defined values to be loaded into the dialog picker
        List<String> granularidadOpciones = new ArrayList<String>();
        // The reported index is zero-based and onDialogOpcionGranularidadClick adds one, so this
        // order fixes granularities 1 to 4.
        granularidadOpciones.add(anio);
        granularidadOpciones.add(mes);
        granularidadOpciones.add(semana);
        granularidadOpciones.add(personalizado);

        newFragment = new DFGranularidadPicker("", granularidadOpciones);
        // This fragment as target with request code 12 lets the picker's choice return through
        // onDialogOpcionGranularidadClick.
        newFragment.setTargetFragment(PagerFragmentPie.this, 12);
        newFragment.show(getFragmentManager(), "GranularidadPickerDialogFragment");
    }
    @Override
    public void onDialogPeriodoSeleccionadoClick(DialogFragment dialog, Date inicio, Date fin) {


        // A null start or end returns without changing anything.
        if ((inicio != null) && (fin != null))
        {
            this.fechaDesdePers = inicio;
            this.fechaHastaPers = fin;

            // A start after the end is rejected with a toast, and the current pages stay.
            if (fechaDesdePers.compareTo(fechaHastaPers) > 0) {
                Toast.makeText(getContext(), R.string.seleccionarPeriodoError, Toast.LENGTH_SHORT).show();
            } else {
                // The block size is the day count between the two dates, each set to midnight
                // first.
                tamanoBloque = (int) FuncionesFecha.calcularCantidadDias(FuncionesFecha.getZeroTimeDate(fechaDesdePers), FuncionesFecha.getZeroTimeDate(fechaHastaPers));

                // Both fields must be set before cargarAdaptador, which reads them.
                fechaMinimaPersonalizada = fechaDesdePers;
                granularidad = 4;

                cargarAdaptador();

            }
        }
    }
    @Override
    public void onDialogOpcionGranularidadClick(int opcion) {
        // Converts the zero-based index to a granularity; for example index 3 becomes 4 and opens
        // the range dialog instead of rebuilding.
        int opcionGranularidad = opcion+1;

        // If user selected custom filter dates, then we let day picker dialog to be selected for ranges
        if (opcionGranularidad == 4)
        {
            // The range dialog is seeded with the last chosen dates, which are null before any
            // pick.
            DFFiltroPersonalizado pickerDialog = new DFFiltroPersonalizado(fechaDesdePers, fechaHastaPers);
            pickerDialog.setTargetFragment(PagerFragmentPie.this, 12);
            pickerDialog.show(getFragmentManager(), "FiltroPersonalizadoFragment");
        }
        else
        {
            granularidad = opcionGranularidad;
            fechaActual = new Date();
            cargarAdaptador();
        }
    }
    /**
     * Cancelling leaves the granularity and pages unchanged.
     */
    @Override
    public void onDialogPeriodoSeleccionadoCancelClick(DialogFragment dialog) {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enables the menu callbacks above for this fragment.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            granularidad = getArguments().getInt(ARG_PARAM1);
            fechaActual = FuncionesFecha.getDateFromDDMMYYYYhhmmss(getArguments().getString(ARG_PARAM2));
            fechaFin = FuncionesFecha.getDateFromDDMMYYYYhhmmss(getArguments().getString(ARG_PARAM3));
            cuentaId = getArguments().getInt(ARG_PARAM4);
            CategoriaId = getArguments().getInt(ARG_PARAM5);
            TipoCategoria = getArguments().getInt(ARG_PARAM6);
            porCategoria = getArguments().getBoolean(ARG_PARAM7);

            // The block size is one less than the day count from the start argument to the end
            // argument.
            tamanoBloque = (int)FuncionesFecha.calcularCantidadDias(fechaActual, fechaFin) - 1;

            // Only a custom range uses the start argument as its minimum date; otherwise the
            // minimum stays null.
            if (granularidad == 4)
            {
                fechaMinimaPersonalizada = fechaActual;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        vista = inflater.inflate(R.layout.fragment_piechart_pager, container, false);
        // Built here because cargarAdaptador needs vista to exist.
        cargarAdaptador();

        return vista;
    }


    public void cargarAdaptador()
    {

        // Pages are computed from the current time; only the block size and custom minimum come
        // from the arguments or a picked range.
        DTPagina PaginaInicial = Funciones.calcularPaginasYPaginaActual(getContext(), cuentaId,
                Calendar.getInstance().getTime(), granularidad, tamanoBloque, fechaMinimaPersonalizada);

        // Set Previously Calculated Category Parameters
        PaginaInicial.setCategoriaId(CategoriaId);
        PaginaInicial.setTipoCategoria(TipoCategoria);
        PaginaInicial.setPorCategoria(porCategoria);


        // Creates the page fragments and titles from the starting page, which now carries the
        // category settings.
        dtFragmentos = Funciones.cargarFragmentos(getContext(), cuentaId, 7, PaginaInicial,granularidad);

        // The child fragment manager makes the page fragments belong to this fragment.
        adapter = new TabsPagerAdapter(getChildFragmentManager(), dtFragmentos.getmFragmentList(), dtFragmentos.getmFragmentTitleList());

        ViewPager pager = (ViewPager) vista.findViewById(R.id.viewpagerPieChart);
        pager.setAdapter(adapter);
        // The starting tab is the position that Funciones.devolverPagina returns for the current
        // page within the page-date list.
        pager.setCurrentItem(Funciones.devolverPagina(getContext(), PaginaInicial.getPaginaActual(), dtFragmentos.getListaPaginasFechas()));

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching fail at once with a
        // RuntimeException.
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
        // Cleared on detach, so onButtonPressed does nothing until the fragment is attached again.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
