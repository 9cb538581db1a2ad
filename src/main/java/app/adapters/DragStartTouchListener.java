/*
 * Asks the adapter's DragStartCallback to start dragging its row when a finger goes down on the
 * row view.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

public final class DragStartTouchListener implements View.OnTouchListener {

    public final RecognizedItemAdapter mAdapter;

    public final RecognizedItemAdapter.RecognizedItemViewHolder mItemViewHolder;

    public DragStartTouchListener(RecognizedItemAdapter adapter, RecognizedItemAdapter.RecognizedItemViewHolder viewHolder) {
        mAdapter = adapter;
        mItemViewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Únicamente activar el arrastre manual del ítem con el evento MotionEvent.ACTION_DOWN
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The callback is stored on the adapter as an Object and cast here; it is the one
            // passed to the RecognizedItemAdapter constructor.
            RecognizedItemAdapter.DragStartCallback callback = (RecognizedItemAdapter.DragStartCallback)mAdapter.callback;
            callback.onStartDrag(mItemViewHolder);
        }
        return false;
    }
}
