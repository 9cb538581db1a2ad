/*
 * Bar chart view that draws its bars, shadows and highlights as rounded rectangles. Each
 * constructor reads the radius attribute in pixels, with 0 when it is absent, and calls setRadius.
 * setRadius puts a new RoundedBarRenderer in place of the chart's renderer. That renderer follows
 * the base bar renderer's drawing steps but draws every rectangle with drawRoundRect, using the
 * same corner radius on both axes. Every shadow is drawn through the renderer's bounds rectangle,
 * so setRadius has to create it before any draw happens.
 */
package com.fentavo.expenless.Auxiliares;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.fentavo.expenless.R;

public class RoundedBarChart extends BarChart {

    /**
     * Layout-inflation constructor. The attribute array is recycled in the finally block, so it is
     * released even if reading the dimension throws.
     */
    public RoundedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RoundedBarChart, 0, 0);

        try {
            int radius = styledAttributes.getDimensionPixelSize(
                    R.styleable.RoundedBarChart_radius, 0);
            setRadius(radius);
        } finally {
            styledAttributes.recycle();
        }
    }

    /**
     * Each call builds a fresh renderer instead of updating the current one, so the previous
     * renderer and its settings are dropped. bounds is assigned here because drawDataSet writes
     * shadow rectangles into it and would fail if it were null.
     */
    public void setRadius(int radius) {
        RoundedBarRenderer renderer = new RoundedBarRenderer(this, getAnimator(), getViewPortHandler());
        renderer.bounds = new RectF();
        renderer.cornerRadius = radius;
        setRenderer(renderer);
    }

    public final class RoundedBarRenderer extends BarChartRenderer {

        /**
         * Corner radius in pixels, used as both the x and y radius of every rounded rectangle. A
         * value of 0 gives square corners.
         */
        public int cornerRadius;

        public RoundedBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        /**
         * Scratch rectangle reused for every shadow bar, so no RectF is allocated per bar while
         * drawing.
         */
        public RectF bounds;

        @Override
        protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
            BarDataProvider chart = mChart;
            Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
            ViewPortHandler viewPortHandler = mViewPortHandler;

            mBarBorderPaint.setColor(dataSet.getBarBorderColor());
            mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(0f));

            // draw the behind values
            if (chart.isDrawBarShadowEnabled()) {
                mShadowPaint.setColor(dataSet.getBarShadowColor());

                // Half of the bar width in value units, so a bar width of 0.8 puts the shadow from
                // x-0.4 to x+0.4 before pixel conversion.
                final float barWidth = chart.getBarData().getBarWidth() / 2f;
                // This always equals the entry count, since ceil(n*1) is n and the min of n and n
                // is n; for 7 entries count is 7.
                final int count = Math.min((int)Math.ceil((float)(dataSet.getEntryCount()) * 1), dataSet.getEntryCount());

                for (int i = 0; i < count; i++) {
                    float x = ((BarEntry) dataSet.getEntryForIndex(i)).getX();
                    bounds.left = x - barWidth;
                    bounds.right = x + barWidth;
                    // Converts the rectangle from chart values to screen pixels in place. The left
                    // and right edges are then checked against the viewport.
                    trans.rectValueToPixel(bounds);
                    // A shadow whose right edge is left of the viewport is skipped. Once a shadow
                    // starts past the right edge the loop ends, because later entries are assumed
                    // to lie further right.
                    if (!viewPortHandler.isInBoundsLeft(bounds.right)) {
                        continue;
                    }
                    if (!viewPortHandler.isInBoundsRight(bounds.left)) {
                        break;
                    }
                    // Shadows take their top and bottom from the content rectangle, not from the
                    // entry value.
                    bounds.top = viewPortHandler.getContentRect().top;
                    bounds.bottom = viewPortHandler.getContentRect().bottom;
                    c.drawRoundRect(bounds, cornerRadius, cornerRadius, mShadowPaint);
                }
            }

            // initialize the buffer
            BarBuffer buffer = mBarBuffers[index];
            // Animation phases scale the bar extents, so partly animated charts draw shorter or
            // fewer bars.
            buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
            buffer.setInverted(chart.isInverted(dataSet.getAxisDependency()));
            buffer.setBarWidth(chart.getBarData().getBarWidth());

            // The buffer holds four floats per bar in the order left, top, right, bottom, still in
            // value units until the next line converts them to pixels.
            buffer.feed(dataSet);
            trans.pointValuesToPixel(buffer.buffer);

            // With one color the paint is set once; with more, it is set again for each bar inside
            // the loop.
            final boolean isSingleColor = dataSet.getColors().size() == 1;

            if (isSingleColor) {
                mRenderPaint.setColor(dataSet.getColor());
            }

            // Steps four floats at a time, so j/4 is the bar's entry index: j = 8 is the third bar
            // and takes color index 2.
            for (int j = 0; j < buffer.buffer.length; j += 4) {

                if (!viewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                    continue;
                }

                // The first bar whose left edge is past the viewport's right edge ends the loop,
                // not just that bar.
                if (!viewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    break;
                }

                if (!isSingleColor) {
                    // Set the color for the currently drawn value.
                    mRenderPaint.setColor(dataSet.getColor(j / 4));
                }

                c.drawRoundRect(
                        buffer.buffer[j],     // left
                        buffer.buffer[j + 1], // top
                        buffer.buffer[j + 2], // right
                        buffer.buffer[j + 3], // bottom
                        cornerRadius, cornerRadius,
                        mRenderPaint);
            }
        }

        //esto es para que sea redondo los bordes de la grafica de barras y no curve solo en las esquinas
        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            // Draws one rounded rectangle for each highlight, using the data set's highlight color
            // and alpha.
            BarData barData = mChart.getBarData();

            // An index is skipped when its data set is null, highlighting is off, or the entry is
            // outside the visible x range.
            for (Highlight high : indices) {

                IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());

                if (set == null || !set.isHighlightEnabled()) {
                    continue;
                }

                // Looks up the entry by both x and y, so the highlight resolves to the exact entry
                // that was picked.
                BarEntry entry = (BarEntry) set.getEntryForXValue(high.getX(), high.getY());

                if (!isInBoundsX(entry, set)) {
                    continue;
                }

                Transformer trans = mChart.getTransformer(set.getAxisDependency());

                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setAlpha(set.getHighLightAlpha());

                // Half the bar width is passed, as with the shadows; the bar rectangle is then
                // passed through setHighlightDrawPos before it is filled.
                prepareBarHighlight(entry.getX(), entry.getY(), barData.getBarWidth() / 2f, trans);
                final RectF rectf = mBarRect;
                // Records the highlight rectangle's position on the Highlight object, then fills
                // the same rectangle with rounded corners.
                setHighlightDrawPos(high, rectf);
                c.drawRoundRect(rectf, cornerRadius, cornerRadius, mHighlightPaint);
            }
        }

    }

    /**
     * Same attribute handling as the two-argument constructor. defStyle goes only to the
     * superclass; the radius lookup uses 0 for the default style arguments.
     */
    public RoundedBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RoundedBarChart, 0, 0);

        try {
            int radius = styledAttributes.getDimensionPixelSize(
                    R.styleable.RoundedBarChart_radius, 0);
            setRadius(radius);
        } finally {
            styledAttributes.recycle();
        }
    }
}
