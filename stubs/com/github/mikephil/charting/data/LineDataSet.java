// Stand-in for MPAndroidChart (not served by the registries here): a line: its entries plus line, circle, fill and highlight settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mCircleRadius = 8f;
    private float mCircleHoleRadius = 4f;
    private int mCircleHoleColor = Color.WHITE;
    private List<Integer> mCircleColors = new ArrayList<>();
    private float mCubicIntensity = 0.2f;
    private boolean mDrawFilled;
    private int mFillColor = Color.rgb(140, 234, 255);
    private Drawable mFillDrawable;
    private int mFillAlpha = 85;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private float mHighlightLineWidth = 0.5f;
    private boolean mDrawVerticalHighlight = true;
    private boolean mDrawHorizontalHighlight = true;
    private IFillFormatter mFillFormatter = new DefaultFillFormatter();

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setLineWidth(float width) {
        // The width is kept as given, whereas MPAndroidChart clamps it to 0 to 10 and converts it
        // from dp to pixels.
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setCircleRadius(float radius) {
        // Any radius is kept as given, whereas MPAndroidChart converts it from dp and ignores
        // radii below 1.
        mCircleRadius = radius;
    }

    public void setCircleHoleRadius(float radius) {
        // Any hole radius is kept as given, whereas MPAndroidChart converts it from dp and ignores
        // values below 0.5.
        mCircleHoleRadius = radius;
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    public void setCircleColors(List<Integer> colors) {
        mCircleColors = colors;
    }

    public void setCubicIntensity(float intensity) {
        // MPAndroidChart clamps this to 0.05 to 1, but here any value is kept.
        mCubicIntensity = intensity;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    /** A fill colour replaces any fill drawable. */
    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = width;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        mDrawVerticalHighlight = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlight = enabled;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter == null ? new DefaultFillFormatter() : formatter;
    }

    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }
}
