package app.adapters;

import android.view.View;

/**
 * The edit button accepts the item: the host opens the movement editor filled from it.
 */
public final class EditButtonClickListener implements View.OnClickListener {
    public final RecognizedItemsAdapter adapter;
    public final int position;

    public EditButtonClickListener(RecognizedItemsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemAccepted(adapter.items.get(position));
    }
}
