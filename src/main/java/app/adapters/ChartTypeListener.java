/*
 * Reacts to a chip selection in a line-chart card by mapping the checked chip to chart style 1, 2
 * or 3. It rebuilds the chart data through ChartParamsBuilder with that style, saves the style
 * under chartLineChartDefault in shared preferences, and restyles the holder's chart through
 * ChartStyler. The items, parameters, chart key and holder given to the constructor are reused
 * unchanged on every selection. When the rebuilt data has no entries, the chart is hidden and the
 * holder's empty text is shown instead.
 */
package app.adapters;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTChartFormat;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTParams;

import app.chartdata.ChartParamsBuilder;

import app.chart.ChartStyler;

import java.util.ArrayList;

public final class ChartTypeListener implements ChipGroup.OnCheckedChangeListener {
    public final ArrayList items;
    public final String chartKey;
    public final DashboardAdapter.LineChartViewHolder holder;
    public final DTParams params;
    public final DashboardAdapter chartPanel;

    public ChartTypeListener(DashboardAdapter chartPanel, ArrayList items, DTParams params, String chartKey, DashboardAdapter.LineChartViewHolder holder) {
        this.chartPanel = chartPanel;
        this.items = items;
        this.params = params;
        this.chartKey = chartKey;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        DTChartParms linechart_data;
        // Opens the preferences file MisFinanzasPref in mode 0 (private); the edit collects the
        // style choice and is applied once, after the switch.
        SharedPreferences.Editor editor = chartPanel.context.getSharedPreferences("MisFinanzasPref", 0).edit();
        int chart_drawable;
        int chart_color;
        int chart_positive_color;
        int chart_fill_color;

        // Each branch sets the same things: the built data, the saved style number and the four
        // ids given to the chart format. In every branch the style number passed to the builder
        // matches the one stored.
        switch (checkedId) {
            case R.id.chipLineChart:
                linechart_data = ChartParamsBuilder.buildLineChartParams(items, params, chartKey, chartPanel.context, 1);
                editor.putInt("chartLineChartDefault", 1);
                chart_drawable = 2131231073;
                chart_color = 2131099746;
                chart_positive_color = 2131099749;
                chart_fill_color = 2131231070;
                break;

            case R.id.chipAreaChart:
                linechart_data = ChartParamsBuilder.buildLineChartParams(items, params, chartKey, chartPanel.context, 2);
                editor.putInt("chartLineChartDefault", 2);
                chart_drawable = 2131231079;
                chart_color = 2131099743;
                chart_positive_color = 2131099745;
                chart_fill_color = 2131231069;
                break;

            case R.id.chipBarChart:
                linechart_data = ChartParamsBuilder.buildLineChartParams(items, params, chartKey, chartPanel.context, 3);
                editor.putInt("chartLineChartDefault", 3);
                chart_drawable = 2131231075;
                chart_color = 2131099750;
                chart_positive_color = 2131099753;
                chart_fill_color = 2131231071;
                break;
            // Any id not matched above falls back to style 1, with exactly the same values as
            // chipLineChart.
            default:
                linechart_data = ChartParamsBuilder.buildLineChartParams(items, params, chartKey, chartPanel.context, 1);
                editor.putInt("chartLineChartDefault", 1);
                chart_drawable = 2131231073;
                chart_color = 2131099746;
                chart_positive_color = 2131099749;
                chart_fill_color = 2131231070;
                break;
        }

        // apply writes asynchronously, so the saved default is updated without blocking the
        // selection handler.
        editor.apply();
        // The false flag and the fill color complete the format that ChartStyler applies; only the
        // chosen branch decides these ids.
        DTChartFormat chart_format = new DTChartFormat(chart_drawable, chart_color, chart_positive_color, false);
        chart_format.setLineChartFillColor(chart_fill_color);

        // Both visibilities are set on each path, so a card that switches from empty to filled, or
        // back, never shows the chart and the empty text together.
        if (linechart_data.getEntries().size() != 0) {
            ChartStyler.setupLineChart(holder.lineChart, linechart_data, chartPanel.context, chart_format);
            holder.emptyText.setVisibility(View.GONE);
            holder.lineChart.setVisibility(View.VISIBLE);
        } else {
            holder.emptyText.setVisibility(View.VISIBLE);
            holder.lineChart.setVisibility(View.GONE);
        }
    }
}
