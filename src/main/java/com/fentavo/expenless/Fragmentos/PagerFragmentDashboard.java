/*
 * Shows the dashboard for one account as a ViewPager of period pages built around today's date.
 * Its options menu lets the user change the period type or open ActivityBusqueda. Each chosen
 * period type is also pushed into the ContextoAplicacion application object, together with the
 * custom block size and start. The MisFinanzasPref preferences hold the date of the selected page,
 * which is cleared on every new period choice. OptionPickerDialog calls onPeriodSelected; the
 * custom option opens CustomRangeDialog, whose onCustomRangeSet checks the range before switching
 * to period type 4. Each accepted choice ends in cargarAdaptador, which replaces the pager's
 * adapter and its page listener.
 */
package com.fentavo.expenless.Fragmentos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.fentavo.expenless.Actividades.ActivityBusqueda;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTFragmentos;
import com.fentavo.expenless.TiposDatos.DTPagina;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.adapters.TabsPagerAdapter;
import app.dialogs.CustomRangeDialog;
import app.dialogs.OptionPickerDialog;
import app.util.DateUtils;
import app.util.FinanzasUtil;

public class PagerFragmentDashboard extends Fragment implements OptionPickerDialog.OpcionesDialogListener,
        CustomRangeDialog.CustomRangeListener {

    /**
     * Period type, where 4 is the custom period and the only case in which onCreate reads a custom
     * start from the arguments.
     */
    private int granularidad;
    private int tamanoBloque;
    private int cuentaId;

    private OptionPickerDialog newFragment;

    /**
     * These keys pair newInstance with onCreate: param1 holds the period type, param2 the block
     * size, param3 the custom start string and param4 the account id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    private View vista;

    private TabsPagerAdapter adapter;

    /**
     * Last range received from CustomRangeDialog, stored before the range is checked and passed to
     * the next CustomRangeDialog.
     */
    private Date fechaDesdePers;
    private Date fechaHastaPers;
    /**
     * Midnight at the start of the custom range; it stays null unless period type 4 arrives
     * through the arguments or through onCustomRangeSet.
     */
    private Date fechaMinimaPersonalizada;

    private OnFragmentInteractionListener mListener;

    public PagerFragmentDashboard(){

    }

    /**
     * onCreate parses fechaMinimaPersonalizada only when granularidad is 4, so for other period
     * types the string is ignored.
     */
    public static PagerFragmentDashboard newInstance(int cuentaId, int granularidad, int tamanoBloque, String fechaMinimaPersonalizada) {
        PagerFragmentDashboard fragment = new PagerFragmentDashboard();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, granularidad);
        args.putInt(ARG_PARAM2, tamanoBloque);
        args.putString(ARG_PARAM3, fechaMinimaPersonalizada);
        args.putInt(ARG_PARAM4, cuentaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_dashboard, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The date item opens the period picker and the search item starts ActivityBusqueda; in
        // both cases the superclass is still called.
        switch (item.getItemId()){
            case R.id.action_dash_fecha:
                callGranularidadPickerFragmentDialog();
                break;
            case R.id.action_dash_Buscar:
                Intent refresh = new Intent(getContext(), ActivityBusqueda.class);
                startActivityForResult(refresh, 0);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Options are added in year, month, week, custom order, and onPeriodSelected adds one to the
     * picker's value, so this order decides which period type each option selects.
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

        newFragment = new OptionPickerDialog("", opciones);
        newFragment.setTargetFragment(PagerFragmentDashboard.this, 12);
        newFragment.show(getFragmentManager(), "GranularidadPickerDialogFragment");
    }

    @Override
    public void onCustomRangeSet(Date fechaDesde, Date fechaHasta) {
        // With a null end nothing changes, not even the stored range.
        if(fechaDesde!=null&&fechaHasta!=null){
            ContextoAplicacion ctx = ((ContextoAplicacion) getActivity().getApplication());

            fechaDesdePers = fechaDesde;
            fechaHastaPers = fechaHasta;

            // Only a start after the end is rejected; by then the range fields already hold the
            // rejected dates, but the period type, block size and pages stay as they were.
            if(fechaDesdePers.compareTo(fechaHastaPers)>0){
                Toast.makeText(getContext(),R.string.seleccionarPeriodoError, Toast.LENGTH_SHORT).show();
            }
            else{
                // 4 = periodo personalizado
                ctx.setSelectedCount(4);

                // A page holds the range's days, both ends included.
                tamanoBloque = (int) DateUtils.daysBetween(DateUtils.startOfDay(fechaDesdePers), DateUtils.startOfDay(fechaHastaPers)) + 1;

                // The application object gets the same block size used here. For example, from the
                // 3rd at 18:00 to the 4th at 09:00, both ends truncate to midnight, which gives a
                // block of 2.
                ctx.setTamanoBloque(tamanoBloque);

                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

                Date d = DateUtils.startOfDay(fechaDesdePers);
                // The start is truncated to midnight and formatted as dd/MM/yyyy HH:mm:ss, the
                // string form newInstance takes (24-hour HH, as DateUtils.parseDate reads it). The pages start at that midnight too.
                String req = formato.format(d);

                ((ContextoAplicacion) getActivity().getApplication()).setPendingMessage(req);

                // The truncated start, not the raw one, becomes the custom minimum, so it matches
                // the string stored as the pending message.
                fechaMinimaPersonalizada = d;
                granularidad = 4;

                cargarAdaptador();
            }
        }
    }

    public void onDialogPeriodoSeleccionadoCancelClick() {

    }

    @Override
    public void onPeriodSelected(int tipoFiltro) {
        // Adds one to the picker's value to get the period code, so 2 becomes 3 and 3 becomes 4
        // for the custom period.
        int opcionGranularidad = ++tipoFiltro;

        SharedPreferences settings = getContext().getSharedPreferences("MisFinanzasPref", 0);
        SharedPreferences.Editor editor = settings.edit();

        // The page date saved by onPageSelected is overwritten with -1 before the branch, so it is
        // cleared even when no valid custom range follows.
        editor.putInt("diaPaginaAcual", -1);
        editor.putInt("mesPaginaAcual", -1);
        editor.putInt("anioPaginaAcual", -1);
        editor.apply();

        // For a custom period the application granularity is stored only after a valid range
        // arrives in onCustomRangeSet.
        if(opcionGranularidad == 4) {
            CustomRangeDialog newFragment = new CustomRangeDialog(fechaDesdePers, fechaHastaPers);
            newFragment.setTargetFragment(PagerFragmentDashboard.this, 12);
            newFragment.show(getFragmentManager(), "FiltroPersonalizadoFragment");
        }
        else{
            // For year, month and week only the period type changes; tamanoBloque and
            // fechaMinimaPersonalizada keep their previous values.
            granularidad = opcionGranularidad;
            ((ContextoAplicacion) getActivity().getApplication()).setSelectedCount(granularidad);

            cargarAdaptador();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Without arguments the fields keep their Java defaults, so cuentaId is 0.
        if (getArguments() != null) {
            granularidad = getArguments().getInt(ARG_PARAM1);
            tamanoBloque = getArguments().getInt(ARG_PARAM2);

            cuentaId = getArguments().getInt(ARG_PARAM4);

            if(granularidad == 4) {
                fechaMinimaPersonalizada = DateUtils.parseDate(getArguments().getString(ARG_PARAM3));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // vista must be set before cargarAdaptador runs, because it looks up the pager in it.
        vista = inflater.inflate(R.layout.fragment_dashboard_pager, container, false);

        cargarAdaptador();

        return vista;
    }

    private DTFragmentos dtFragmentos;

    private ViewPager.OnPageChangeListener paginaListener;

    public void cargarAdaptador(){
        // Pages are built around the current date on every rebuild, not around a stored page date.
        Date hoy = Calendar.getInstance().getTime();

        // The account is passed as a one-element array, both here and to createFragmentos.
        DTPagina paginaActual = FinanzasUtil.createPagina(getContext(), new int[]{cuentaId}, hoy, granularidad, tamanoBloque, fechaMinimaPersonalizada);

        SharedPreferences prefs = getContext().getSharedPreferences("MisFinanzasPref", 0);
        // The user id and the CuentasDistintaMoneda flag are read from MisFinanzasPref on each
        // rebuild, and the flag defaults to false.
        dtFragmentos = FinanzasUtil.createFragmentos(getContext(), new int[]{cuentaId}, 3, paginaActual, granularidad,
                prefs.getString("fsUserId", ""), prefs.getBoolean("CuentasDistintaMoneda", false));
        adapter = new TabsPagerAdapter(getChildFragmentManager(), dtFragmentos.getmFragmentList(), dtFragmentos.getmFragmentTitleList());

        ViewPager viewPager = (ViewPager) vista.findViewById(R.id.viewpagerDashboard);
        // The previous period's pages go first (taken off the pager, they are detached): the new
        // adapter would otherwise find them again by their place's tag and show them instead.
        TabsPagerAdapter anterior = (TabsPagerAdapter) viewPager.getAdapter();
        if (anterior != null) {
            viewPager.setAdapter(null);
            FragmentTransaction quitar = getChildFragmentManager().beginTransaction();
            // Only pages that the old adapter's fragments list holds and that are detached get
            // removed.
            for (Fragment pagina : anterior.fragments) {
                if (pagina.isDetached()) {
                    quitar.remove(pagina);
                }
            }
            // commitNow finishes the removal before the new adapter is set, so a removal still
            // waiting to run can't land after the new pages are looked up.
            quitar.commitNow();
        }
        viewPager.setAdapter(adapter);

        // The starting page is looked up through findPaginaIndex using the page date list, instead
        // of taking getPaginaActual directly.
        int paginaPaso = FinanzasUtil.findPaginaIndex(getContext(), paginaActual.getPaginaActual(), dtFragmentos.getListaPaginasFechas());

        viewPager.setCurrentItem(paginaPaso);

        // The previous listener is removed so that repeated rebuilds don't stack listeners that
        // each write the preferences.
        if (paginaListener != null) {
            viewPager.removeOnPageChangeListener(paginaListener);
        }
        paginaListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Guarda la fecha de la pagina seleccionada
                SharedPreferences settings = getContext().getSharedPreferences("MisFinanzasPref", 0);
                SharedPreferences.Editor editor = settings.edit();
                // The dtFragmentos field is read at selection time, so after a rebuild the
                // position indexes the new page date list. All three keys go out in a single
                // apply.
                editor.putInt("diaPaginaAcual", DateUtils.getDayOfMonth((Date) dtFragmentos.getListaPaginasFechas().get(position)));
                editor.putInt("mesPaginaAcual", DateUtils.getMonth((Date) dtFragmentos.getListaPaginasFechas().get(position)));
                editor.putInt("anioPaginaAcual", DateUtils.getYear((Date) dtFragmentos.getListaPaginasFechas().get(position)));
                editor.apply();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(paginaListener);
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
