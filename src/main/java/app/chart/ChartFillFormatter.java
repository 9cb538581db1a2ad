package app.chart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.mikephil.charting.charts.LineChart;

/**
 * IFillFormatter for LineDataSet that returns the chart's left-axis minimum
 * as the fill boundary. When built around an Intent instead of a chart,
 * it can open a Uri with that Intent.
 */
public final class ChartFillFormatter implements U1.c_2 {

    /**
     * Holds either a LineChart or an Intent. a() and openUri each cast it, so calling the one that
     * doesn't match throws ClassCastException.
     */
    public final Object target;

    public ChartFillFormatter(Object target) {
        this.target = target;
    }

    @Override
    public float a(X1.f_2 dataSet, W1.g_2 dataProvider) {
        return ((LineChart) target).getAxisLeft().A;
    }

    public void openUri(Context context, Uri uri) {
        Intent intent = (Intent) target;
        intent.setData(uri);
        D.b_2.startActivity(context, intent, null);
    }
}
