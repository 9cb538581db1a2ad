package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * ValueFormatter for the line chart's left axis — shows abbreviated value with no decimal/currency.
 */
public final class AbbreviatedValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // Rounds to whole units, so 1500 shows "2k".
        return ChartStyler.abbreviate(value);
    }
}
