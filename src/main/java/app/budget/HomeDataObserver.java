package app.budget;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fentavo.expenless.TiposDatos.DTFragmentHome;

/**
 * Shows each loaded home data set in the fragment's list, while the fragment still has a view.
 */
public final class HomeDataObserver implements Observer<DTFragmentHome> {
    public final HomeFragment fragment;

    public HomeDataObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DTFragmentHome data) {
        View view = fragment.getView();
        if (view != null) {
            HomeFragment.populateList(view, data);
        }
    }
}
