// Stand-in for MPAndroidChart (not served by the registries here): draws each line data set as a polyline, filled below when asked.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each data set with one Paint: an optional fill down to the fill formatter's line, then the
 * polyline stroke. Unlike MPAndroidChart, it draws no circles, values or cubic or stepped lines.
 */
public class LineChartRenderer extends DataRenderer {
    private final LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float[] pts = new float[n * 2];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                pts[i * 2] = e.getX();
                pts[i * 2 + 1] = e.getY();
            }
            trans.pointValuesToPixel(pts);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 2; i < pts.length; i += 2) {
                line.lineTo(pts[i], pts[i + 1]);
            }
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawFilledEnabled()) {
                LineDataSet lineSet = (LineDataSet) set;
                float[] base = {0f, lineSet.getFillFormatter().getFillLinePosition(set, mChart)};
                trans.pointValuesToPixel(base);
                Path fill = new Path(line);
                fill.lineTo(pts[pts.length - 2], base[1]);
                fill.lineTo(pts[0], base[1]);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(lineSet.getFillColor());
                mRenderPaint.setAlpha(lineSet.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(line, mRenderPaint);
        }
    }

    /**
     * MPAndroidChart draws highlight lines at the highlighted entries here; this stub's empty body
     * draws nothing.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
