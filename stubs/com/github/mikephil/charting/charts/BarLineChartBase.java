// Stand-in for MPAndroidChart (not served by the registries here): a chart with an x axis and left/right y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final XAxis mXAxis = new XAxis();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected boolean mPinchZoomEnabled;
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mDrawGridBackground;
    protected int mMaxVisibleCount = 100;
    protected float mVisibleXRangeMaximum;
    protected float mLowestVisibleX = -Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** At most this x range is shown at once. */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMaximum = range;
        notifyDataSetChanged();
    }

    /** Scrolls so that the view starts at xValue. */
    public void moveViewToX(float xValue) {
        // The window moves at once here and is clamped to the data, whereas the library queues the
        // move as a viewport job that runs once the view has its size.
        mLowestVisibleX = xValue;
        notifyDataSetChanged();
        invalidate();
    }

    /**
     * Extra room on both ends of the x range: bars need half a bar width. A chart with such room
     * (a bar chart) also keeps 0 inside its y range, since its bars start there.
     */
    protected float xPadding() {
        return 0f;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        if (mData.getEntryCount() == 0) {
            return;
        }
        float pad = xPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        // Both y axes get the range of all data sets in this stub, unlike the library, which fits
        // each axis only to the data sets that depend on it.
        float yMin = xPadding() > 0f ? Math.min(0f, mData.getYMin()) : mData.getYMin();
        float yMax = xPadding() > 0f ? Math.max(0f, mData.getYMax()) : mData.getYMax();
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        float xMin = mXAxis.getAxisMinimum();
        float xRange = mXAxis.getAxisMaximum() - xMin;
        if (mVisibleXRangeMaximum > 0 && xRange > mVisibleXRangeMaximum) {
            float start = Math.max(xMin, Math.min(mLowestVisibleX, mXAxis.getAxisMaximum() - mVisibleXRangeMaximum));
            xMin = start;
            xRange = mVisibleXRangeMaximum;
        }
        prepare(mLeftAxisTransformer, mAxisLeft, xMin, xRange);
        prepare(mRightAxisTransformer, mAxisRight, xMin, xRange);
    }

    private static void prepare(Transformer t, YAxis axis, float xMin, float xRange) {
        t.prepareMatrixValuePx(xMin, xRange, axis.getAxisMaximum() - axis.getAxisMinimum(), axis.getAxisMinimum());
    }
}
