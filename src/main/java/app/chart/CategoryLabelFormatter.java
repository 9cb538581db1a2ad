/*
 * Maps bar chart x positions to label strings from the chart parameters, truncating the float to
 * an index and returning an empty string past the last label.
 */
package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.fentavo.expenless.TiposDatos.DTChartParms;

/**
 * X-axis label formatter for bar chart category/type labels.
 */
public final class CategoryLabelFormatter extends ValueFormatter {
    public final DTChartParms parms;

    public CategoryLabelFormatter(DTChartParms parms) {
        this.parms = parms;
    }

    @Override
    public String getFormattedValue(float value) {
        int position = (int) value;
        return position < parms.getLabels().size() ? parms.getLabels().get(position) : "";
    }
}
