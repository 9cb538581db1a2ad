package app.adapters;

import android.view.View;

import com.fentavo.expenless.TiposDatos.DTParams;

/**
 * Pending card, expense row: opens the pending movements with sign -1 for the card's date range.
 */
public final class PendingExpenseClickListener implements View.OnClickListener {
    public final DashboardAdapter panel;
    public final DTParams params;

    public PendingExpenseClickListener(DashboardAdapter panel, DTParams params) {
        this.panel = panel;
        this.params = params;
    }

    @Override
    public void onClick(View view) {
        panel.openMovementsByRange(-1, params.getFechaInicio(), params.getFechaFin());
    }
}
