// Stand-in for MPAndroidChart (not served by the registries here): fills down to zero, or to the data's own bound when it lies wholly above or below zero.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class DefaultFillFormatter implements IFillFormatter {
    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        if (dataSet.getYMin() > 0) {
            return dataSet.getYMin();
        }
        if (dataSet.getYMax() < 0) {
            return dataSet.getYMax();
        }
        return 0f;
    }
}
