/*
 * Shows a tabbed pager of summary pages for one subcategory of one account, and tints the tabs,
 * status bar and action bar with that subcategory's color. newInstance stores the arguments,
 * onCreate turns them into dates and a block size, and onCreateView inflates the layout and calls
 * cargarAdaptador, which computes the pages and rebinds the ViewPager. The options menu's date
 * action opens a granularity picker: year, month or week resets fechaActual to now and rebuilds,
 * while a custom period opens a range dialog whose callback sets granularidad to 4, tamanoBloque
 * and fechaMinimaPersonalizada before rebuilding. The host activity must implement
 * OnFragmentInteractionListener and be an AppCompatActivity with a support action bar.
 */
package com.fentavo.expenless.Fragmentos;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import app.adapters.TabsPagerAdapter;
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

public class PagerFragmentSubCategorias extends Fragment implements DFGranularidadPicker.NoticeDialogListener
        , DFFiltroPersonalizado.NoticeDialogListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate: param1 granularity, param4
     * subcategory id, param5 start date text, param6 name, param7 color resource name, param8
     * account id, param9 end date text.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    private static final String ARG_PARAM8 = "param8";
    private static final String ARG_PARAM9 = "param9";

    /**
     * 1 to 3 come from the picker's first three options (index plus one); 4 means a custom period.
     */
    private int granularidad;
    private int subcategoriaId;
    /**
     * Reference date handed to the page calculation; replaced by the current time when a year,
     * month or week granularity is picked.
     */
    private Date fechaActual;
    /**
     * Day count of a custom block: onCreate stores the count minus one, the range dialog stores
     * the count of the zero-time dates without subtracting.
     */
    private int tamanoBloque;
    private String subcategoriaNombre;
    private String subcategoriaColor;
    private int cuentaId;
    /**
     * Read only in onCreate, to derive tamanoBloque.
     */
    private Date fechaFin;

    private OnFragmentInteractionListener mListener;
    private DFGranularidadPicker newFragment;
    /**
     * Root view kept so every cargarAdaptador call, not just the first, can find the pager and tab
     * layout.
     */
    private View v;
    private TabsPagerAdapter adapter;
    private DTFragmentos dtFragmentos;



    /**
     * Last custom range received, passed back to DFFiltroPersonalizado so it reopens with it;
     * stored even when the range is rejected as inverted.
     */
    private Date fechaDesdePers;
    private Date fechaHastaPers;
    /**
     * Start of the custom period for the page calculation; set only when granularidad becomes 4.
     */
    private Date fechaMinimaPersonalizada;
    public PagerFragmentSubCategorias() {

    }

    /**
     * fechaDesde and fechaHasta must be in the text format parsed by getDateFromDDMMYYYYhhmmss,
     * because onCreate parses them from the arguments.
     */
    public static PagerFragmentSubCategorias newInstance(int cuentaAsociada, int granularidad,
                                                         int subCategoriaId , String subcategoriaColor,
                                                         String subcategoriaNombre, String fechaDesde,
                                                         String fechaHasta) {
        PagerFragmentSubCategorias fragment = new PagerFragmentSubCategorias();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, granularidad);
        args.putInt(ARG_PARAM4, subCategoriaId);
        args.putString(ARG_PARAM5, fechaDesde);
        args.putString(ARG_PARAM6, subcategoriaNombre);
        args.putString(ARG_PARAM7, subcategoriaColor);
        args.putInt(ARG_PARAM8, cuentaAsociada);
        args.putString(ARG_PARAM9, fechaHasta);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called only because onCreate calls setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_resumen_categoria, menu);

    }



    /**
     * The two checks are independent and both fall through, so the returned value always comes
     * from the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_fecha) {
            callGranularidadPickerFragmentDialog();
        }
        if(id == android.R.id.home) {
            getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The option order year, month, week, custom matters: the picker reports indexes 0 to 3 and
     * onDialogOpcionGranularidadClick adds one, so custom becomes 4. The target fragment with
     * request code 12 lets the dialog call this fragment back.
     */
    private void callGranularidadPickerFragmentDialog() {

        String titleAnio = getResources().getString(R.string.action_filtroAnio);
        String titleMes = getResources().getString(R.string.action_filtroMes);
        String titleSem = getResources().getString(R.string.action_filtroSemana);
        String titlePer = getResources().getString(R.string.action_filtroPersonalizado);
        List<String> lista = new ArrayList<>();
        lista.add(titleAnio);
        lista.add(titleMes);
        lista.add(titleSem);
        lista.add(titlePer);
        newFragment = new DFGranularidadPicker("",lista);
        newFragment.setTargetFragment(this, 12);
        newFragment.show(getFragmentManager(), "GranularidadPickerDialogFragment");
    }

    /**
     * Either date null: nothing changes. desde after hasta: a toast is shown and the current pages
     * stay. Otherwise the custom period replaces the pages; fechaActual is left as it was.
     */
    @Override
    public void onDialogPeriodoSeleccionadoClick(DialogFragment dialog, Date desde, Date hasta) {
        if ((desde != null)&&(hasta != null)) {
            fechaDesdePers = desde;
            fechaHastaPers = hasta;
            if (desde.compareTo(hasta) > 0) {
                Toast.makeText(getContext(), R.string.seleccionarPeriodoError, Toast.LENGTH_SHORT).show();

            } else {
                // Zeroing the time means the hour of day of either date cannot change the day
                // count.
                Date desde_DZ = FuncionesFecha.getZeroTimeDate(desde);
                Date hasta_DZ = FuncionesFecha.getZeroTimeDate(hasta);

                tamanoBloque = (int) FuncionesFecha.calcularCantidadDias(desde_DZ, hasta_DZ);

                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                fechaMinimaPersonalizada = desde;
                granularidad = 4;


                cargarAdaptador();
            }
        }
    }

    @Override
    public void onDialogPeriodoSeleccionadoCancelClick(DialogFragment dialog) {

    }

    /**
     * Example: opcion 3 gives 4 and opens the range dialog, whose result arrives in
     * onDialogPeriodoSeleccionadoClick; opcion 0 gives granularity 1 and rebuilds at once from
     * today.
     */
    @Override
    public void onDialogOpcionGranularidadClick(int opcion) {
        int opcionGranularidad = opcion + 1;
        if (opcionGranularidad == 4) {
            // Custom period: ask for the date range first
            DFFiltroPersonalizado newFragment = new DFFiltroPersonalizado(fechaDesdePers,fechaHastaPers);
            // Same request code as the picker, so the range result also returns to this fragment.
            newFragment.setTargetFragment(this, 12);
            newFragment.show(getFragmentManager(), "FiltroPersonalizadoFragment");


        } else {
            granularidad = opcionGranularidad;
            fechaActual = new Date();
            cargarAdaptador();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments every field keeps its default (0 or null).
        if (getArguments() != null) {
            granularidad = getArguments().getInt(ARG_PARAM1);
            subcategoriaId = getArguments().getInt(ARG_PARAM4);
            subcategoriaNombre = getArguments().getString(ARG_PARAM6);
            subcategoriaColor = getArguments().getString(ARG_PARAM7);
            cuentaId = getArguments().getInt(ARG_PARAM8);

            fechaActual = FuncionesFecha.getDateFromDDMMYYYYhhmmss(getArguments().getString(ARG_PARAM5));
            fechaFin = FuncionesFecha.getDateFromDDMMYYYYhhmmss(getArguments().getString(ARG_PARAM9));


            // One less than the count calcularCantidadDias gives for the two argument dates.
            tamanoBloque = (int) FuncionesFecha.calcularCantidadDias(fechaActual, fechaFin)-1;

            // A custom period passed in starts at the given start date.
            if (granularidad == 4){
                fechaMinimaPersonalizada = fechaActual;
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_resumen_subcategoria_pager, container, false);

        //Armo el adaptador
        cargarAdaptador();

        return v;
    }
    /**
     * Calculates the page count and current page, sets the subcategory id on that result, builds
     * the child fragments from it, and installs a new TabsPagerAdapter over them on each call.
     */
    public void cargarAdaptador(){

        DTPagina dtPagina = Funciones.calcularPaginasYPaginaActual( getContext(),
                this.cuentaId,
                fechaActual,
                this.granularidad,
                tamanoBloque,
                fechaMinimaPersonalizada);

        // DTPagina carries the subcategory id through its categoria field into cargarFragmentos.
        dtPagina.setCategoriaId(subcategoriaId);

        dtFragmentos = Funciones.cargarFragmentos(getContext(),this.cuentaId, 6, dtPagina, granularidad);

        // Instanciar adaptador y traer el pager

        adapter = new TabsPagerAdapter(getChildFragmentManager(), dtFragmentos.getmFragmentList(),dtFragmentos.getmFragmentTitleList());

        ViewPager pager = (ViewPager) v.findViewById(R.id.viewpagerResumenSubCategoria);
        pager.setAdapter(adapter);
        // Opens on the page that calcularPaginasYPaginaActual marked as current, not on the first.
        pager.setCurrentItem(dtPagina.getPaginaActual());

        TabLayout tabLayout = (TabLayout) v.findViewById(R.id.tab_layout);
        Context context = getContext();
        // subcategoriaColor must name a color resource in this app's package; the id found is
        // reused for the tabs, status bar and action bar.
        int nuevoColor = context.getResources().getIdentifier(subcategoriaColor,
                "color",context.getPackageName());

        tabLayout.setBackgroundColor(context.getResources().getColor(nuevoColor));
        changeColorAndTitle(nuevoColor, subcategoriaNombre);
    }

    /**
     * The status bar is colored only on Lollipop and later, since setStatusBarColor exists from
     * that API level; the action bar is colored on every version.
     */
    public void changeColorAndTitle(int color, String title)
    {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getActivity().getWindow();

            // change the status bar color
            window.setStatusBarColor(ContextCompat.getColor(getContext(),color));
        }

        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(color)));
    }

    /**
     * Forwards to the host only while attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Fails fast with a RuntimeException if the host does not implement the listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Drops the host reference once detached.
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
