package app.adapters;

import android.view.View;

/**
 * A tap on an item's price puts it in edit (focus).
 */
public final class ItemPriceClickListener implements View.OnClickListener {
    public final RecognizedItemsAdapter adapter;
    public final int position;

    public ItemPriceClickListener(RecognizedItemsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        view.requestFocus();
    }
}
