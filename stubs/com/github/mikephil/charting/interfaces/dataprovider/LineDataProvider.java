// Stand-in for MPAndroidChart (not served by the registries here): the chart side a line fill formatter may ask.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
