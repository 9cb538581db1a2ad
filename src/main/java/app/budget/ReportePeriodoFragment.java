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

import access.AccessChecker;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import scheduled.MovementQuery;

/**
 * Movements of one period for the given accounts (FinanzasUtil.createFragmentos screen 2): the
 * income and expense balance card, the pending card when scheduled movements fall in it, and the
 * movements under day headers, or an empty panel. Read off the main thread each time the page
 * shows (MovimientoHelper.buildResumen -> PeriodoConsumer -> MovimientosAdapter); pull to refresh
 * loads it again. The host activity must implement Listener and
 * MovimientosAdapter.MovimientoActionListener.
 */
public class ReportePeriodoFragment extends Fragment {
    public Listener listener;
    public int[] cuentaIds;
    public boolean convertirImportes;
    public DTQueryParms query;
    public Disposable subscription;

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

    /** Arguments as FinanzasUtil.createFragmentos gives them (screen 2); the page's last day counts whole. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        cuentaIds = FinanzasUtil.parseIntArray(args.getString("param4"));
        convertirImportes = args.getBoolean("param6");
        query = new DTQueryParms(cuentaIds, DateUtils.parseDate(args.getString("param1")), DateUtils.endOfDay(DateUtils.parseDate(args.getString("param2"))),
                args.getInt("param7"), 0, false, 0, args.getString("param5"), AccessChecker.isPremium());
        query.setGranularidad(args.getInt("param3"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reporte_periodo, container, false);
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
        Context context = view.getContext();
        subscription = Observable.create(emitter -> {
            emitter.onNext(MovimientoHelper.buildResumen(context, query,
                    FinanzasDataBase.getDatabase(context).getMovimientoDao().listFiltered(cuentaIds, query.getFechaInicio(), query.getFechaFin(), 0, false, 0, false),
                    MovementQuery.query(context, cuentaIds, query.getFechaInicio(), query.getFechaFin(), null, 0), false, convertirImportes));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PeriodoConsumer(this, view), Functions.ON_ERROR_MISSING);
    }
}
