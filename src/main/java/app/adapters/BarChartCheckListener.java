package app.adapters;

import android.content.Context;

import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.TiposDatos.DTParams;

/**
 * Bar chart card chips: stores the chosen style (first chip 1, second 2, third 3) under
 * chartDashboardDefault and rebinds the card, which redraws the chart with it.
 */
public final class BarChartCheckListener implements ChipGroup.OnCheckedChangeListener {
    public final DashboardAdapter panel;
    public final DTParams params;
    public final DashboardAdapter.BarChartViewHolder holder;

    public BarChartCheckListener(DashboardAdapter panel, DTParams params, DashboardAdapter.BarChartViewHolder holder) {
        this.panel = panel;
        this.params = params;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        int style = checkedId == holder.chipSecond.getId() ? 2 : checkedId == holder.chipThird.getId() ? 3 : 1;
        panel.context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit().putInt("chartDashboardDefault", style).apply();
        panel.notifyItemChanged(holder.getAdapterPosition());
    }
}
