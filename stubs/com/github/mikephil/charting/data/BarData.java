// Stand-in for MPAndroidChart (not served by the registries here): the bar series of a bar chart and the bar width (in x units).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Places the bars of every set side by side from fromX on: each group takes the width of the
     * bars plus barSpace per set and groupSpace once.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        if (setCount <= 1) {
            return;
        }
        int maxEntries = 0;
        for (IBarDataSet set : mDataSets) {
            maxEntries = Math.max(maxEntries, set.getEntryCount());
        }
        float groupWidth = setCount * (mBarWidth + barSpace) + groupSpace;
        for (int i = 0; i < maxEntries; i++) {
            float x = fromX + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f + mBarWidth / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x);
                }
                x += mBarWidth / 2f + barSpace / 2f;
            }
            fromX += groupWidth;
        }
        notifyDataChanged();
    }
}
