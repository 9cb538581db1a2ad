package app.adapters;

import android.view.View;

/**
 * A tap on an item's name puts it in edit (focus).
 */
public final class ItemNameClickListener implements View.OnClickListener {
    public final RecognizedItemsAdapter adapter;
    public final int position;

    public ItemNameClickListener(RecognizedItemsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        view.requestFocus();
    }
}
