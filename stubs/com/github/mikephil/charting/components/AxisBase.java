// Stand-in for MPAndroidChart (not served by the registries here): axis settings: labels, grid, range and label formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected int mAxisLineColor = Color.GRAY;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels;
    protected float[] mGridDash;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    public float mAxisMinimum;
    public float mAxisMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /**
     * Gives null when no formatter was set, unlike the library, which falls back to a default
     * number formatter.
     */
    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /** Number of labels, kept between 2 and 25. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(count, 25));
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Fits the range to the data unless a bound was set by hand. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = dataMax;
        }
        if (mAxisMaximum == mAxisMinimum) {
            mAxisMaximum += 1f;
            mAxisMinimum -= 1f;
        }
    }
}
