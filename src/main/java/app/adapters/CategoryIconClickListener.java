package app.adapters;

import android.view.View;

/**
 * Asks the host to pick a subcategory for the item at the bound position.
 */
public final class CategoryIconClickListener implements View.OnClickListener {

    public final RecognizedItemsAdapter adapter;

    public final int position;

    public CategoryIconClickListener(RecognizedItemsAdapter recognizedItemsAdapter, int position) {
        this.adapter = recognizedItemsAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.listener.onSelectCategory(this.position);
    }
}
