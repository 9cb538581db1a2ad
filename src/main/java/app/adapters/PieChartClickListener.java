package app.adapters;

import android.view.View;

import com.fentavo.expenless.TiposDatos.DTParams;

/**
 * Pie chart card tap: opens the pie chart screen for the card's parameters.
 */
public final class PieChartClickListener implements View.OnClickListener {
    public final DashboardAdapter panel;
    public final DTParams params;

    public PieChartClickListener(DashboardAdapter panel, DTParams params) {
        this.panel = panel;
        this.params = params;
    }

    @Override
    public void onClick(View view) {
        panel.openPieChart(params);
    }
}
