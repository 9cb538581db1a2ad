package observers;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTParams;

import java.util.List;

import app.adapters.MovementsAdapter;
import app.budget.MovementsFragment;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import scheduled.MovementQuery;

/**
 * Shows each loaded movement list of a movements page with the page's coming occurrences, grouped
 * under day headers (month headers for granularity 1), in the page's list.
 */
public final class MovementsListObserver implements Observer<Object> {
    public final MovementsFragment fragment;
    public final int granularidad;
    public final DTParams params;
    public final View view;

    public MovementsListObserver(MovementsFragment fragment, int granularidad, DTParams params, View view) {
        this.fragment = fragment;
        this.granularidad = granularidad;
        this.params = params;
        this.view = view;
    }

    @Override
    public void onChanged(Object data) {
        Context context = view.getContext();
        boolean mostrarTransferencias = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE)
                .getBoolean("IncluirTransferencias", false);
        // The page's coming occurrences of scheduled movements are listed with its movements,
        // newest first; the adapter opens such a row (not saved yet) with onPendingClick.
        List<DTMovimiento> filas = MovementQuery.query(context, fragment.accountIds, DateUtils.parseDate(fragment.startDate),
                DateUtils.endOfDay(DateUtils.parseDate(fragment.endDate)), null, 0);
        filas.addAll((List<DTMovimiento>) data);
        filas.sort((a, b) -> b.getMovimientoFecha().compareTo(a.getMovimientoFecha()));
        List<DTMovimiento> movimientos = MovimientoHelper.groupByDate(granularidad, filas, mostrarTransferencias);
        DTBalance balance = new DTBalance();
        balance.setMovimientos(movimientos);
        balance.setReadOnly(true);
        // The month headers show the currency of the page's (first) account, none once it is deleted.
        DTCuenta cuenta = FinanzasDataBase.getDatabase(context).getCuentaDao().getDtById(fragment.accountIds[0]);
        balance.setMonedaSimbolo(cuenta != null ? cuenta.getCuentaMonedaSimbolo() : "");
        balance.setCuentaIds(fragment.accountIds);
        balance.setShowCuentaNombre(fragment.accountIds != null && fragment.accountIds.length > 1);
        ((RecyclerView) view).setAdapter(new MovementsAdapter(context, balance));
    }
}
