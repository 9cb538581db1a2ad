package app.adapters;

import android.view.View;

/**
 * The remove button drops the item (the host removes it from the shared list).
 */
public final class RemoveButtonClickListener implements View.OnClickListener {
    public final RecognizedItemsAdapter adapter;
    public final int position;

    public RemoveButtonClickListener(RecognizedItemsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onRemoveItem(position);
        adapter.notifyDataSetChanged();
    }
}
