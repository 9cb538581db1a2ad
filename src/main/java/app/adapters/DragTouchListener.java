/*
 * Starts dragging an account row when its handle is pressed. On ACTION_DOWN it enables dragging in
 * the host activity's touch callback and asks its ItemTouchHelper to drag this holder.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityCuenta;

public final class DragTouchListener implements View.OnTouchListener {
    public final AccountListAdapter adapter;
    public final AccountListAdapter.AccountViewHolder holder;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ActivityCuenta callbackActivity = adapter.callbackActivity;
            callbackActivity.touchCallback.dragEnabled = true;
            callbackActivity.itemTouchHelper.startDrag(holder);
        }
        // Returning false leaves the event unconsumed.
        return false;
    }

    public DragTouchListener(AccountListAdapter listAdapter, AccountListAdapter.AccountViewHolder viewHolder) {
        adapter = listAdapter;
        holder = viewHolder;
    }
}
