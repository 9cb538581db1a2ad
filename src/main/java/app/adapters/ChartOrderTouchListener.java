/*
 * Starts a drag of its row through the activity's ItemTouchHelper as soon as a finger goes down on
 * the view it is attached to.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityOrderCharts;

public final class ChartOrderTouchListener implements View.OnTouchListener {

    public final ChartOrderAdapter mAdapter;

    public final ChartOrderAdapter.ChartViewHolder mChartViewHolder;

    public ChartOrderTouchListener(ChartOrderAdapter adapter, ChartOrderAdapter.ChartViewHolder viewHolder) {
        mAdapter = adapter;
        mChartViewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Únicamente activar el arrastre manual del ítem con el evento MotionEvent.ACTION_DOWN
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ActivityOrderCharts orderChartsActivity = mAdapter.listener;
            orderChartsActivity.itemTouchHelper.startDrag(mChartViewHolder);
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs after the drag begins.
        return false;
    }
}
