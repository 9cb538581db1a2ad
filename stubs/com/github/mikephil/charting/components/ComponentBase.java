// Stand-in for MPAndroidChart (not served by the registries here): settings shared by axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setXOffset(float offset) {
        mXOffset = offset;
    }

    public void setYOffset(float offset) {
        mYOffset = offset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** Text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        mTextSize = Math.max(6f, Math.min(size, 24f));
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
