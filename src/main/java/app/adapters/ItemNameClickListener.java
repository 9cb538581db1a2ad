package app.adapters;

import android.view.View;

/**
 * Focuses the item's name field for editing.
 */
public final class ItemNameClickListener implements View.OnClickListener {

    public final RecognizedItemsAdapter adapter;

    public final int position;

    public ItemNameClickListener(RecognizedItemsAdapter recognizedItemsAdapter, int position) {
        this.adapter = recognizedItemsAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        view.requestFocus();
    }
}
