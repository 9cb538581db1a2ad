/*
 * Shows budgets as a swipeable ViewPager of FragmentPresupuesto pages, one per year or per month,
 * running from the earliest movement (or budget) date to twelve months after today. onCreate reads
 * the account and filter arguments, then works out the date range, the page count and the starting
 * page. onCreateView builds the pages, their titles and their start dates as three lists that
 * share the same index. The start date of the visible page is stored in the "MisFinanzasPref"
 * preferences so that devolverPagina can reopen the same page later. Menu actions either change
 * the granularity and rebuild the pager, or edit or create the budget for the page currently
 * shown.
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
import androidx.viewpager.widget.ViewPager;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;
import com.fentavo.expenless.Actividades.ActivityBilling;
import app.adapters.TabsPagerAdapter;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Dialogos.DFGranularidadPicker;
import dialogs.TipoPresupuestoDialog;
import com.fentavo.expenless.Entidades.Presupuesto;
import com.fentavo.expenless.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PagerFragmentPresupuesto extends Fragment implements DFGranularidadPicker.NoticeDialogListener, TipoPresupuestoDialog.Listener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filter codes. The granularity dialog returns position 0 or 1, and pos + 1 maps these to
     * FILTROPORANIO and FILTROPORMES. The switches below test the literal values 1 and 2 for these
     * same codes.
     */
    public static final int FILTROPORANIO = 1;
    public static final int FILTROPORMES = 2;
    public static final int FILTROPORSEMANA = 3;
    public static final int FILTROPORPERSONALIZADO = 4;


    /**
     * Only changed by calcularPaginaActual. It stays 1 when no minimum date can be found, which
     * gives a single page.
     */
    private int cantidadPaginas = 1;
    private int paginaActual = 1; //1 es la primera o mas antigua.

    private List<Fragment> fragmentos;
    private List<String> mFragmentTitleList;
    /**
     * Start date of each page, at the same index as fragmentos and mFragmentTitleList.
     * onPageSelected and devolverPagina read it to save and restore the visible page.
     */
    private List<Date> listaPaginasFechas;
    private TabsPagerAdapter adapter;
    private ViewPager viewPager;
    private View v;
    
    private Date minDateMovimiento;
    private Date maxDateMovimiento;

    /**
     * Start date of the first page, stored as text and parsed back by cargarFragmentos. onCreate
     * sets it to the current time, and calcularPaginaActual overwrites it only when a minimum date
     * exists.
     */
    private String fechaMinimaString;
    private int filtro;
    private int cuentaId;
    private DFGranularidadPicker newFragment;

    private OnFragmentInteractionListener mListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public PagerFragmentPresupuesto() {
        // Required empty public constructor
    }

    /**
     * The filter is stored under ARG_PARAM1 and the account under ARG_PARAM2, which is the reverse
     * of the parameter order. onCreate must read the keys the same way.
     */
    public static PagerFragmentPresupuesto newInstance(int idCuenta, int tipoFiltro) {
        PagerFragmentPresupuesto fragment = new PagerFragmentPresupuesto();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, tipoFiltro);
        args.putInt(ARG_PARAM2, idCuenta);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_presupuesto, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_presup_fecha) {
            callGranularidadPickerFragmentDialog();
        }

        if (id == R.id.action_Editar) {
            editarPresupuestoSeleccionado();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the budget for the year of the current page, and also its month when the filter is
     * monthly, within this account. If a budget is found it opens the editor in mode 2 with
     * request code 2. Otherwise, and for any filter other than 1 or 2, it falls into the create
     * flow. fragmentos and viewPager must already exist, so this works only after onCreateView.
     */
    public void editarPresupuestoSeleccionado(){
        FinanzasDataBase db = FinanzasDataBase.getInstance(getContext());

        int anio = ((FragmentPresupuesto) fragmentos.get(viewPager.getCurrentItem())).getAnioSeleccionado();
        int mes = ((FragmentPresupuesto) fragmentos.get(viewPager.getCurrentItem())).getMesSeleccionado();
        Presupuesto presupuesto = null;

        switch (filtro) {
            case 1: //Por año.
                presupuesto = db.getPresupuestoDao().findByYear(anio, cuentaId);
                break;
            case 2: //Por mes.
                presupuesto = db.getPresupuestoDao().findByYearMonth(anio, mes, cuentaId);
                break;
        }

        if (presupuesto != null){
            Intent intent = new Intent(getContext(), ActivityAgregarPresupuesto.class);
            intent.putExtra("parametroPresupuestoModo", 2); //Parametro 2 es para editar un presupuesto existente ya...
            intent.putExtra("parametroPresupuestoEditar",  presupuesto.getPresupuestoId());
            startActivityForResult(intent, 2);
        } else crearPresupuestoClick();
    }

    /**
     * The year label is added first and the month label second, so the dialog position plus one
     * equals the filter code in onDialogOpcionGranularidadClick.
     */
    private void callGranularidadPickerFragmentDialog() {

        String labelAnio = getResources().getString(R.string.action_filtroAnio);
        String labelMes = getResources().getString(R.string.action_filtroMes);

        List<String> listaOpciones = new ArrayList<>();
        listaOpciones.add(labelAnio);
        listaOpciones.add(labelMes);

        newFragment = new DFGranularidadPicker("", listaOpciones);
        newFragment.setTargetFragment(this, 12);        //Lo necesito para traer el resultado
        newFragment.show(getFragmentManager(), "GranularidadPickerDialogFragment");
    }

    /**
     * Counts every budget in the database, not only those of this account. With fewer than 3
     * budgets, or a pro user, it asks whether to create, generate or copy a budget. Otherwise it
     * opens billing. Example: 3 budgets and not pro opens ActivityBilling.
     */
    public void crearPresupuestoClick(){
        FinanzasDataBase db = FinanzasDataBase.getInstance(getContext());
        int cantidadPresup = db.getPresupuestoDao().getAll().size();
        boolean isPro = Funciones.getIsPro(getContext(), "");

        if (cantidadPresup < 3 || isPro){
            //Pregunto por nuevo o copiar presupuesto existente.
            TipoPresupuestoDialog newFragment = new TipoPresupuestoDialog();
            newFragment.setTargetFragment(this, 12);        //Lo necesito para traer el resultado
            newFragment.show(getParentFragmentManager(), "missiles");
        }else {
            Intent intent = new Intent(getContext(), ActivityBilling.class);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            cuentaId = getArguments().getInt(ARG_PARAM2);
            filtro = getArguments().getInt(ARG_PARAM1);
        }


        calcularMinYMaxMovimiento();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss"); //Este tiene formato horario, porque guarda todas las cosas como datetime
        fechaMinimaString = simpleDateFormat.format(Calendar.getInstance().getTime());
        calcularPaginaActual(minDateMovimiento, maxDateMovimiento);

    }

    /**
     * The start comes from the movement DAO's minimum month for the account. If that is null, the
     * earliest budget date for the current filter is used instead, replaced by today when
     * compararFechas reports today as lower. If both are null, minDateMovimiento stays null. The
     * end is always today plus 12 months.
     */
    public void calcularMinYMaxMovimiento(){
        FinanzasDataBase db = FinanzasDataBase.getInstance(getContext());

        Date minMovimiento = db.getPresupuestoDao().findMinDatePresupuesto(filtro);
        minDateMovimiento = db.getMovimientoDao().getMinMes(cuentaId);
        if (minDateMovimiento == null) {
            if (minMovimiento != null) {

                Date fechaActual =  Calendar.getInstance().getTime();
                if (FuncionesFecha.compararFechas(fechaActual, minMovimiento) < 0) minDateMovimiento = fechaActual;
                else minDateMovimiento = minMovimiento;
            }
        }
        maxDateMovimiento = FuncionesFecha.addMonth(Calendar.getInstance().getTime(), 12);
    }

    /**
     * Does nothing when the minimum date is null, so the page count and current page keep their
     * defaults. The parameter hides the field, so the monthly shift below changes only the local
     * copy and fechaMinimaString. This means calling the method again starts from the unshifted
     * field.
     */
    public void calcularPaginaActual(Date minDateMovimiento, Date maxDateMovimiento){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

        if (minDateMovimiento != null){
            if (filtro == 2) {  //Varia para finanzas.
                //Filtro por mes, si el primer gasto del mes es menor al dia de cierre, se retorna un mes atras. Entiendo que la fecha minima sea la fecha del primer gasto
                SharedPreferences prefs = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE); //Guarde las preferencias de lo ultimo que seteo
                // Closing day of the month, 1 by default. Example: with closing day 10 and a first
                // movement on the 5th of March, the start moves to February.
                int diaCierre = prefs.getInt("PrimerDiaMesDefecto", 1);
                int diaPrimerGasto = FuncionesFecha.getDay(minDateMovimiento);
                if (diaPrimerGasto < diaCierre) minDateMovimiento = FuncionesFecha.addMonth(minDateMovimiento, -1);
            }

            fechaMinimaString = simpleDateFormat.format(minDateMovimiento);


            switch (filtro) {
                case 1: //Por año.
                    ((ContextoAplicacion) getContext().getApplicationContext()).setSelectedCount(1);
                    // Yearly pages: the count runs from the start to twelve months ahead, and the
                    // current page is the number of years from the start to today.
                    cantidadPaginas = FuncionesFecha.getAnios(minDateMovimiento, maxDateMovimiento);
                    paginaActual = FuncionesFecha.getAnios(minDateMovimiento, new Date());
                    break;
                case 2: //Por mes.
                    ((ContextoAplicacion) getContext().getApplicationContext()).setSelectedCount(2);
                    cantidadPaginas = FuncionesFecha.calcularCantidadMeses(minDateMovimiento, maxDateMovimiento);
                    paginaActual = FuncionesFecha.calcularPaginaActual(minDateMovimiento, new Date());
                    break;
                // An unknown filter, including 3 (weekly), clears the saved page so devolverPagina
                // uses paginaActual. The filter itself is then rewritten to monthly.
                default: //Cualquier otro filtro pasa a ser por mes
                    SharedPreferences prefs = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);

                    //Borro las configs de la pagina actual, esto me permite que solo una vez cuando vuelve de presup --> movimiento, se posicione en el presup correcto
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("diaPaginaAcual", -1);
                    editor.putInt("mesPaginaAcual", -1);
                    editor.putInt("anioPaginaAcual", -1);
                    editor.apply();

                    filtro = FILTROPORMES;
                    ((ContextoAplicacion) getContext().getApplicationContext()).setSelectedCount(2);
                    cantidadPaginas = FuncionesFecha.calcularCantidadMeses(minDateMovimiento, maxDateMovimiento);
                    paginaActual = FuncionesFecha.calcularPaginaActual(minDateMovimiento, new Date());
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is kept in the field v, because cargarAdaptador looks up the ViewPager in it,
        // both here and again after a granularity change.
        v =  inflater.inflate(R.layout.fragment_resumen_pager, container, false);
        cargarAdaptador();

        return v;
    }

    /**
     * cargarFragmentos must run first, because it also fills mFragmentTitleList and
     * listaPaginasFechas, which the adapter and the page listener use.
     */
    public void cargarAdaptador(){
        fragmentos = cargarFragmentos();
        // Create an adapter with the fragments we show on the ViewPager
        adapter = new TabsPagerAdapter(getChildFragmentManager(), fragmentos, mFragmentTitleList);

        viewPager = (ViewPager) v.findViewById(R.id.viewpagerResumen);
        viewPager.setAdapter(adapter);
        // Restores the saved page when one exists, otherwise uses paginaActual.
        viewPager.setCurrentItem(devolverPagina(listaPaginasFechas));

        //Guarda la pagina visible, para volver a ella la siguiente vez que se abre.
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                //Variable global para guardar info por navegacion...
                SharedPreferences prefs = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);

                //Guardo en un shared los datos del item que se esta visualizando, y al otro lado verifico si tengo que hacer al fragment visible.
                SharedPreferences.Editor editor = prefs.edit();

                // Saves the day, month and year of the selected page's start date. devolverPagina
                // later matches these three values against each page.
                editor.putInt("diaPaginaAcual", FuncionesFecha.getDay(listaPaginasFechas.get(i)));
                editor.putInt("mesPaginaAcual", FuncionesFecha.getMonth(listaPaginasFechas.get(i)));
                editor.putInt("anioPaginaAcual", FuncionesFecha.getYear(listaPaginasFechas.get(i)));
                editor.apply();
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Returns paginaActual when the saved month is -1, meaning nothing was saved or the value was
     * cleared. Otherwise it returns the index of the page whose start date has the saved day,
     * month and year. The last match wins, and 0 is returned when nothing matches. Example: a
     * saved 1/3/2023 and pages starting 1/1, 1/2 and 1/3 of 2023 give 2.
     */
    private int devolverPagina(List<Date> listaPaginasFechas){
        int posicion = 0;
        SharedPreferences prefs = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        int dia = prefs.getInt("diaPaginaAcual", -1);
        int mes = prefs.getInt("mesPaginaAcual", -1);
        int anio = prefs.getInt("anioPaginaAcual", -1);

        if (mes == -1) return (paginaActual);
        int cantPagina = 0;
        for (Date page: listaPaginasFechas) {
            if ((FuncionesFecha.getDay(page) == dia) && (FuncionesFecha.getMonth(page) == mes) && (FuncionesFecha.getYear(page) == anio)) posicion = cantPagina;
            cantPagina++;
        }

        return posicion;
    }

    /**
     * Forwards the uri to the host activity while the fragment is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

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
        mListener = null;
    }

    @Override
    public void onDialogOpcionGranularidadClick(int pos){
        filtro = pos + 1;

        //Borro las configs de la pagina actual, esto me permite que solo una vez cuando vuelve de presup --> movimiento, se posicione en el presup correcto
        SharedPreferences prefs = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("diaPaginaAcual", -1);
        editor.putInt("mesPaginaAcual", -1);
        editor.putInt("anioPaginaAcual", -1);
        editor.apply();

        ((ContextoAplicacion) getActivity().getApplication()).setSelectedCount(filtro);
        calcularPaginaActual(minDateMovimiento, maxDateMovimiento);
        cargarAdaptador();
    }

    @Override
    public void onTipoPresupuestoSeleccionado(int opcionSeleccion) {
        Intent intent;
        FinanzasDataBase db = FinanzasDataBase.getInstance(getContext());

        int anio = ((FragmentPresupuesto) fragmentos.get(viewPager.getCurrentItem())).getAnioSeleccionado();
        int mes = ((FragmentPresupuesto) fragmentos.get(viewPager.getCurrentItem())).getMesSeleccionado();

        switch (opcionSeleccion){
            case 1: //Nuevo presupuesto
                intent = new Intent(getContext(), ActivityAgregarPresupuesto.class);
                intent.putExtra("parametroPresupuestoModo", 4);
                intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANUAL_O_MENSUAL, filtro);
                intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANIO, anio);
                intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_MES, mes);
                startActivityForResult(intent, 1);
                break;
            case 2: //Generar Automatico
                if (db.getMovimientoDao().getMovimientosByCuenta(cuentaId).size() > 0) {
                    intent = new Intent(getContext(), ActivityAgregarPresupuesto.class);
                    intent.putExtra("parametroPresupuestoModo", 5);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANUAL_O_MENSUAL, filtro);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANIO, anio);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_MES, mes);
                    startActivityForResult(intent, 1);
                }else{
                    String texto = getResources().getString(R.string.PresupuestoGenerarSinGastos);
                    Toast.makeText(getContext(), texto, Toast.LENGTH_SHORT).show();
                }
                break;
            case 3: //Copiar Existente
                if (db.getPresupuestoDao().getAllCount() > 0){
                    intent = new Intent(getContext(), ActivityAgregarPresupuesto.class);
                    intent.putExtra("parametroPresupuestoModo", 1);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANUAL_O_MENSUAL, filtro);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANIO, anio);
                    intent.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_MES, mes);
                    startActivityForResult(intent, 1);
                }else{
                    String texto = getResources().getString(R.string.PresupuestoCopiarSinPresupuesto);
                    Toast.makeText(getContext(), texto, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Rebuilds all three page lists. For page i it adds i years or i months to the parsed start
     * date, then takes the first and last date of that year or month. Weekly and unknown filters
     * are built the same way as monthly. If parsing fails, the stack trace is printed and the
     * lists returned may be empty.
     */
    public List<Fragment> cargarFragmentos(){
        mFragmentTitleList = new ArrayList<>();
        List<Fragment> fragment = new ArrayList<>();
        listaPaginasFechas = new ArrayList<>();

        Date fechaInicial;
        Date fechaInicialDesde;
        Date fechaInicialHasta;
        Date fechaActualParaLaVuelta;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

        try {
            fechaInicial = simpleDateFormat.parse(fechaMinimaString);
            for (int i = 0; i< cantidadPaginas; i++){
                switch (filtro){
                    case 1: //Por año
                        fechaActualParaLaVuelta = FuncionesFecha.addYear(fechaInicial, i);
                        fechaInicialHasta = FuncionesFecha.getLastDateOfYear(fechaActualParaLaVuelta);
                        fechaInicialDesde = FuncionesFecha.getFirstDateOfYear(fechaActualParaLaVuelta);

                        break;
                    case 2: //Por mes.
                        fechaActualParaLaVuelta = FuncionesFecha.addMonth(fechaInicial, i);
                        // The monthly bounds are computed with the Context, unlike the yearly
                        // ones.
                        fechaInicialHasta = FuncionesFecha.getLastDateOfMonth(fechaActualParaLaVuelta, getContext());
                        fechaInicialDesde = FuncionesFecha.getFirstDateOfMonth(fechaActualParaLaVuelta, getContext());
                        break;
                    case 3: //Por semana.
                        //por ahora!
                        fechaActualParaLaVuelta = FuncionesFecha.addMonth(fechaInicial, i);
                        fechaInicialHasta = FuncionesFecha.getLastDateOfMonth(fechaActualParaLaVuelta, getContext());
                        fechaInicialDesde = FuncionesFecha.getFirstDateOfMonth(fechaActualParaLaVuelta, getContext());
                        break;
                    default:
                        //Por defecto es por mes y usar el intervalo que este guardado...
                        fechaActualParaLaVuelta = FuncionesFecha.addMonth(fechaInicial, i);
                        fechaInicialHasta = FuncionesFecha.getLastDateOfMonth(fechaActualParaLaVuelta, getContext());
                        fechaInicialDesde = FuncionesFecha.getFirstDateOfMonth(fechaActualParaLaVuelta, getContext());
                }

                // The page range is passed to FragmentPresupuesto as text in this 24-hour pattern,
                // not in the pattern used for fechaMinimaString.
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String fechaHastaString = simpleDateFormat2.format(fechaInicialHasta);
                String fechaDesdeString = simpleDateFormat2.format(fechaInicialDesde);

                fragment.add(FragmentPresupuesto.newInstance(cuentaId, fechaDesdeString, fechaHastaString, filtro));
                // The title is built by PagerFragmentMovimientos from the same filter and range,
                // so the tab labels follow the same format as that screen.
                mFragmentTitleList.add(PagerFragmentMovimientos.obtenerCampoFecha(getContext(), filtro, fechaInicialDesde, fechaInicialHasta));
                listaPaginasFechas.add(fechaInicialDesde);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (fragment);
    }

    /**
     * Callback the host activity must implement. onAttach enforces this, and onButtonPressed
     * invokes it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
