// Stand-in for MPAndroidChart (not served by the registries here): one legend item: a label and the colour of its form.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public int formColor;

    public LegendEntry() {
    }
}
