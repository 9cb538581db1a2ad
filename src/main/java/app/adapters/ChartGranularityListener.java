/*
 * Reacts to a change of checked chip by rebuilding the home chart's data at granularity 1, 2 or 3,
 * saving that choice, and restyling the line chart in the given view holder. Every figure comes
 * from owner.home and goes through ChartParamsBuilder.build into DTChartParms.
 * ChartStyler.setupLineChart then draws it with a fixed DTChartFormat. The listener keeps no state
 * between calls beyond its three constructor arguments.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTChartFormat;
import com.fentavo.expenless.TiposDatos.DTChartParms;

import app.chart.ChartStyler;
import app.chartdata.ChartParamsBuilder;

public final class ChartGranularityListener implements ChipGroup.OnCheckedChangeListener {
    /**
     * All three references are set once in the constructor; owner is only used to reach its home
     * object.
     */
    public final Context context;
    public final HomeAdapter.ChartViewHolder chartView;
    public final HomeAdapter owner;

    public ChartGranularityListener(HomeAdapter owner, Context context, HomeAdapter.ChartViewHolder chartView) {
        this.owner = owner;
        this.context = context;
        this.chartView = chartView;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        SharedPreferences pref = this.context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        DTChartParms dtChartParms;
        // Each branch builds the chart with a granularity number and stores that same number, so
        // the two values must stay in step when a case is added or changed.
        switch (checkedId) {
            case 2131362278:
                dtChartParms = ChartParamsBuilder.build(owner.home.getCuenta(), owner.home.getMonto7Dias(), owner.home.getMonto30Dias(), owner.home.getMovimientos7Dias(), owner.home.getMovimientos30Dias(), owner.home.getDtCuentaGraficos(), owner.home.getSaldoCuentas(), this.context, 2);
                editor.putInt("chartGranularidadDefault", 2);
                break;
            case 2131362280:
                dtChartParms = ChartParamsBuilder.build(owner.home.getCuenta(), owner.home.getMonto7Dias(), owner.home.getMonto30Dias(), owner.home.getMovimientos7Dias(), owner.home.getMovimientos30Dias(), owner.home.getDtCuentaGraficos(), owner.home.getSaldoCuentas(), this.context, 3);
                editor.putInt("chartGranularidadDefault", 3);
                break;
            // Any id not matched above, including an unexpected one, falls back to granularity 1.
            default:
                dtChartParms = ChartParamsBuilder.build(owner.home.getCuenta(), owner.home.getMonto7Dias(), owner.home.getMonto30Dias(), owner.home.getMovimientos7Dias(), owner.home.getMovimientos30Dias(), owner.home.getDtCuentaGraficos(), owner.home.getSaldoCuentas(), this.context, 1);
                editor.putInt("chartGranularidadDefault", 1);
        }
        // apply() writes in the background, so the chart is redrawn without waiting for the
        // preference to be saved.
        editor.apply();

        // The format is rebuilt with the same fixed resources on every change. The next call then
        // sets the line fill to the gray gradient drawable.
        DTChartFormat dtChartFormat = new DTChartFormat(R.drawable.chart_gradient_balance,R.color.light_green_700,R.color.solid_white, false);
        dtChartFormat.setLineChartFillColor(R.drawable.chart_gradient_gray);


        ChartStyler.setupLineChart(chartView.b, dtChartParms, this.context, dtChartFormat);
    }

}
