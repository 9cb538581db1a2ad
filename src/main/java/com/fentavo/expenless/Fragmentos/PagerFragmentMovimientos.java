/*
 * Shows one account's movements as a swipeable ViewPager of period pages and rebuilds it whenever
 * the user picks a new period kind from the options menu. newInstance packs the settings into the
 * argument Bundle, onCreate reads them back, and onCreateView inflates the layout and calls
 * cargarAdaptador. cargarAdaptador computes the pages, builds one child fragment per page, selects
 * the starting tab and registers a listener that saves the selected page's date to shared
 * preferences. Picker choices 1 to 3 rebuild the pager at once. Choice 4 opens a range dialog
 * whose callback checks the dates, publishes them to the application object and rebuilds with
 * granularity 4.
 */
package com.fentavo.expenless.Fragmentos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Dialogos.DFFiltroPersonalizado;
import com.fentavo.expenless.Dialogos.DFGranularidadPicker;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTFragmentos;
import com.fentavo.expenless.TiposDatos.DTPagina;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Use the {@link PagerFragmentMovimientos#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PagerFragmentMovimientos extends Fragment  implements DFGranularidadPicker.NoticeDialogListener, DFFiltroPersonalizado.NoticeDialogListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    /**
     * Start of the custom range; it is read from the arguments only for granularity 4 and replaced
     * by each valid picked range before it is passed to the page calculation.
     */
    private Date fechaMinimaPersonalizada;
    /**
     * Last dates chosen in the range dialog; they seed the next range dialog and are stored before
     * the order check, so a rejected range is offered again.
     */
    private Date fechaDesdePers;
    private TabsPagerAdapter adapter;
    private Date fechaHastaPers;
    /**
     * Root of the inflated layout; cargarAdaptador looks up the pager inside it, so it must not
     * run before onCreateView.
     */
    private View vista;
    private OnFragmentInteractionListener mListener;
    /**
     * Period kind: 1 year, 2 month, 3 week, 4 custom range, matching the picker order plus one and
     * the cases in obtenerCampoFecha.
     */
    private int granularidad;
    /**
     * Block size handed to the page calculation; for a custom range it becomes the day count
     * between the two dates.
     */
    private int tamanoBloque;
    private int cuentaId;
    public static final String PARAM_MOVIMIENTO_TIPO = "MovimientoTipoEgresoIngreso";
    /**
     * Pages from the last rebuild; the page listener reads its date list by position, so it must
     * match the adapter currently set on the pager.
     */
    private DTFragmentos dtFragmentos;
    /**
     * Listener registered by the last rebuild, kept so the next rebuild can unregister it.
     */
    private ViewPager.OnPageChangeListener listenerPagina;


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_transactions, menu);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The two checks are separate ifs, and either item still falls through to the superclass
        // call.
        if (id == R.id.action_fecha) {

            callGranularidadPickerFragmentDialog();

        }

        if (id == R.id.action_Buscar) {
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
        // Order matters: the dialog reports a zero-based index and onDialogOpcionGranularidadClick
        // adds one, so year, month, week and custom become granularity 1 to 4.
        granularidadOpciones.add(anio);
        granularidadOpciones.add(mes);
        granularidadOpciones.add(semana);
        granularidadOpciones.add(personalizado);

        DFGranularidadPicker newFragment = new DFGranularidadPicker("", granularidadOpciones);
        // Setting this fragment as target with request code 12 lets the picker's choice come back
        // through onDialogOpcionGranularidadClick.
        newFragment.setTargetFragment(PagerFragmentMovimientos.this, 12);
        newFragment.show(getFragmentManager(), "GranularidadPickerDialogFragment");
    }

    public PagerFragmentMovimientos() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param cuentaId Account id.
     * @param param1 Granularity.
     * @param param2 Block size.
     * @param param3 Minimum custom date.
     * @param param4 Parameter 4.
     * @return A new instance of fragment PagerFragmentMovimientos.
     */
    public static PagerFragmentMovimientos newInstance(int cuentaId, int param1, int param2, String param3, String param4) {
        // Values travel in the argument Bundle, so they are restored with the fragment rather than
        // passed through the empty constructor.
        PagerFragmentMovimientos fragment = new PagerFragmentMovimientos();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putInt(ARG_PARAM5, cuentaId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults of zero and null.
        if (getArguments() != null) {
            granularidad = getArguments().getInt(ARG_PARAM1);
            tamanoBloque = getArguments().getInt(ARG_PARAM2);
            cuentaId = getArguments().getInt(ARG_PARAM5);

            // The minimum-date string is parsed only for a custom range; for other granularities
            // fechaMinimaPersonalizada stays null.
            if (granularidad == 4)
            {
                fechaMinimaPersonalizada = FuncionesFecha.getDateFromDDMMYYYYhhmmss(getArguments().getString(ARG_PARAM3));
            }
        }

        // Needed so the menu callbacks above are invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        vista = inflater.inflate(R.layout.fragment_movimientos_pager, container, false);
        // Builds the pager here because cargarAdaptador needs vista to exist.
        cargarAdaptador();





        return vista;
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

    @Override
    public void onDialogPeriodoSeleccionadoCancelClick(DialogFragment dialog) {

    }

    @Override
    public void onDialogOpcionGranularidadClick(int opcion) {
        // The picker index is zero-based; for example index 3 (custom) gives 4 and opens the range
        // dialog instead of rebuilding.
        int opcionGranularidad = opcion+1;

        // Reset the stored current page date before loading the adapter
        SharedPreferences data = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putInt("diaPaginaAcual", -1);
        editor.putInt("mesPaginaAcual", -1);
        editor.putInt("anioPaginaAcual", -1);
        editor.apply();


        // If user selected custom filter dates, then we let day picker dialog to be selected for ranges
        if (opcionGranularidad == 4)
        {
            // The custom choice does not rebuild here; the range dialog, seeded with the last
            // chosen dates, reports back through onDialogPeriodoSeleccionadoClick.
            DFFiltroPersonalizado pickerDialog = new DFFiltroPersonalizado(fechaDesdePers, fechaHastaPers);
            pickerDialog.setTargetFragment(PagerFragmentMovimientos.this, 12);
            pickerDialog.show(getFragmentManager(), "FiltroPersonalizadoFragment");
        }
        else
        {
            // The new period kind is stored both here and in the application object before the
            // pager is rebuilt.
            granularidad = opcionGranularidad;
            ((ContextoAplicacion)(getActivity().getApplication())).setSelectedCount(granularidad);
            cargarAdaptador();

        }



    }

    public void cargarAdaptador() {


        // Builds the page layout from today's date, the account, granularity, block size and
        // custom minimum date; its current page picks the starting tab below.
        DTPagina PaginaInicial = Funciones.calcularPaginasYPaginaActual(getContext(), cuentaId,
                new Date(), granularidad, tamanoBloque, fechaMinimaPersonalizada);


        // Produces the child fragments, their titles and the list of page dates the listener
        // indexes by position.
        dtFragmentos = Funciones.cargarFragmentos(getContext(), cuentaId, 2, PaginaInicial,granularidad);

        // The child fragment manager makes the page fragments belong to this fragment.
        adapter = new TabsPagerAdapter(getChildFragmentManager(), dtFragmentos.getmFragmentList(), dtFragmentos.getmFragmentTitleList());

        ViewPager pager = (ViewPager) vista.findViewById(R.id.viewpager);
        pager.setAdapter(adapter);

        // The starting tab is the position that Funciones.devolverPagina returns for the current
        // page within the page-date list.
        pager.setCurrentItem(Funciones.devolverPagina(getContext(), PaginaInicial.getPaginaActual(), dtFragmentos.getListaPaginasFechas()));

        // cargarAdaptador runs again on every granularity change against the same pager, so the
        // old listener is removed to keep only one registered.
        if (listenerPagina != null) {
            pager.removeOnPageChangeListener(listenerPagina);
        }
        listenerPagina = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position)
            {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page saves its date, split into day, month and year, under the
                // same keys that a granularity change resets to -1.
                SharedPreferences data = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = data.edit();
                editor.putInt("diaPaginaAcual", FuncionesFecha.getDay(dtFragmentos.getListaPaginasFechas().get(position)));
                editor.putInt("mesPaginaAcual", FuncionesFecha.getMonth(dtFragmentos.getListaPaginasFechas().get(position)));
                editor.putInt("anioPaginaAcual", FuncionesFecha.getYear(dtFragmentos.getListaPaginasFechas().get(position)));
                editor.apply();

            }
        };
        pager.addOnPageChangeListener(listenerPagina);

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    @Override
    public void onDialogPeriodoSeleccionadoClick(DialogFragment dialog, Date inicio, Date fin) {

        // A null start or end returns without changing anything.
        if ((inicio != null) && (fin != null))
        {
            this.fechaDesdePers = inicio;
            this.fechaHastaPers = fin;


            // A start after the end is rejected with a toast, and the pager keeps its current
            // pages.
            if (fechaDesdePers.compareTo(fechaHastaPers) > 0) {
                Toast.makeText(getContext(), R.string.seleccionarPeriodoError, Toast.LENGTH_SHORT).show();
            } else {
                ((ContextoAplicacion)(getActivity().getApplication())).setSelectedCount(4);

                // The block size is the day count between the two dates, each set to midnight
                // first.
                tamanoBloque = (int) FuncionesFecha.calcularCantidadDias(FuncionesFecha.getZeroTimeDate(fechaDesdePers), FuncionesFecha.getZeroTimeDate(fechaHastaPers));
                ((ContextoAplicacion)(getActivity().getApplication())).setTamanoBloque(tamanoBloque);

                // The midnight start date is formatted as text and handed to the application
                // object as a pending message.
                String text = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss").format(FuncionesFecha.getZeroTimeDate(fechaDesdePers));
                ((ContextoAplicacion)(getActivity().getApplication())).setPendingMessage(text);

                // The minimum date and granularity 4 must be set before cargarAdaptador, which
                // reads both.
                fechaMinimaPersonalizada = fechaDesdePers;
                granularidad = 4;

                cargarAdaptador();

            }
        }
    }

    /**
     * Builds a period label: the year alone for 1, the capitalised month name plus year for 2, and
     * start date, the word_hasta string and end date in DD/MM/YYYY form for 3 and 4; any other
     * value returns an empty string.
     */
    public static String obtenerCampoFecha(Context context, int granularidad, Date inicio, Date fin)
    {

        String textoLabel = "";
        Resources res = context.getResources();
        switch (granularidad)
        {
            case 1 : textoLabel = String.valueOf(FuncionesFecha.getYear(inicio));
                break;
            case 2 : textoLabel = FuncionesFecha.upperCaseFirst(FuncionesFecha.getMonthString(inicio))+ " "+FuncionesFecha.getYear(inicio);
                break;
            case 3 : textoLabel = FuncionesFecha.getDateDDMMYYYY(inicio)+ " "+res.getString(R.string.word_hasta)+ " "+FuncionesFecha.getDateDDMMYYYY(fin);
                break;
            case 4 : textoLabel = FuncionesFecha.getDateDDMMYYYY(inicio)+ " "+res.getString(R.string.word_hasta)+ " "+FuncionesFecha.getDateDDMMYYYY(fin);
                break;
        }

        return textoLabel;

    }
}
