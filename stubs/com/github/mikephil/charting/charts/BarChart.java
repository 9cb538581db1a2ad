// Stand-in for MPAndroidChart (not served by the registries here): a bar chart (bars drawn by its BarChartRenderer).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float xPadding() {
        // Bars always get half a bar width of room at each end in this stub, while the library
        // adds that room only after setFitBars(true) and otherwise fits the x axis to the raw x
        // range.
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mRenderer instanceof BarChartRenderer) {
            ((BarChartRenderer) mRenderer).initBuffers();
        }
    }
}
