/*
 * Shows the home list for one month of data. onAttach requires the host to implement
 * FragmentInteractionListener. onCreate takes the activity-scoped HomeViewModel and
 * ReceiptsViewModel and the filter from the arguments, and onCreateView builds the DTQueryParms
 * for the current month into viewModel.query. onResume then observes homeRepository.getHomeData
 * for that query, and onPause disposes whichever Rx subscriptions are still live. The lifecycle
 * calls must run in this order, because each step reads fields set by the one before it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fentavo.expenless.Actividades.ActivityBusqueda;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTFragmentHome;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.Calendar;
import java.util.Date;

import access.AccessChecker;
import app.adapters.HomeAdapter;
import app.rx.RxSubscription;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import analytics.AnalyticsLogger;
import app.viewmodels.HomeViewModel;
import app.viewmodels.ReceiptsViewModel;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public class HomeFragment extends Fragment {

    public HomeViewModel viewModel;
    public ReceiptsViewModel receiptsViewModel;
    public RxSubscription dataDisposable;

    public Disposable pendingDisposable;
    public RxSubscription syncDisposable;
    public Disposable timerDisposable;
    public FragmentInteractionListener listener;

    /**
     * Always hides the shimmer placeholder, but attaches a HomeAdapter only when the data carries
     * an account; with no account the RecyclerView keeps whatever adapter it already had, or none.
     */
    public static void populateList(View view, DTFragmentHome dtFragmentHome) {

        RecyclerView recyclerView = view.findViewById(R.id.lv);
        ShimmerFrameLayout shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        if (null != dtFragmentHome.getCuenta()) {
            final HomeAdapter adapter = new HomeAdapter(view.getContext(), dtFragmentHome);
            recyclerView.setAdapter(adapter);


        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that does not implement the interface fails at attach time with a
        // RuntimeException.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public interface FragmentInteractionListener {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view models are fetched only when arguments exist, and onCreateView and onResume
        // dereference them, so this fragment must be created with arguments. Both come from the
        // activity's ViewModelProvider, so they are the same instances that other code in that
        // activity gets.
        if (getArguments() != null) {
            viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
            receiptsViewModel = new ViewModelProvider(getActivity()).get(ReceiptsViewModel.class);
            String ids = getArguments().getString("param1");
            // param1 is a string that FinanzasUtil.parseIntArray turns into the id filter; param2
            // is the filter type as an int.
            viewModel.filterIds = FinanzasUtil.parseIntArray(ids);
            viewModel.filterType = getArguments().getInt("param2");
            // param3 is read but not used
            getArguments().getString("param3");


        }
    }



    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
        // The premium entry is visible only while AccessChecker.isPremium() is false.
        menu.findItem(R.id.action_go_premium).setVisible(!AccessChecker.isPremium());

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            Intent intent = new Intent(getContext(), ActivityBusqueda.class);
            // Request code 0 is used for the search activity; the result of super is returned for
            // every item, including the two handled here.
            startActivityForResult(intent, 0);
        }
        else if (id == R.id.action_go_premium) {
            AnalyticsLogger.logEvent(getActivity(), "from_toolbar");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_home, container, false);
        setHasOptionsMenu(true);
        // The month bounds are derived from the start of today, using DateUtils with the view's
        // context, and are stored on the view model before the query is built from them.
        Date createdDate = DateUtils.startOfDay(Calendar.getInstance().getTime());
        Date startOfTheMonth = DateUtils.getStartOfMonth(createdDate, view.getContext());
        Date endOfTheMonth = DateUtils.getEndOfMonth(createdDate, view.getContext());
        viewModel.startDate = startOfTheMonth;
        viewModel.endDate = endOfTheMonth;

        SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);

        // The query combines the filter ids, month range and filter type with the receipts view
        // model's pulgar and omitirCuentas settings; the remaining literal arguments are passed as
        // given.
        DTQueryParms dtQueryParms = new DTQueryParms(viewModel.filterIds,viewModel.startDate,viewModel.endDate,0,
                0,false,viewModel.filterType,
                receiptsViewModel.pulgar,receiptsViewModel.omitirCuentas);
        // The last movements update time is read from the MisFinanzasPref preferences, with
        // DateUtils.createDate(1, 1, 2000) given as the fallback.
        dtQueryParms.setLastUpdateMovimientos(FinanzasUtil.getLastUpdateMovimientos(sharedPreferences, DateUtils.createDate(1, 1, 2000)));
        dtQueryParms.setPendientes(false);
        dtQueryParms.setConvertirImportesPref(receiptsViewModel.convertirImportes);

        viewModel.query = dtQueryParms;


        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // getView() is still non-null here because this runs before super.onDestroyView; clearing
        // the adapter drops the RecyclerView's reference to the HomeAdapter set in populateList.
        RecyclerView recyclerView = getView().findViewById(R.id.lv);
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {

        super.onResume();
        // A new HomeDataObserver is registered on every resume; tying it to the view lifecycle
        // owner removes it when the view is destroyed.
        viewModel.homeRepository.getHomeData(viewModel.query).observe(getViewLifecycleOwner(), new HomeDataObserver(this));
        // Invalidating the menu makes onCreateOptionsMenu run again, so the visibility of the
        // premium entry is checked again after each resume.
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPause() {

        super.onPause();
        // Each subscription is released only if it is set and still live; the two RxSubscription
        // fields go through DisposableHelper.dispose, and the plain Disposable fields through
        // dispose().
        if (dataDisposable != null && !dataDisposable.isDisposed())
            DisposableHelper.dispose(dataDisposable);
        if (syncDisposable != null && !syncDisposable.isDisposed())
            DisposableHelper.dispose(syncDisposable);
        if (timerDisposable != null && !timerDisposable.isDisposed())
            timerDisposable.dispose();
        if (pendingDisposable != null && !pendingDisposable.isDisposed())
            pendingDisposable.dispose();
    }
}
