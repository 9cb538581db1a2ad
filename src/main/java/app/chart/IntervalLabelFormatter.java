/*
 * Maps line chart x positions to label strings from the parameters; in interleaved mode even
 * positions are blanked, and positions outside the label list show "0".
 */
package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.fentavo.expenless.TiposDatos.DTChartParms;

public final class IntervalLabelFormatter extends ValueFormatter {
    public final DTChartParms parms;

    public IntervalLabelFormatter(DTChartParms parms) {
        this.parms = parms;
    }


    @Override
    public String getFormattedValue(float value) {
        int position = (int) value;
        if (position < parms.getLabels().size() && position > -1) {
            // when labels are interleaved, only odd positions show text
            if (parms.isMostrarIntercalado()) {
                // For example, positions 0, 1 and 2 show "", label 1 and "", so only every second
                // label is drawn.
                if (position % 2 == 0) {
                    return "";
                } else {
                    return parms.getLabels().get(position);
                }
            } else {
                return parms.getLabels().get(position);
            }

        } else {
            return "0";
        }
    }
}
