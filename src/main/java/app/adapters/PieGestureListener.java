/*
 * Turns the chart library's gesture callbacks into one action: a single tap on the dashboard's pie
 * asks the adapter to open the pie chart screen with the params captured at construction, and
 * every other gesture is ignored.
 */
package app.adapters;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.fentavo.expenless.TiposDatos.DTParams;

/**
 * A single tap on the pie chart opens the pie chart screen; other gestures do nothing.
 */
public final class PieGestureListener implements OnChartGestureListener {
    public final DashboardAdapter panel;
    public final DTParams params;

    public PieGestureListener(DashboardAdapter panel, DTParams params) {
        this.panel = panel;
        this.params = params;
    }

    /**
     * Because params is final, the screen opens with the parameters this listener was built with,
     * not any the card is given later.
     */
    @Override
    public void onChartSingleTapped(MotionEvent me) {
        panel.openPieChart(params);
    }

    /**
     * The empty overrides below exist only because the interface declares them.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }
}
