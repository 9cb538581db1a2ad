package app.budget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.List;

import access.AccessChecker;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Report of one period for the given accounts: the enabled chart cards, in their saved order. The
 * host activity must implement Listener. The page's movements are read each time it shows and go
 * through SummaryLoader -> ResumenConsumer -> DashboardAdapter; pull to refresh loads it again.
 */
public class ReporteMensualFragment extends Fragment {
    public Listener listener;
    public int[] cuentaIds;
    public int chartOption;
    public DTQueryParms query;
    public final MovimientosHolder movimientosHolder = new MovimientosHolder();
    public final Settings settings = new Settings();
    public Disposable subscription;

    public interface Listener {
    }

    /** The page's movements and the text they are searched with (none here). */
    public static final class MovimientosHolder {
        public Object queryFilter;
        public List items;

        public void setItems(List items) {
            this.items = items;
        }
    }

    public static final class Settings {
        public boolean convertirImportes;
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

    /** Arguments as FinanzasUtil.createFragmentos gives them (mode 3). */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        chartOption = args.getInt("param3");
        cuentaIds = FinanzasUtil.parseIntArray(args.getString("param4"));
        // A page's last day counts whole (a week page ends at the start of its seventh day).
        query = new DTQueryParms(cuentaIds, DateUtils.parseDate(args.getString("param1")), DateUtils.endOfDay(DateUtils.parseDate(args.getString("param2"))),
                args.getInt("param7"), 0, false, 0, args.getString("param5"), AccessChecker.isPremium());
        query.setGranularidad(chartOption);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reporte_mensual, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        load(getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    public void load(View view) {
        subscription = Observable.fromCallable(() -> FinanzasDataBase.getDatabase(view.getContext()).getMovimientoDao()
                .listFiltered(cuentaIds, query.getFechaInicio(), query.getFechaFin(), 0, false, 0, false))
                .flatMap(movimientos -> Observable.create(new SummaryLoader(this, view, query, movimientos)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResumenConsumer(this, query, view), Functions.ON_ERROR_MISSING);
    }
}
