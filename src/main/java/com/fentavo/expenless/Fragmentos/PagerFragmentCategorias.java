/*
 * Shows a paged summary for one category of one account in a ViewPager, with its tab strip tinted
 * in the category's color. onCreate reads the account, category, period type and date window from
 * the arguments that newInstance writes, and onCreateView builds the pager through
 * cargarAdaptador. The options menu opens DFGranularidadPicker. Its choice either rebuilds the
 * pager around the current moment at the new period type, or opens DFFiltroPersonalizado, whose
 * accepted range switches the period type to 4 and rebuilds again. Both dialogs report back
 * through the target fragment, so their callbacks reach this instance.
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

import androidx.appcompat.app.ActionBar;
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

public class PagerFragmentCategorias extends Fragment implements DFGranularidadPicker.NoticeDialogListener,
        DFFiltroPersonalizado.NoticeDialogListener{

    /**
     * These keys pair newInstance with onCreate: param1 holds the period type, param4 the category
     * id, param5 the start date string, param6 the name, param7 the color resource name, param8
     * the account id and param9 the end date string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    private static final String ARG_PARAM8 = "param8";
    private static final String ARG_PARAM9 = "param9";


    /**
     * Period type used to build the pages; the picker produces 1 to 4, and 4 is the custom period.
     */
    private int granularidad;
    private int categoriaId;
    private String categoriaNombre;
    private String categoriaColor;
    private Date fechaActual;
    private Date fechaFin;
    /**
     * Page length in days, recomputed from the argument window in onCreate and from each accepted
     * custom range.
     */
    private int tamanoBloque;
    /**
     * Start of the custom period, set only when granularidad becomes 4, but passed to
     * calcularPaginasYPaginaActual on every rebuild.
     */
    Date fechaMinimaPersonalizada;
    private int cuentaId;
    private DFGranularidadPicker newFragment;

    private View vista;
    private TabsPagerAdapter adapter;

    /**
     * Last range received from DFFiltroPersonalizado, kept even when it is rejected, and handed to
     * the next DFFiltroPersonalizado that is opened.
     */
    private Date fechaDesdePers;
    private Date fechaHastaPers;

    private OnFragmentInteractionListener mListener;

    public PagerFragmentCategorias(){

    }

    /**
     * The parameter order differs from the key order, for example cuentaId goes to param8. Both
     * date strings are parsed later by FuncionesFecha.getDateFromDDMMYYYYhhmmss, so they must be
     * in the form that method reads.
     */
    public static PagerFragmentCategorias newInstance(int cuentaId, int granularidad, int categoriaId, String categoriaColor, String categoriaNombre,
                                                      String fechaActualString, String fechaFin) {
        PagerFragmentCategorias fragment = new PagerFragmentCategorias();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, granularidad);
        args.putInt(ARG_PARAM4, categoriaId);
        args.putString(ARG_PARAM5, fechaActualString);
        args.putString(ARG_PARAM6, categoriaNombre);
        args.putString(ARG_PARAM7, categoriaColor);
        args.putInt(ARG_PARAM8, cuentaId);
        args.putString(ARG_PARAM9, fechaFin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_resumen_categoria, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_fecha is handled here; the superclass is called for every item, including
        // after the picker is shown.
        switch (item.getItemId()){
            case R.id.action_fecha:
                callGranularidadPickerFragmentDialog();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Options are added in year, month, week, custom order, and onDialogOpcionGranularidadClick
     * adds one to the value the picker reports, so reordering this list changes which period type
     * each option selects.
     */
    private void callGranularidadPickerFragmentDialog() {
        String opcionAnio = getResources().getString(R.string.action_filtroAnio);
        String opcionMes = getResources().getString(R.string.action_filtroMes);
        String opcionSemana = getResources().getString(R.string.action_filtroSemana);
        String opcionPersonalizado = getResources().getString(R.string.action_filtroPersonalizado);

        List<String> opciones = new ArrayList<>();
        opciones.add(opcionAnio);
        opciones.add(opcionMes);
        opciones.add(opcionSemana);
        opciones.add(opcionPersonalizado);

        newFragment = new DFGranularidadPicker("", opciones);
        newFragment.setTargetFragment(PagerFragmentCategorias.this, 12);
        newFragment.show(getFragmentManager(), "GranularidadPickerDialogFragment");
    }

    @Override
    public void onDialogPeriodoSeleccionadoClick(DialogFragment dialog, Date fechaDesde, Date fechaHasta) {
        // A null end leaves all state untouched. Equal dates pass, because only a start after the
        // end is rejected.
        if(fechaDesde!=null&&fechaHasta!=null){
            fechaDesdePers = fechaDesde;
            fechaHastaPers = fechaHasta;
            if(fechaDesdePers.compareTo(fechaHastaPers)>0){
                Toast.makeText(getContext(),R.string.seleccionarPeriodoError, Toast.LENGTH_SHORT).show();
            }
            else{
                // Both ends are truncated to midnight, so the times of day don't change the day
                // count.
                tamanoBloque = (int) FuncionesFecha.calcularCantidadDias(FuncionesFecha.getZeroTimeDate(fechaDesdePers), FuncionesFecha.getZeroTimeDate(fechaHastaPers));

                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

                Date d = FuncionesFecha.getZeroTimeDate(fechaDesdePers);
                formato.format(d);
                // The untruncated start becomes the custom minimum, while fechaActual keeps its
                // previous value.
                fechaMinimaPersonalizada = fechaDesdePers;
                granularidad = 4;

                cargarAdaptador();
            }
        }
    }

    @Override
    public void onDialogPeriodoSeleccionadoCancelClick(DialogFragment dialog) {

    }

    @Override
    public void onDialogOpcionGranularidadClick(int tipoFiltro) {
        // The pre-increment turns the picker's value into the period code, so 0 becomes 1 and 3
        // becomes 4.
        int opcionGranularidad = ++tipoFiltro;

        // 4 = periodo personalizado
        if(opcionGranularidad == 4) {
            DFFiltroPersonalizado newFragmentFiltroPersonalizado = new DFFiltroPersonalizado(fechaDesdePers, fechaHastaPers);
            newFragmentFiltroPersonalizado.setTargetFragment(PagerFragmentCategorias.this, 12);
            newFragmentFiltroPersonalizado.show(getFragmentManager(), "FiltroPersonalizadoFragment");
        }
        else{
            // Non-custom choices recenter the pages on the current moment; tamanoBloque and
            // fechaMinimaPersonalizada are left from before.
            granularidad = opcionGranularidad;
            fechaActual = new Date();
            cargarAdaptador();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Without arguments every field keeps its Java default (0 or null) when cargarAdaptador
        // first runs.
        if (getArguments() != null) {
            granularidad = getArguments().getInt(ARG_PARAM1);
            categoriaId = getArguments().getInt(ARG_PARAM4);
            categoriaNombre = getArguments().getString(ARG_PARAM6);
            categoriaColor = getArguments().getString(ARG_PARAM7);
            cuentaId = getArguments().getInt(ARG_PARAM8);

            fechaActual = FuncionesFecha.getDateFromDDMMYYYYhhmmss(getArguments().getString(ARG_PARAM5));

            fechaFin = FuncionesFecha.getDateFromDDMMYYYYhhmmss(getArguments().getString(ARG_PARAM9));
            // The end moves back one day before the block size is computed, so the count runs from
            // the start to the day before the passed end.
            fechaFin = FuncionesFecha.addDay(fechaFin,-1);

            // Determinar tamaño de bloque
            tamanoBloque = (int) FuncionesFecha.calcularCantidadDias(fechaActual, fechaFin);

            // For the custom period the minimum is parsed again from the same start string as
            // fechaActual.
            if(granularidad == 4) {
                fechaMinimaPersonalizada = FuncionesFecha.getDateFromDDMMYYYYhhmmss(getArguments().getString(ARG_PARAM5));
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // vista must be set before cargarAdaptador runs, because it looks up the pager and the tab
        // layout in it; the dialog callbacks depend on this too.
        vista = inflater.inflate(R.layout.fragment_resumen_categoria_pager, container, false);

        cargarAdaptador();

        return vista;
    }

    private DTFragmentos dtFragmentos;

    public void cargarAdaptador(){

        // Pages come from the current fields, so callers update granularidad, fechaActual,
        // tamanoBloque or fechaMinimaPersonalizada first and then call this method.
        DTPagina paginaActual = Funciones.calcularPaginasYPaginaActual(getContext(), cuentaId, fechaActual, granularidad, tamanoBloque, fechaMinimaPersonalizada);

        //al crear el fragment de una categoria es necesario levantar el categoria y pagina actual-
        paginaActual.setCategoriaId(categoriaId);

        // Each call builds a new adapter on the child fragment manager, and that adapter replaces
        // the one already set on the pager.
        dtFragmentos = Funciones.cargarFragmentos(getContext(), cuentaId, 5, paginaActual, granularidad);
        adapter = new TabsPagerAdapter(getChildFragmentManager(), dtFragmentos.getmFragmentList(), dtFragmentos.getmFragmentTitleList());

        ViewPager viewPager = (ViewPager) vista.findViewById(R.id.viewpagerResumenCategoria);
        viewPager.setAdapter(adapter);
        // Selects the index that calcularPaginasYPaginaActual reported as the current page.
        viewPager.setCurrentItem(paginaActual.getPaginaActual());

        TabLayout tabLayout = (TabLayout) vista.findViewById(R.id.tab_layout);

        // Color de la categoria a partir del nombre del recurso
        Context context = getContext();
        // categoriaColor must name a color resource in this package: getIdentifier returns 0 for
        // an unknown name, and getColor then throws Resources.NotFoundException.
        int resID = context.getResources().getIdentifier(categoriaColor, "color", context.getPackageName());
        tabLayout.setBackgroundColor(context.getResources().getColor(resID));
    }

    /**
     * color is a color resource id, not a color value. The status bar and window title change only
     * on API 21 and later, while the action bar is updated on every version and needs a host
     * AppCompatActivity that has a support action bar.
     */
    public void changeColorAndTitle(int color, String title){
        if (Build.VERSION.SDK_INT >= 21) {
            Window win = getActivity().getWindow();
            win.setStatusBarColor(ContextCompat.getColor(getContext(), color));
            win.setTitle(title);
        }

        ActionBar ab = ((AppCompatActivity)getActivity()).getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(color)));
        ab.setTitle(title);
    }

    /**
     * Forwards to the host only while attached, since onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that doesn't implement OnFragmentInteractionListener fails at once
        // with a RuntimeException.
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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
