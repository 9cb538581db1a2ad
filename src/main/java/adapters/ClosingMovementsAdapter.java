/*
 * Shows one card closing as a single row: on each bind it reads the closing and its account from
 * the database, loads the closing's movements, groups them by date into a DTBalance and hands that
 * to a nested vertical MovementsAdapter. The activity in listener serves as the context for the
 * database, the preferences and the nested list.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AccountDetailsAdapter;
import app.adapters.MovementsAdapter;
import app.finance.dao.CardClosingRecord;
import app.helpers.ViewInflater;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import queries.MovementQueries;

import com.fentavo.expenless.Actividades.ActivityTarjetaCierre;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTCuenta;

/**
 * One row: the movements of a card closing (titled with its period), grouped by date, in a
 * MovementsAdapter reporting to the closing screen. The caller sets listener and cierreId.
 */
public final class ClosingMovementsAdapter extends RecyclerView.Adapter<AccountDetailsAdapter.MovementsViewHolder> {
    /**
     * Used as the Context for every lookup in onBindViewHolder, so it must be set before the first
     * bind or that bind throws a NullPointerException.
     */
    public ActivityTarjetaCierre listener;
    public int cierreId;

    @Override
    public AccountDetailsAdapter.MovementsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountDetailsAdapter.MovementsViewHolder(ViewInflater.inflate(parent, 2131558520, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountDetailsAdapter.MovementsViewHolder holder, int position) {
        // The closing, account and movements are read again on every bind, on the thread that
        // binds.
        FinanzasDataBase db = FinanzasDataBase.getDatabase(listener);
        CardClosingRecord cierre = db.getTarjetaCierreDao().getById(cierreId);
        DTCuenta cuenta = db.getCuentaDao().getDtByIdAlt(cierre.cuentaId);
        DTBalance balance = new DTBalance();
        // Grouping mode 2 and the "IncluirTransferencias" preference (false when unset) decide
        // which movements the nested list shows and how they are grouped.
        balance.setMovimientos(MovimientoHelper.groupByDate(2, MovementQueries.findByCierre(listener, cierre.cuentaId, cierreId),
                listener.getSharedPreferences("MisFinanzasPref", 0).getBoolean("IncluirTransferencias", false)));
        balance.setMonedaSimbolo(cuenta.getCuentaMonedaSimbolo());
        balance.setReadOnly(false);
        // The balance covers only the closing's account, so the per-row account name is turned off
        // on the next line.
        balance.setCuentaIds(new int[]{cierre.cuentaId});
        balance.setShowCuentaNombre(false);
        // The title is the period start and end, each formatted with DateUtils style 1 and joined
        // by " - ".
        holder.titleText.setText(DateUtils.formatDate(1, cierre.fechaIni) + " - " + DateUtils.formatDate(1, cierre.fechaFin));
        // A new layout manager and adapter are set on each bind, replacing whatever the recycled
        // holder had before.
        holder.movementsList.setLayoutManager(new LinearLayoutManager(listener, LinearLayoutManager.VERTICAL, false));
        holder.movementsList.setAdapter(new MovementsAdapter(listener, balance));
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the closing holds.
        return 1;
    }
}
