package app.adapters;

import android.content.Context;

import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.TiposDatos.DTParams;

import java.util.ArrayList;

/**
 * Pie chart card chips: stores the chosen category type (first chip 1 = expenses, second 3 =
 * income) under chartPieChartDefault and rebinds the card, which rebuilds the pie with it.
 */
public final class PieCheckListener implements ChipGroup.OnCheckedChangeListener {
    public final DashboardAdapter panel;
    public final DTParams params;
    public final ArrayList movimientos;
    public final DashboardAdapter.PieChartViewHolder holder;

    public PieCheckListener(DashboardAdapter panel, DTParams params, ArrayList movimientos, DashboardAdapter.PieChartViewHolder holder) {
        this.panel = panel;
        this.params = params;
        this.movimientos = movimientos;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        int style = checkedId == holder.chipSecond.getId() ? 3 : 1;
        panel.context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit().putInt("chartPieChartDefault", style).apply();
        panel.notifyItemChanged(holder.getAdapterPosition());
    }
}
