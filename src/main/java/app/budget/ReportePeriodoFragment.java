package app.budget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fentavo.expenless.R;

/**
 * Movements of one period for the given accounts: the period's list with its totals, or an empty panel. The host activity must implement Listener.
 */
public class ReportePeriodoFragment extends Fragment {
    public Listener listener;

    public interface Listener {
    }

    public ReportePeriodoFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reporte_periodo, container, false);
    }
}
