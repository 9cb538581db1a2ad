package app.budget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTFragmentParms;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import access.AccessChecker;
import app.adapters.BudgetAdapter;
import app.movements.BudgetSync;
import app.util.DateUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import viewmodel.BudgetRepository;
import viewmodel.ChartManager;

/**
 * One budget page of the budget pager: the budget of the page's period for the budget account, or
 * an invitation to create one. The host activity must implement Listener. Each time the page shows,
 * the budget is read again through BudgetLoader -> BudgetConsumer -> BudgetGroupsLoader ->
 * GroupItemsConsumer -> MovementsLoader -> MovementsConsumer, which ends in showBudgetMovements.
 */
public class BudgetState extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    private static final String ARG_PARAM8 = "param8";

    public int granularity;
    public int accountId;
    public int index;
    public DTQueryParms query;
    public Listener listener;
    public BudgetRepository budgetRepository;
    public ChartManager chartManager;
    public Disposable budgetSubscription;
    public Disposable movementsSubscription;
    public Disposable combinedSubscription;

    /** Requests the budget page makes to its host. */
    public interface Listener {
        void onAgregarPresupuesto();

        void onNuevoPresupuesto(int anioOMes, int anio, int mes);
    }

    public BudgetState() {
    }

    /**
     * Dates travel as "dd/MM/yyyy HH:mm:ss" text, the form DateUtils.parseDate reads back.
     */
    public static BudgetState newInstance(DTFragmentParms parms) {
        BudgetState fragment = new BudgetState();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, parms.getFechaInicio());
        args.putString(ARG_PARAM2, parms.getFechaFin());
        args.putInt(ARG_PARAM3, parms.getGranularidad());
        args.putIntArray(ARG_PARAM4, parms.getCuentaIds());
        args.putString(ARG_PARAM5, parms.getUserUID());
        args.putInt(ARG_PARAM6, parms.getCuentaIdPresupuesto());
        args.putInt(ARG_PARAM7, parms.getPosition());
        args.putString(ARG_PARAM8, parms.getCuentaFSIdPresupuesto());
        fragment.setArguments(args);
        fragment.readArguments(args);
        return fragment;
    }

    private void readArguments(Bundle args) {
        Date start = DateUtils.parseDate(args.getString(ARG_PARAM1));
        Date end = DateUtils.parseDate(args.getString(ARG_PARAM2));
        granularity = args.getInt(ARG_PARAM3);
        int[] cuentaIds = args.getIntArray(ARG_PARAM4);
        accountId = args.getInt(ARG_PARAM6);
        // Without a budget account the first shown account holds the budgets.
        if (accountId == 0 && cuentaIds.length > 0) {
            accountId = cuentaIds[0];
        }
        index = args.getInt(ARG_PARAM7);
        query = new DTQueryParms(cuentaIds, start, end, index, 0, false, accountId,
                args.getString(ARG_PARAM5), AccessChecker.isPremium());
        query.setGranularidad(granularity);
        query.setAnioSeleccionado(DateUtils.getYear(start));
        query.setMesSeleccionado(DateUtils.getMonth(start) + 1);
        query.setCuentaFSIdPresupuesto(args.getString(ARG_PARAM8));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement BudgetState.Listener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (query == null && getArguments() != null) {
            readArguments(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_budget_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        budgetRepository = new ViewModelProvider(requireActivity()).get(BudgetRepository.class);
        chartManager = new ViewModelProvider(requireActivity()).get(ChartManager.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        load(getView());
    }

    /** Reads the page's budget again and shows it with the period's movements. */
    public void load(View view) {
        budgetSubscription = Observable.create(new BudgetLoader(this, query))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BudgetConsumer(this, query, view), Functions.ON_ERROR_MISSING);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Disposable d : new Disposable[]{budgetSubscription, movementsSubscription, combinedSubscription}) {
            if (d != null) {
                d.dispose();
            }
        }
    }

    /**
     * Puts the period's expenses into the groups of the budget loaded for this page, with the
     * categories and subcategories of each group; gives the budget's rows (summary, groups, outside).
     */
    public List mergeMovements(List movements) {
        DTPresupuesto budget = budgetRepository.budgetsByPosition.get(query.getPosition());
        ArrayList grupos = budgetRepository.syncRepository.budgetDao.getPresupuestosByAnio(budget.getPresupuestoId());
        BudgetSync.prepareGroups(budgetRepository.getApplication(), grupos);
        BudgetSync.syncBudget(budgetRepository.getApplication(), grupos, movements, budget, null, false);
        return budget.getPresupuestoGruposMonto();
    }

    public void showBudgetMovements(View view, DTPresupuesto budget, List groups) {
        budget.setPresupuestoGruposMonto(groups);
        showBudget(view, budget);
    }

    /** Shows the budget: planned against spent, per group, and the expenses outside every group. */
    public void showBudget(View view, DTPresupuesto budget) {
        RecyclerView list = view.findViewById(R.id.rv_budget);
        view.findViewById(R.id.layout_no_budget).setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(new BudgetAdapter(budget));
    }

    /** Shows the invitation to create a budget for this page's period. */
    public void showNoBudget(View view) {
        view.findViewById(R.id.rv_budget).setVisibility(View.GONE);
        view.findViewById(R.id.layout_no_budget).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_add_budget).setOnClickListener(v ->
                listener.onNuevoPresupuesto(granularity, query.getAnioSeleccionado(), query.getMesSeleccionado()));
    }
}
