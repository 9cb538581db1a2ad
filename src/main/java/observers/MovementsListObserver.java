package observers;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTParams;

import java.util.List;

import app.adapters.MovementsAdapter;
import app.budget.MovementsFragment;
import app.movements.MovimientoHelper;

/**
 * Shows each loaded movement list of a movements page, grouped under day headers (month headers
 * for granularity 1), in the page's list.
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
        List<DTMovimiento> movimientos = MovimientoHelper.groupByDate(granularidad, (List<DTMovimiento>) data, mostrarTransferencias);
        DTBalance balance = new DTBalance();
        balance.setMovimientos(movimientos);
        balance.setMonedaSimbolo(params.getMonedaSimbolo());
        balance.setCuentaIds(fragment.accountIds);
        balance.setShowCuentaNombre(fragment.accountIds != null && fragment.accountIds.length > 1);
        ((RecyclerView) view).setAdapter(new MovementsAdapter(context, balance));
    }
}
