package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * ValueFormatter for axis labels — shows abbreviated value with no decimal/currency.
 */
public final class AbbreviatedAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // Uses the same rounding as abbreviate: 999 shows "999", 1499 "1k".
        return ChartStyler.abbreviate(value);
    }
}
