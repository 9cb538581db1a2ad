// Stand-in for MPAndroidChart (not served by the registries here): a series of bars with shadow, border and highlight colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * A series of bars without the stacked-bar handling, such as stack size and stack labels, that
 * MPAndroidChart's BarDataSet has.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mBarBorderColor = Color.BLACK;
    private float mBarBorderWidth;
    private int mHighLightColor = Color.BLACK;
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    public void setBarShadowColor(int color) {
        mBarShadowColor = color;
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    public void setBarBorderColor(int color) {
        mBarBorderColor = color;
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }
}
