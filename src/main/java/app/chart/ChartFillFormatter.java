package app.chart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * IFillFormatter for LineDataSet that returns the chart's left-axis minimum
 * as the fill boundary. When built around an Intent instead of a chart,
 * it can open a Uri with that Intent.
 */
public final class ChartFillFormatter implements IFillFormatter {

    /**
     * Holds either a LineChart or an Intent. a() and openUri each cast it, so calling the one that
     * doesn't match throws ClassCastException.
     */
    public final Object target;

    public ChartFillFormatter(Object target) {
        this.target = target;
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return ((LineChart) target).getAxisLeft().getAxisMinimum();
    }

    public void openUri(Context context, Uri uri) {
        Intent intent = (Intent) target;
        intent.setData(uri);
        ContextCompat.startActivity(context, intent, null);
    }
}
