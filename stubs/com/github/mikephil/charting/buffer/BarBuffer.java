// Stand-in for MPAndroidChart (not served by the registries here): the bar rectangles of one data set as left, top, right, bottom values.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer;
    protected boolean mInverted;
    protected float mBarWidth = 1f;
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    /** Fills the buffer from the set: one rectangle (4 values) per entry, between 0 and y. */
    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        if (buffer.length != count * 4) {
            buffer = new float[count * 4];
        }
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY() * phaseY;
            float top = y >= 0 ? y : 0f;
            float bottom = y <= 0 ? y : 0f;
            if (mInverted) {
                float t = top;
                top = bottom;
                bottom = t;
            }
            buffer[i * 4] = e.getX() - half;
            buffer[i * 4 + 1] = top;
            buffer[i * 4 + 2] = e.getX() + half;
            buffer[i * 4 + 3] = bottom;
        }
    }
}
