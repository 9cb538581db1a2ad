// Stand-in for MPAndroidChart (not served by the registries here): a y axis (left or right).
package com.github.mikephil.charting.components;

/**
 * A left or right y axis whose calculate adds headroom only above the data, unlike the library's,
 * which also lowers the minimum by a bottom space.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;
    private boolean mInverted;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** Space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public boolean isInverted() {
        return mInverted;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        if (!mCustomAxisMax) {
            mAxisMaximum += (mAxisMaximum - mAxisMinimum) * mSpacePercentTop / 100f;
        }
    }
}
