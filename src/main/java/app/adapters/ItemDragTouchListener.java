/*
 * Asks the adapter's ItemDragCallback to start dragging its row when a finger goes down on the row
 * view.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

public final class ItemDragTouchListener implements View.OnTouchListener {

    public final ItemEditAdapter mAdapter;

    public final ItemEditAdapter.ItemEditViewHolder mItemViewHolder;

    public ItemDragTouchListener(ItemEditAdapter adapter, ItemEditAdapter.ItemEditViewHolder viewHolder) {
        mAdapter = adapter;
        mItemViewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Únicamente activar el arrastre manual del ítem con el evento MotionEvent.ACTION_DOWN
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Cast from the Object field that holds the callback given to the ItemEditAdapter
            // constructor.
            ItemEditAdapter.ItemDragCallback callback = (ItemEditAdapter.ItemDragCallback)mAdapter.callback;
            callback.onStartDrag(mItemViewHolder);
        }
        // Returning false lets the row's other touch handling see the event too.
        return false;
    }
}
