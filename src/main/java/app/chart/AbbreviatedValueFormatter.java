package app.chart;

/**
 * ValueFormatter for the line chart's left axis — shows abbreviated value with no decimal/currency.
 */
public final class AbbreviatedValueFormatter extends U1.d_2 {
    @Override
    public String a(float value) {
        // Rounds to whole units, so 1500 shows "2k".
        return ChartStyler.abbreviate(value);
    }
}
