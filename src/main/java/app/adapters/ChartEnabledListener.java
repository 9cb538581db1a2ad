/*
 * Saves a chart's switch state to the "MisFinanzasPref" preferences under "ChartEnabled" plus the
 * chart id of the row, for example "ChartEnabled4" for chart id 4.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.fentavo.expenless.TiposDatos.DTParams;

public final class ChartEnabledListener implements CompoundButton.OnCheckedChangeListener {

    public final ChartOrderAdapter mAdapter;

    public final ChartOrderAdapter.ChartViewHolder mChartViewHolder;

    public ChartEnabledListener(ChartOrderAdapter adapter, ChartOrderAdapter.ChartViewHolder viewHolder) {
        mAdapter = adapter;
        mChartViewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        SharedPreferences.Editor editor = this.mAdapter.activity.getSharedPreferences(
                "MisFinanzasPref",
                Context.MODE_PRIVATE
        ).edit();
        // The position is read when the switch changes, so after a drag the key follows the chart
        // now shown in that row.
        Object identifier = mAdapter.chartParams.get(mChartViewHolder.getBindingAdapterPosition());
        String key = "ChartEnabled" + ((DTParams) identifier).getChartId();
        editor.putBoolean(key, isChecked);
        editor.apply();
    }
}
