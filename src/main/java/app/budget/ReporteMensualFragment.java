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
 * Report of one period for the given accounts: the enabled chart cards, in their saved order. The
 * host activity must implement Listener.
 */
public class ReporteMensualFragment extends Fragment {
    public Listener listener;

    public interface Listener {
    }

    public ReporteMensualFragment() {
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
        return inflater.inflate(R.layout.fragment_reporte_mensual, container, false);
    }
}
