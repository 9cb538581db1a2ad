// Stand-in for MPAndroidChart (not served by the registries here): the chart side a bar renderer asks.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarDataProvider {
    BarData getBarData();

    boolean isDrawBarShadowEnabled();

    Transformer getTransformer(YAxis.AxisDependency axis);

    boolean isInverted(YAxis.AxisDependency axis);
}
