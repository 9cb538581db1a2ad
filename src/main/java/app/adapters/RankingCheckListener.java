package app.adapters;

import android.content.Context;

import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.TiposDatos.DTParams;

/**
 * Ranking card chips: stores the chosen category type (first chip 1 = expenses, second 3 =
 * income) under chartRankingChartDefault and rebinds the card, which rebuilds the ranking.
 */
public final class RankingCheckListener implements ChipGroup.OnCheckedChangeListener {
    public final DashboardAdapter panel;
    public final DashboardAdapter.RankingViewHolder holder;
    public final DTParams params;

    public RankingCheckListener(DashboardAdapter panel, DashboardAdapter.RankingViewHolder holder, DTParams params) {
        this.panel = panel;
        this.holder = holder;
        this.params = params;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        int style = checkedId == holder.chipSecond.getId() ? 3 : 1;
        panel.context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit().putInt("chartRankingChartDefault", style).apply();
        panel.notifyItemChanged(holder.getAdapterPosition());
    }
}
