/*
 * Axis value formatter that truncates the axis value to an int and returns the array element at
 * that index.
 */
package com.fentavo.expenless.Auxiliares.ChartAuxliars;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class FormatearEjeChart extends ValueFormatter {

    private final String[] valores;

    public FormatearEjeChart(String[] valores) {
        this.valores = valores;
    }

    @Override
    public String getFormattedValue(float value) {
        return valores[(int) value];
    }
}
