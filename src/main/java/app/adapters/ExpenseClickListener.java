package app.adapters;

import android.view.View;

import com.fentavo.expenless.TiposDatos.DTParams;

/**
 * Expense side of the summary card: opens the movements list through DashboardAdapter.openMovements
 * with sign -1 (the income side is ChartParamsClickListener, sign 1).
 */
public final class ExpenseClickListener implements View.OnClickListener {
    public final DTParams params;
    public final DashboardAdapter panel;

    public ExpenseClickListener(DashboardAdapter panel, DTParams params) {
        this.panel = panel;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        DashboardAdapter.openMovements(panel, -1, params);
    }
}
