/*
 * Turns the selected bottom-navigation item into a new fragment, shows it through mostrarFragment
 * and returns true. Each branch passes its arguments in its own way: a Bundle for home and
 * budgets, a DTFragmentParms for movements, and a factory method for reports. The values come from
 * the main view model and from the application object. An item with no matching branch returns
 * false and nothing is shown.
 */
package listeners;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Fragmentos.PagerFragmentDashboard;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTFragmentParms;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;

import app.budget.BudgetPagerFragment;
import app.budget.HomeFragment;
import app.budget.SummaryPagerFragment;
import app.util.DateUtils;

/**
 * Bottom navigation of the main screen: accounts (home), budgets, movements and reports, each for
 * the accounts selected in the main view model.
 */
public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final ActivityMain activity;

    public BottomNavigationListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The application object holds the selected account count, the block size and the kept
        // range start that the branches below read.
        ContextoAplicacion app = (ContextoAplicacion) activity.getApplication();
        Fragment fragment;
        Bundle args = new Bundle();
        int id = item.getItemId();
        if (id == R.id.action_account) {
            fragment = new HomeFragment();
            // The account ids go in as text from Arrays.toString; for example ids 1 and 4 become
            // "[1, 4]".
            args.putString("param1", Arrays.toString(activity.mainViewModel.cuentaIds));
            args.putInt("param2", activity.mainViewModel.filtro);
            args.putString("param3", activity.mainViewModel.userUID);
            fragment.setArguments(args);
        } else if (id == R.id.action_budget) {
            fragment = new BudgetPagerFragment();
            args.putInt("param1", app.getSelectedCount());
            args.putInt("param2", activity.mainViewModel.cuentaIdPresupuesto);
            args.putString("param4", activity.mainViewModel.userUID);
            fragment.setArguments(args);
        } else if (id == R.id.action_movements) {
            DTFragmentParms parms = new DTFragmentParms();
            // The selected account count is what serves as the granularity here.
            parms.setGranularidad(app.getSelectedCount());
            parms.setCuentaIds(activity.mainViewModel.cuentaIds);
            parms.setUserUID(activity.mainViewModel.userUID);
            parms.setConvertirImportes(activity.mainViewModel.convertirImportes);
            // The range is the kept custom range (its start and block of days), or this month's
            // period start to now.
            String desde = app.getPendingMessage();
            // A null or an empty kept start both count as no kept range, and the start of this
            // month's period is used instead.
            parms.setFechaInicio(desde != null && !desde.isEmpty() ? desde : DateUtils.formatDate(DateUtils.getStartOfMonth(DateUtils.now(), activity)));
            // With a kept range, the end is the start plus (block size − 1) days. For example, a
            // block of 7 ends six days after the start, so seven days are covered including the
            // start itself. Without a kept range, the end is now.
            parms.setFechaFin(DateUtils.formatDate(desde != null && !desde.isEmpty() ? DateUtils.addDays(app.getTamanoBloque() - 1, DateUtils.parseDate(desde)) : DateUtils.now()));
            fragment = SummaryPagerFragment.newInstance(parms);
        } else if (id == R.id.action_report) {
            // Unlike the movements branch, the raw pending message is passed here even when it is
            // null or empty.
            fragment = PagerFragmentDashboard.newInstance(activity.mainViewModel.cuentaIdPresupuesto,
                    app.getSelectedCount(), app.getTamanoBloque(), app.getPendingMessage());
        } else {
            // Returning false tells the BottomNavigationView not to mark the item as selected.
            return false;
        }
        activity.mostrarFragment(fragment);
        return true;
    }
}
