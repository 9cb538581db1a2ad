package com.fentavo.expenless.Auxiliares;

import V1.d_2;

import a2.b_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import c2.g_2;
import c2.i_2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarEntry;
import com.fentavo.expenless.R;

/**
 * Bar chart whose bars, bar shadows and highlights are drawn with rounded corners, radius taken
 * from the RoundedBarChart_radius attribute, default 0.
 */
public class RoundedBarChart extends BarChart {

    public RoundedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The styled attributes are recycled in finally, so they are released even when reading
        // the radius throws.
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
     * Each call builds and installs a new renderer; with radius 0 drawRoundRect draws plain
     * rectangles.
     */
    public void setRadius(int radius) {
        RoundedBarRenderer renderer = new RoundedBarRenderer(this, getAnimator(), getViewPortHandler());
        // bounds must be set before drawing, because the shadow loop writes into it.
        renderer.bounds = new RectF();
        renderer.cornerRadius = radius;
        setRenderer(renderer);
    }

    public final class RoundedBarRenderer extends b_2 {

        public int cornerRadius;

        public RoundedBarRenderer(W1.a_2 chart, Q1.a_2 animator, c2.j_2 viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        public RectF bounds;

        @Override
        public void k(Canvas c, X1.a_2 dataSet, int index) {
            BarLineChartBase chart = h;
            g_2 trans = chart.b(dataSet.J());
            c2.j_2 viewPortHandler = (c2.j_2) b;

            l.setColor(dataSet.h());
            l.setStrokeWidth(i_2.c(0f));

            // draw the behind values
            if (((W1.a_2) chart).c()) {
                k.setColor(dataSet.m0());

                final float barWidth = ((W1.a_2) chart).getBarData().j / 2f;
                // Math.ceil(n * 1) is n, so count is always the entry count, for example 12
                // entries give 12.
                final int count = Math.min((int)Math.ceil((float)(dataSet.z0()) * 1), dataSet.z0());

                for (int i = 0; i < count; i++) {
                    float x = ((BarEntry) dataSet.q(i)).d;
                    // Each shadow spans half the bar width either side of x, for example width 0.8
                    // at x = 3 gives 2.6 to 3.4 before transforming.
                    bounds.left = x - barWidth;
                    bounds.right = x + barWidth;
                    trans.j(bounds);
                    // A failing right-edge test only skips this bar, but a failing left-edge test
                    // ends the loop, so later entries are never drawn.
                    if (!viewPortHandler.e(bounds.right)) {
                        continue;
                    }
                    if (!viewPortHandler.f(bounds.left)) {
                        break;
                    }
                    // Shadows take their top and bottom from viewPortHandler.b, not from the entry
                    // value.
                    bounds.top = viewPortHandler.b.top;
                    bounds.bottom = viewPortHandler.b.bottom;
                    c.drawRoundRect(bounds, cornerRadius, cornerRadius, k);
                }
            }

            // initialize the buffer
            R1.a_2 buffer = j[index];
            chart.q(dataSet.J());
            buffer.c = false;
            buffer.d = ((W1.a_2) chart).getBarData().j;

            buffer.b(dataSet);
            // From here the buffer holds four coordinates per bar, in the order left, top, right,
            // bottom.
            trans.g(buffer.b);

            // With one colour the paint is set once; otherwise each bar uses index j / 4, for
            // example j = 8 is bar 2.
            final boolean isSingleColor = dataSet.A().size() == 1;

            if (isSingleColor) {
                d.setColor(dataSet.L());
            }

            for (int j = 0; j < buffer.b.length; j += 4) {

                // Same skip-or-stop order as the shadows, on the right edge (j + 2) and the left
                // edge (j).
                if (!viewPortHandler.e(buffer.b[j + 2])) {
                    continue;
                }

                if (!viewPortHandler.f(buffer.b[j])) {
                    break;
                }

                if (!isSingleColor) {
                    // Set the color for the currently drawn value.
                    d.setColor(dataSet.k0(j / 4));
                }

                c.drawRoundRect(
                        buffer.b[j],     // left
                        buffer.b[j + 1], // top
                        buffer.b[j + 2], // right
                        buffer.b[j + 3], // bottom
                        cornerRadius, cornerRadius,
                        d);
            }
        }

        //esto es para que sea redondo los bordes de la grafica de barras y no curve solo en las esquinas
        @Override
        public void e(Canvas c, d_2[] indices) {
            BarLineChartBase mChart = h;
            T1.a_2 barData = ((W1.a_2) mChart).getBarData();

            // An index is skipped when its data set is null, C0() is false, or i(entry, set)
            // fails.
            for (d_2 high : indices) {

                X1.a_2 set = barData.b(high.f);

                if (set == null || !set.C0()) {
                    continue;
                }

                BarEntry entry = set.Y(high.a, high.b);

                if (!i(entry, set)) {
                    continue;
                }

                g_2 trans = mChart.b(set.J());

                e.setColor(set.x0());
                e.setAlpha(set.q0());

                // Half the bar width is passed, as with the shadows; the rectangle in i is then
                // passed through n before it is filled.
                m(entry.d, entry.b, barData.j / 2f, trans);
                final RectF rectf = i;
                n(high, rectf);
                c.drawRoundRect(rectf, cornerRadius, cornerRadius, e);
            }
        }

    }

    /**
     * Same as the two-argument constructor; defStyle reaches only the superclass, and the
     * attribute lookup passes 0 for both default style arguments.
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
