/*
 * Turns the touch gestures of a RecyclerView into adapter calls. ItemTouchHelper asks
 * getMovementFlags which directions are allowed, calls onMove for each step of a drag and onSwiped
 * once a swipe ends, and reports the start and end of a gesture through onSelectedChanged and
 * clearView. The adapter must change its own data for each move and swipe it receives.
 */
package com.fentavo.expenless.Auxiliares;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Interfaces.ItemTouchHelperAdapter;
import com.fentavo.expenless.Interfaces.ItemTouchHelperViewHolder;

/**
 * Passes a list's drags (long press, up and down) and swipes (sideways) to its adapter, and tells
 * the row when it is picked up and dropped.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // START and END follow the layout direction, so a swipe either way dismisses the row in
        // both left-to-right and right-to-left layouts.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move is done, so the adapter must already have
        // moved the item and notified the list.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than idle means a drag or swipe has just begun; the row is told only if
        // it implements the interface.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The parent first resets the row's drag translation and elevation; the row is then told
        // the gesture has ended.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
