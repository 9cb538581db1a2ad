package app.chart;

/**
 * ValueFormatter for axis labels — shows abbreviated value with no decimal/currency.
 */
public final class AbbreviatedAxisFormatter extends U1.d_2 {
    @Override
    public String a(float value) {
        // Uses the same rounding as abbreviate: 999 shows "999", 1499 "1k".
        return ChartStyler.abbreviate(value);
    }
}
