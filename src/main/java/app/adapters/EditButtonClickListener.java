package app.adapters;

import android.view.View;

/**
 * Hands the item at the bound position to the host as accepted.
 */
public final class EditButtonClickListener implements View.OnClickListener {

    public final RecognizedItemsAdapter adapter;

    public final int position;

    public EditButtonClickListener(RecognizedItemsAdapter recognizedItemsAdapter, int position) {
        this.adapter = recognizedItemsAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.listener.onItemAccepted(this.adapter.items.get(this.position));
    }
}
