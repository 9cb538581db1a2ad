/*
 * Shows movement summaries for a set of accounts in a tabbed ViewPager2, with the period length
 * chosen from a menu. newInstance packs a DTFragmentParms into arguments and onCreate unpacks
 * them. onCreateView inflates the layout and calls loadTabs, which builds the pages and titles
 * through FinanzasUtil and attaches a new adapter and tab mediator. Choosing a granularity, or
 * confirming a valid custom range, re-runs loadTabs on the same root view.
 */
package app.budget;

import android.content.Context;
import android.content.Intent;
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
import com.fentavo.expenless.Actividades.ActivityBusqueda;
import com.fentavo.expenless.TiposDatos.DTFragmentParms;
import com.fentavo.expenless.TiposDatos.DTFragmentos;
import com.fentavo.expenless.TiposDatos.DTPagina;

import app.adapters.TabsStateAdapter;
import app.dialogs.CustomRangeDialog;
import app.dialogs.OptionPickerDialog;
import app.tabs.SummaryTabConfigurator;
import app.util.DateUtils;
import app.util.FinanzasUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class SummaryPagerFragment extends Fragment implements OptionPickerDialog.OpcionesDialogListener, CustomRangeDialog.CustomRangeListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    private static final String ARG_PARAM8 = "param8";
    private static final String ARG_PARAM9 = "param9";

    public int[] cuentaIds;
    /**
     * 1 to 4, taken from the picker position; 4 means a custom range described by selectedDate and
     * dayCount.
     */
    public int granularity;
    public Date fromDate;
    public Date toDate;
    /**
     * Number of days in the range, counting both ends.
     */
    public int dayCount;
    public Date selectedDate;
    public Date customStart;
    public Date customEnd;
    public int categoryId;
    public int categoryType;
    public boolean byCategory;
    public String userUid;
    public boolean convertImports;

    public OptionPickerDialog granularityPicker;
    public DTFragmentos fragments;
    public View rootView;
    public ViewPager2 pager;
    public TabsStateAdapter tabsAdapter;
    public FragmentListener listener;
    private TabLayoutMediator tabLayoutMediator;

    public SummaryPagerFragment() {
    }

    public static SummaryPagerFragment newInstance(DTFragmentParms parms) {
        SummaryPagerFragment fragment = new SummaryPagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, parms.getGranularidad());
        args.putString(ARG_PARAM2, parms.getFechaInicio());
        args.putString(ARG_PARAM3, parms.getFechaFin());
        // Account ids are stored as Arrays.toString text, for example "[3, 7]", which onCreate
        // parses back with FinanzasUtil.parseIntArray.
        args.putString(ARG_PARAM4, Arrays.toString(parms.getCuentaIds()));
        args.putInt(ARG_PARAM5, parms.getCategoriaId());
        args.putInt(ARG_PARAM6, parms.getTipoCategoria());
        args.putBoolean(ARG_PARAM7, parms.isPorCategoria());
        args.putString(ARG_PARAM8, parms.getUserUID());
        args.putBoolean(ARG_PARAM9, parms.isConvertirImportes());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPeriodSelected(int position) {
        // The fourth option opens the range dialog prefilled with the last custom bounds, and the
        // pager is rebuilt only when a range comes back through onCustomRangeSet.
        granularity = position + 1;
        if (granularity == 4) {
            CustomRangeDialog rangeDialog = new CustomRangeDialog(customStart, customEnd);
            rangeDialog.setTargetFragment(this, 12);
            rangeDialog.show(getActivity().getSupportFragmentManager(), "FiltroPersonalizadoFragment");
        } else {
            // For the other granularities, fromDate is set to now before the tabs are rebuilt.
            fromDate = new Date();
            loadTabs();
        }
    }

    @Override
    public void onCustomRangeSet(Date newStart, Date newEnd) {
        // If either bound is null, nothing changes.
        if (newStart != null && newEnd != null) {
            // The bounds are kept even when they turn out invalid, so reopening the dialog shows
            // what was entered.
            customStart = newStart;
            customEnd = newEnd;
            // A start after the end shows a toast and keeps the current pages; equal dates are
            // accepted and give dayCount 1.
            if (newStart.compareTo(newEnd) > 0) {
                Toast.makeText(getContext(), R.string.ERROR_fecha_mayor_o_igual, Toast.LENGTH_SHORT).show();
                return;
            }
            // A page holds the range's days, both ends included.
            dayCount = (int) DateUtils.daysBetween(newStart, newEnd) + 1;
            selectedDate = newStart;
            loadTabs();
        }
    }

    public void loadTabs() {
        // Pages are built around the current time with the chosen granularity, and dayCount and
        // selectedDate are passed along for the custom range.
        DTPagina page = FinanzasUtil.createPagina(getContext(), cuentaIds, Calendar.getInstance().getTime(), granularity, dayCount, selectedDate);
        page.setCategoriaId(categoryId);
        page.setTipoCategoria(categoryType);
        page.setPorCategoria(byCategory);
        // Each call makes a new adapter from freshly built pages and titles, replacing the
        // previous ones.
        fragments = FinanzasUtil.createFragmentos(getContext(), cuentaIds, 7, page, granularity, userUid, convertImports);
        tabsAdapter = new TabsStateAdapter(this, fragments.getmFragmentList(), fragments.getmFragmentTitleList());
        // rootView must already be inflated, so loadTabs can only run from onCreateView onward.
        pager = rootView.findViewById(R.id.pager);
        pager.setAdapter(tabsAdapter);
        // Jump to the current page once the pager has been laid out.
        pager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The position comes from the page's current index and the page dates returned by
                // createFragmentos.
                pager.setCurrentItem(FinanzasUtil.findPaginaIndex(getContext(), page.getPaginaActual(), fragments.getListaPaginasFechas()), false);
            }
        }, 100L);
        TabLayout tabLayout = rootView.findViewById(R.id.tabs);
        // The old mediator is detached so only one links the tab layout and the pager.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(tabLayout, pager, new SummaryTabConfigurator(this));
        tabLayoutMediator.attach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentListener; any other host fails with a
        // RuntimeException at attach time.
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            granularity = getArguments().getInt(ARG_PARAM1);
            fromDate = DateUtils.parseDate(getArguments().getString(ARG_PARAM2));
            toDate = DateUtils.parseDate(getArguments().getString(ARG_PARAM3));
            cuentaIds = FinanzasUtil.parseIntArray(getArguments().getString(ARG_PARAM4));
            categoryId = getArguments().getInt(ARG_PARAM5);
            categoryType = getArguments().getInt(ARG_PARAM6);
            byCategory = getArguments().getBoolean(ARG_PARAM7);
            // Inclusive day count of the argument range; for granularity 4, the custom range also
            // starts at fromDate.
            dayCount = (int) DateUtils.daysBetween(fromDate, toDate) + 1;
            userUid = getArguments().getString(ARG_PARAM8);
            convertImports = getArguments().getBoolean(ARG_PARAM9);
            if (granularity == 4) {
                selectedDate = fromDate;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_ventana_filtro_movimientos, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pager_fragment_filtro_movimientos, container, false);
        loadTabs();
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Offers four period options whose positions map to granularity 1 to 4 in
        // onPeriodSelected.
        if (itemId == R.id.menu_ventana_filtro_movimientos) {
            String option1 = getResources().getString(R.string.fragmento_calendario_vista_mes_opcion_1);
            String option2 = getResources().getString(R.string.fragmento_calendario_vista_mes_opcion_2);
            String option3 = getResources().getString(R.string.fragmento_calendario_vista_mes_opcion_5);
            String customOption = getResources().getString(R.string.fragmento_calendario_vista_mes_opcion_4);
            ArrayList<String> options = new ArrayList<>();
            options.add(option1);
            options.add(option2);
            options.add(option3);
            options.add(customOption);
            granularityPicker = new OptionPickerDialog("", options);
            granularityPicker.setTargetFragment(this, 12);
            granularityPicker.show(getActivity().getSupportFragmentManager(), "GranularidadPickerDialogFragment");
        }
        // Search opens ActivityBusqueda with request code 0.
        if (itemId == R.id.menu_ventana_filtro_movimientos_buscar_movimiento) {
            Intent intent = new Intent(getContext(), ActivityBusqueda.class);
            startActivityForResult(intent, 0);
        }
        return super.onOptionsItemSelected(item);
    }

    public interface FragmentListener {
    }
}
