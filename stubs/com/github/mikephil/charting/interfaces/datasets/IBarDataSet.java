// Stand-in for MPAndroidChart (not served by the registries here): a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    int getBarShadowColor();

    int getBarBorderColor();

    float getBarBorderWidth();

    int getHighLightColor();

    int getHighLightAlpha();
}
