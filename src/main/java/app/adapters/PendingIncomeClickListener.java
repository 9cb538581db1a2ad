package app.adapters;

import android.view.View;

import com.fentavo.expenless.TiposDatos.DTParams;

/**
 * Pending card, income row: opens the pending movements with sign 1 for the card's date range.
 */
public final class PendingIncomeClickListener implements View.OnClickListener {
    public final DashboardAdapter panel;
    public final DTParams params;

    public PendingIncomeClickListener(DashboardAdapter panel, DTParams params) {
        this.panel = panel;
        this.params = params;
    }

    @Override
    public void onClick(View view) {
        panel.openMovementsByRange(1, params.getFechaInicio(), params.getFechaFin());
    }
}
