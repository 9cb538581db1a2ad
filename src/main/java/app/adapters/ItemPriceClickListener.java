package app.adapters;

import android.view.View;

/**
 * Focuses the item's price field for editing.
 */
public final class ItemPriceClickListener implements View.OnClickListener {

    public final RecognizedItemsAdapter adapter;

    public final int position;

    public ItemPriceClickListener(RecognizedItemsAdapter recognizedItemsAdapter, int position) {
        this.adapter = recognizedItemsAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        view.requestFocus();
    }
}
