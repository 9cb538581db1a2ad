// Stand-in for MPAndroidChart (not served by the registries here): turns a value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
