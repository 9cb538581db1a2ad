/*
 * Shows a list of movements for a date range, a set of accounts and, optionally, one category.
 * onCreate turns the fragment arguments into a DTQueryParms stored in the activity-scoped
 * ChartManager under this fragment's position. onCreateView reads that query back, builds matching
 * DTParams, and attaches a MovementsListObserver to the budget LiveData to fill the inflated list,
 * so onCreate must have stored the query first.
 */
package app.budget;

import app.accounts.AccountUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTParams;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.movements.CurrencyCodeSync;
import observers.MovementsListObserver;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import viewmodel.ChartManager;

public class MovementsFragment extends Fragment {
    /**
     * Range bounds kept as text and parsed again in onCreateView with the dd/MM/yyyy HH:mm:ss
     * pattern.
     */
    public String startDate;
    public String endDate;
    public int categoryId;
    public int categoryType;
    public int[] accountIds;
    public boolean byCategory;
    /**
     * Key under which this fragment's query is stored in, and read back from, the shared
     * ChartManager.
     */
    public int position;
    public boolean convertPrefs;
    public ChartManager viewModel;
    public OnFragmentInteractionListener listener;

    public MovementsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time with
        // a RuntimeException naming it.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping the provider to the activity lets its fragments share one ChartManager, which is
        // why queries are keyed by position.
        viewModel = new ViewModelProvider(getActivity()).get(ChartManager.class);

        if (getArguments() != null) {
            startDate = getArguments().getString("param1");
            endDate = getArguments().getString("param2");
            getArguments().getInt("param3");
            accountIds = FinanzasUtil.parseIntArray(getArguments().getString("param4"));
            categoryId = getArguments().getInt("param5");
            categoryType = getArguments().getInt("param6");
            byCategory = getArguments().getBoolean("param7");
            position = getArguments().getInt("param8");
            convertPrefs = getArguments().getBoolean("param9");
            Date startD = DateUtils.parseDate(startDate);
            Date endD = DateUtils.parseDate(endDate);

            Date firstDay = DateUtils.startOfDay(startD);
            // The end bound is moved one month past endDate, then set to that day's start and then
            // to its end.
            Date lastDay = DateUtils.endOfDay(DateUtils.startOfDay(DateUtils.addMonths(1, endD)));
            DTQueryParms queryParms = new DTQueryParms(
                    accountIds,
                    firstDay,
                    lastDay,
                    position,
                    0,
                    false,
                    0,
                    this.viewModel.userUID,
                    this.viewModel.proSuscription);
            // Transfers are kept and the pending flag is off; the category filter and the
            // conversion preference come from the arguments.
            queryParms.setExcluirTransferencias(false);
            queryParms.setPorCategoria(byCategory);
            queryParms.setTipoCategoria(categoryType);
            queryParms.setCategoriaId(categoryId);
            queryParms.setPendientes(false);
            queryParms.setConvertirImportesPref(this.convertPrefs);
            SharedPreferences prefs = getActivity().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            DTCuenta defaultAccount = AccountUtils.getDefaultAccount(getContext(), prefs);
            // The default currency id comes from the default account read with the MisFinanzasPref
            // preferences.
            queryParms.setDefaultMonedaId(defaultAccount.getCuentaMonedaId());

            this.viewModel.setQueryParms(position, queryParms);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Date STARTDATEUS = new Date();
        Date ENDDATEUS = new Date();
        DateFormat dateFormatUS = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            // If parsing throws, the stack trace is printed and any bound not yet parsed keeps the
            // current time.
            STARTDATEUS = dateFormatUS.parse(startDate);
            ENDDATEUS = dateFormatUS.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date firstDay = DateUtils.startOfDay(STARTDATEUS);
        // Uses the same range arithmetic as onCreate, so DTParams and the stored query cover the
        // same period.
        Date lastDay = DateUtils.endOfDay(DateUtils.startOfDay(DateUtils.addMonths(1, ENDDATEUS)));

        final View view = inflater.inflate(R.layout.rv_budget_accounts_list, container, false);

        DTQueryParms queryParms = viewModel.getQueryParms(position);

        DTParams params = new DTParams(
                0,
                0,
                accountIds,
                0,
                viewModel.getQueryParms(position).getCategoriaId(),
                viewModel.getQueryParms(position).getTipoCategoria(),
                viewModel.getQueryParms(position).isPorCategoria(),
                firstDay,
                lastDay
        );

        params.setMonedaSimbolo(viewModel.monedaSimbolo);
        // Conversion is off here; only the user's conversion preference from the stored query is
        // passed on.
        params.setConvertirImporte(false);
        params.setConvertirImportePref(queryParms.isConvertirImportesPref());

        // The observer follows the fragment view's lifecycle, not the activity's.
        viewModel.getBudgetLiveData(queryParms).observe(getViewLifecycleOwner(), new MovementsListObserver(this, 1, params, view));

        return view;
    }

    public interface OnFragmentInteractionListener {
    }
}
