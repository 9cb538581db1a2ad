// Stand-in for MPAndroidChart (not served by the registries here): maps data values (x, y) to pixels of the content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Maps values linearly onto the content rectangle. Unlike MPAndroidChart, it has no matrices, so
 * zoom and pan never shift the pixels.
 */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    private float px(float x) {
        RectF r = viewPortHandler.getContentRect();
        return r.left + (x - xMin) / xRange * r.width();
    }

    private float py(float y) {
        RectF r = viewPortHandler.getContentRect();
        return r.bottom - (y - yMin) / yRange * r.height();
    }

    /** Converts x/y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = px(pts[i]);
            pts[i + 1] = py(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float left = px(r.left);
        float right = px(r.right);
        float top = py(r.top);
        float bottom = py(r.bottom);
        r.set(left, Math.min(top, bottom), right, Math.max(top, bottom));
    }
}
