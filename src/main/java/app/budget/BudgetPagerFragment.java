/*
 * Shows the budgets of one account as one page per week or month in a ViewPager2 with matching
 * tabs, and opens the budget editor for the page in view. onCreate reads the arguments and calls
 * loadDates. loadDates works out the first period from the account's earliest movement, or else
 * from today or the earliest budget, along with the page count and the index of today's page.
 * setupPager turns that into three index-aligned lists: page fragments, tab titles and start
 * dates. Picking a granularity re-runs loadDates and then setupPager, and each page change saves
 * that page's day, month and year in shared preferences.
 */
package app.budget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTFragmentParms;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;

import app.adapters.FragmentPagesAdapter;
import analytics.AnalyticsLogger;
import dialogs.TipoPresupuestoDialog;
import app.dialogs.OptionPickerDialog;
import access.AccessChecker;
import app.tabs.BudgetTabConfigurator;
import app.util.DateUtils;
import app.util.FinanzasUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The granularity picker's choice comes back through onPeriodSelected and the budget-type dialog's
 * choice through onTipoPresupuestoSeleccionado; both dialogs are shown with this fragment as their
 * target.
 */
public class BudgetPagerFragment extends Fragment implements OptionPickerDialog.OpcionesDialogListener, TipoPresupuestoDialog.Listener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM4 = "param4";

    public int accountId;
    public int[] accountIds;
    /**
     * 1 gives weekly pages and 2 monthly ones; loadDates turns any other value into 2.
     */
    public int granularity;
    public String userUid;
    public OptionPickerDialog picker;
    public BudgetListener listener;
    /**
     * Start of the first page in the pattern dd/MM/yyyy HH:mm:ss; setupPager parses it back with
     * the same pattern, so the two must stay in step.
     */
    public String formattedDate;
    public int dateFormat;
    public Date startDate;
    public Date endDate;
    public String cuentaFSId;
    /**
     * Holds the tab titles returned by DateUtils.getPageTitle, one per page, at the same index as
     * pages and dates.
     */
    public ArrayList fragments;
    /**
     * Offset of today's period from startDate as counted by loadDates; setupPager turns it into a
     * pager position through findPaginaIndex.
     */
    public int currentPageIndex = 1;
    public int pageCount = 1;
    public ArrayList pages;
    public ArrayList dates;
    private ViewPager2.OnPageChangeCallback pageCallback;
    private TabLayoutMediator tabMediator;

    public BudgetPagerFragment() {
    }

    @Override
    public void onPeriodSelected(int position) {
        // Picker positions start at 0 while granularity starts at 1, so the first option gives
        // weekly pages (1) and the second monthly ones (2).
        granularity = position + 1;
        // The saved page day, month and year are set to -1 so values written for pages of the old
        // granularity are not kept.
        getContext()
                .getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE)
                .edit().putInt("diaPaginaAcual", -1)
                .putInt("mesPaginaAcual", -1)
                .putInt("anioPaginaAcual", -1)
                .apply();
        ((ContextoAplicacion) getActivity().getApplication()).setSelectedCount(granularity);
        // loadDates has to run before setupPager, which reads pageCount, formattedDate and
        // currentPageIndex from it.
        loadDates();
        setupPager(getView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Date format used for the tab titles; 1 when none was saved.
        dateFormat = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE)
                .getInt("FechaFormato", 1);
        if (getArguments() != null) {
            userUid = getArguments().getString(ARG_PARAM4);
            accountId = getArguments().getInt(ARG_PARAM2);
            // The queries take an array of account ids, so the single account is wrapped in a
            // one-element array.
            accountIds = new int[]{accountId};
            granularity = getArguments().getInt(ARG_PARAM1);
        }
        // Default start of now; loadDates overwrites it with the computed start. loadDates runs
        // after the arguments are read because it looks up accountId.
        formattedDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
        loadDates();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_ventana_filtro_presupuesto_completo, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager_fragment_presupuesto_completo, container, false);
        // The state built by loadDates in onCreate must already exist here. The inflated view is
        // passed in because getView() is not yet set at this point.
        setupPager(view);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Offers two period options; the choice arrives in onPeriodSelected.
        if (itemId == R.id.menu_ventana_filtro_presupuesto_completo_seleccionar) {
            String option1 = getResources().getString(R.string.fragmento_calendario_vista_mes_opcion_1);
            String option2 = getResources().getString(R.string.fragmento_calendario_vista_mes_opcion_2);
            ArrayList<String> options = new ArrayList<>();
            options.add(option1);
            options.add(option2);
            picker = new OptionPickerDialog("", options);
            picker.setTargetFragment(this, 12);
            picker.show(getActivity().getSupportFragmentManager(), "GranularidadPickerDialogFragment");
        }
        if (itemId == R.id.menu_ventana_filtro_presupuesto_completo_crear_presupuesto) {
            FinanzasDataBase db = FinanzasDataBase.getDatabase(getContext());
            ViewPager2 viewPager = (ViewPager2) getView().findViewById(R.id.pager_presupuesto);
            // Year and month are taken from the query of the BudgetState on the page currently
            // shown.
            BudgetState state = (BudgetState) pages.get(viewPager.getCurrentItem());
            int anio = state.query.getAnioSeleccionado();
            BudgetState state2 = (BudgetState) pages.get(viewPager.getCurrentItem());
            int mes = state2.query.getMesSeleccionado();
            DTPresupuesto presupuesto = null;
            // Weekly granularity looks up the budget by year and account only, and monthly also by
            // month. With any other value presupuesto stays null and the create path is taken.
            if (granularity == 1) {
                presupuesto = db.getPresupuestoDao().findPresupuestoDetailByCuenta(anio, accountId);
            } else if (granularity == 2) {
                presupuesto = db.getPresupuestoDao().findPresupuestoDetail(anio, mes, accountId);
            }
            // An existing budget opens the editor on it; otherwise openBudgetEditor(0, ...) goes
            // through the budget limit check and the type dialog.
            if (presupuesto != null) {
                openBudgetEditor(1, presupuesto.getPresupuestoId(), presupuesto.getPresupuesotMes(), presupuesto.getPresupuestoAnio());
            } else {
                openBudgetEditor(0, 0, 0, 0);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BudgetListener; any other host fails with a
        // RuntimeException as soon as the fragment is attached.
        if (context instanceof BudgetListener) {
            listener = (BudgetListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void setupPager(View view) {
        // All three lists are rebuilt on every call, so a granularity change discards the previous
        // pages.
        fragments = new ArrayList<>();
        ArrayList pageList = new ArrayList();
        dates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date startDate;
        Date endDate;
        try {
            // Each page is an offset from this parsed start: page i is i weeks or i months after
            // it.
            Date parsedDate = sdf.parse(formattedDate);
            for (int i = 0; i < pageCount; i++) {
                int type = granularity;
                // Only granularity 1 gives weekly pages; every other value gets month pages
                // bounded by DateUtils' start and end of month.
                if (type != 1) {
                    if (type != 2) {
                        Date monthDate = DateUtils.addMonths(i, parsedDate);
                        endDate = DateUtils.getEndOfMonth(monthDate, getContext());
                        startDate = DateUtils.getStartOfMonth(monthDate, getContext());
                    } else {
                        Date monthDate = DateUtils.addMonths(i, parsedDate);
                        endDate = DateUtils.getEndOfMonth(monthDate, getContext());
                        startDate = DateUtils.getStartOfMonth(monthDate, getContext());
                    }
                } else {
                    Date weekDate = DateUtils.addWeeks(i, parsedDate);
                    startDate = DateUtils.getStartOfWeek(weekDate, getContext());
                    // The week ends at end of day six days after its start, so a weekly page spans
                    // seven days.
                    endDate = DateUtils.endOfDay(DateUtils.addDays(6, startDate));
                }
                SimpleDateFormat sdfInner = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String minDateStr = sdfInner.format(startDate);
                String maxDateStr = sdfInner.format(endDate);
                // Dates go to the page as strings in the same pattern as formattedDate, and the
                // last argument is the page index i.
                DTFragmentParms params = new DTFragmentParms(accountIds, null, minDateStr, maxDateStr, granularity, userUid, 0, i);
                params.setCuentaFSIdPresupuesto(cuentaFSId);
                pageList.add(BudgetState.newInstance(params));
                fragments.add(DateUtils.getPageTitle(getContext(), granularity, startDate, endDate, dateFormat));
                dates.add(startDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The menu and onTipoPresupuestoSeleccionado read pages.get(currentItem), so this list must match the
        // adapter exactly.
        pages = pageList;
        FragmentPagesAdapter adapter = new FragmentPagesAdapter(this);
        new ArrayList();
        adapter.fragments = pageList;
        ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.pager_presupuesto);
        viewPager.setAdapter(adapter);
        // findPaginaIndex maps currentPageIndex to a position using the page start dates.
        int position = FinanzasUtil.findPaginaIndex(view.getContext(), currentPageIndex, dates);
        viewPager.setCurrentItem(position);
        // setupPager runs again after each granularity change, and removing the earlier callback
        // keeps callbacks from piling up on the same pager.
        if (pageCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                SharedPreferences.Editor sp = view.getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit();
                // The selected page's start date is stored as separate day, month and year values.
                sp.putInt("diaPaginaAcual", DateUtils.getDayOfMonth((Date) dates.get(position)));
                sp.putInt("mesPaginaAcual", DateUtils.getMonth((Date) dates.get(position)));
                sp.putInt("anioPaginaAcual", DateUtils.getYear((Date) dates.get(position)));
                sp.apply();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.registerOnPageChangeCallback(pageCallback);
        // Jump to the current period once the pager has been laid out.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                int position = FinanzasUtil.findPaginaIndex(view.getContext(), currentPageIndex, dates);
                viewPager.setCurrentItem(position, false);
            }
        }, 100L);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Detaching the previous mediator before attaching a new one leaves only one mediator
        // linking the tab layout and the pager.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        TabLayoutMediator  mediator = new TabLayoutMediator(tabLayout, viewPager, new BudgetTabConfigurator(this));
        mediator.attach();
        tabMediator = mediator;
    }

    public void loadDates() {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(getContext());
        // accountId has to match an existing account, because the looked-up account is used
        // straight away. Its cuentaFSId is passed on to every page's parameters.
        cuentaFSId = db.getCuentaDao().getDtById(accountId).getCuentaFSId();
        // Earliest date among the budgets of this granularity (null without such budgets).
        Date lastPresupuestoDate = null;
        for (Object o : db.getPresupuestoDao().getAllPresupuestos()) {
            DTPresupuesto p = (DTPresupuesto) o;
            if (p.getPresupuestoGranularidad() == granularity && p.getPresupuestoFecha() != null
                    && (lastPresupuestoDate == null || p.getPresupuestoFecha().before(lastPresupuestoDate))) {
                lastPresupuestoDate = p.getPresupuestoFecha();
            }
        }
        final int[] lastIds = new int[]{accountId};
        // The range starts at the account's earliest movement. When there is none, it starts at
        // today or at the earliest budget date, whichever comes first.
        startDate = db.getMovimientoDao().minFecha(lastIds);
        if (startDate == null) {
            startDate = Calendar.getInstance().getTime();
            if (lastPresupuestoDate != null) {
                if (DateUtils.compareDates(startDate, lastPresupuestoDate) < 0) {
                    startDate = startDate;
                } else {
                    startDate = lastPresupuestoDate;
                }
            }
        }
        // The range is opened one week or one month before that start.
        if (granularity == 1) {
            startDate = DateUtils.addWeeks(-1, startDate);
        } else {
            startDate = DateUtils.addMonths(-1, startDate);
        }
        endDate = Calendar.getInstance().getTime();
        // Pages run up to twelve months after today.
        endDate = DateUtils.addMonths(12, endDate);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        if (startDate != null) {
            // Monthly periods begin on the PrimerDiaMesDefecto day, 1 by default. A start date
            // before that day in its month belongs to the previous period, so one more month is
            // stepped back. For example, with day 15, a start on the 10th moves back a month.
            if (granularity == 2) {
                SharedPreferences sp = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                int day = sp.getInt("PrimerDiaMesDefecto", 1);
                if (DateUtils.getDayOfMonth(startDate) < day) {
                    startDate = DateUtils.addMonths(-1, startDate);
                }
            }
            formattedDate = outputFormat.format(startDate);
            int type = granularity;
            // Granularities other than 1 and 2 are reset to 2, the saved page is cleared, and the
            // range is then treated as monthly.
            if (type != 1) {
                if (type != 2) {
                    ((ContextoAplicacion) getContext().getApplicationContext()).setSelectedCount(2);
                    SharedPreferences.Editor editor = getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit();
                    editor.putInt("diaPaginaAcual", -1);
                    editor.putInt("mesPaginaAcual", -1);
                    editor.putInt("anioPaginaAcual", -1);
                    editor.apply();
                    granularity = 2;
                    pageCount = DateUtils.monthsBetween(startDate, endDate) + 48;
                    currentPageIndex = DateUtils.monthsBetween(startDate, new Date());
                } else {
                    ((ContextoAplicacion) getContext().getApplicationContext()).setSelectedCount(2);
                    // The page count is the months from start to the end date plus 48; for
                    // example, 20 months gives 68 pages. currentPageIndex is the number of months
                    // from start to now.
                    pageCount = DateUtils.monthsBetween(startDate, endDate) + 48;
                    currentPageIndex = DateUtils.monthsBetween(startDate, new Date());
                }
            } else {
                ((ContextoAplicacion) getContext().getApplicationContext()).setSelectedCount(1);
                // Weekly: the weeks in the range plus 10 pages, with today's page counted in weeks
                // from start.
                pageCount = DateUtils.weeksBetween(startDate, endDate, getContext()) + 10;
                currentPageIndex = DateUtils.weeksBetween(startDate, new Date(), getContext());
            }
        }
    }

    public interface BudgetListener {
    }

    /**
     * i chooses edit (1) or create (any other value); i3, i4 and i5 are the budget id, month and
     * year, and are read only when editing.
     */
    public void openBudgetEditor(int i, int i3, int i4, int i5) {
        if (i == 1) {
            Intent intent = new Intent(getContext(), ActivityAgregarPresupuesto.class);
            intent.putExtra("parametroPresupuestoModo", 2);
            intent.putExtra("parametroPresupuestoEditar", i3);
            intent.putExtra("PresupuestoMesParametro", i4);
            intent.putExtra("PresupuestoAnioParametro", i5);
            startActivityForResult(intent, 2);
        } else {
            // Without premium access, creation stops once three budgets exist in total across all
            // accounts and granularities: the event is logged and no dialog appears. For example,
            // 3 saved budgets and no premium gives no dialog.
            int int2 = FinanzasDataBase.getDatabase(getContext()).getPresupuestoDao().getAllPresupuestos().size();
            boolean z = AccessChecker.isPremium();
            if (int2 >= 3 && !z) {
                AnalyticsLogger.logEvent(getActivity(), "create_new_budget_3");
                return;
            }
            // The chosen budget type arrives in onTipoPresupuestoSeleccionado.
            TipoPresupuestoDialog newBudgetDialog = new TipoPresupuestoDialog();
            newBudgetDialog.setTargetFragment(this, 12);
            newBudgetDialog.show(getActivity().getSupportFragmentManager(), "missiles");
        }
    }

    @Override
    public void onTipoPresupuestoSeleccionado(int i) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(getContext());
        ViewPager2 viewPager = (ViewPager2) getView().findViewById(R.id.pager_presupuesto);
        // Every editor mode below gets the year and month of the page in view.
        BudgetState state = (BudgetState) pages.get(viewPager.getCurrentItem());
        int anio = state.query.getAnioSeleccionado();
        BudgetState state2 = (BudgetState) pages.get(viewPager.getCurrentItem());
        int mes = state2.query.getMesSeleccionado();
        // Type 1 opens the editor in mode 4, passing the granularity, year and month.
        if (i == 1) {
            Intent i2 = new Intent(getContext(), ActivityAgregarPresupuesto.class);
            i2.putExtra("parametroPresupuestoModo", 4);
            i2.putExtra("PresupuestoAnioOMes", granularity);
            i2.putExtra("PresupuestoAnioParametro", anio);
            i2.putExtra("PresupuestoMesParametro", mes);
            startActivityForResult(i2, 1);
        } else if (i == 2) {
            List itemTemps = db.getMovimientoDao().listByCuentas(accountIds);
            if (itemTemps.size() <= 0) {
                String string = getResources().getString(R.string.presupuesto_duplicado_no_items);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getContext(), string, 0).show();
                return;
            }
            Intent intent = new Intent(getContext(), ActivityAgregarPresupuesto.class);
            intent.putExtra("parametroPresupuestoModo", 5);
            intent.putExtra("PresupuestoAnioOMes", granularity);
            intent.putExtra("PresupuestoAnioParametro", anio);
            intent.putExtra("PresupuestoMesParametro", mes);
            startActivityForResult(intent, 1);
        } else if (i == 3) {
            if (db.getPresupuestoDao().countPresupuestos() > 0) {
                Intent i4 = new Intent(getContext(), ActivityAgregarPresupuesto.class);
                i4.putExtra("parametroPresupuestoModo", 1);
                i4.putExtra("PresupuestoAnioOMes", granularity);
                i4.putExtra("PresupuestoAnioParametro", anio);
                i4.putExtra("PresupuestoMesParametro", mes);
                startActivityForResult(i4, 1);
                return;
            }
            String string = getResources().getString(R.string.presupuesto_duplicado_no_budget);
            Toast.makeText(getContext(), string, 0).show();
        }
    }

}
