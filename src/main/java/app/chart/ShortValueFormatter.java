/*
 * Formats bar values with one decimal rounded away from zero plus an "m" or "k" suffix, e.g. 1234
 * gives "1.3k" and 999 gives "999.0".
 */
package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class ShortValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {

        DecimalFormat format = new DecimalFormat("0.0");
        format.setRoundingMode(RoundingMode.UP);

        // Exactly 1000000 fails this strict test and becomes "1000.0k".
        if ((Math.abs(value) / 1000000) > 1) {
            float millions = (value / 1000000);
            Math.round(millions);
            return format.format(millions) + "m";
        } else if ((Math.abs(value) / 1000 / 1) >= 1) {
            float thousands = (value / 1000);
            Math.round(thousands);
            return format.format(thousands) + "k";
        } else {
            return format.format(value);
        }
    }
}
