package app.adapters;

import android.view.View;

/**
 * A tap on an item's category colour asks the host for another category.
 */
public final class CategoryCardClickListener implements View.OnClickListener {
    public final RecognizedItemsAdapter adapter;
    public final int position;

    public CategoryCardClickListener(RecognizedItemsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onSelectCategory(position);
    }
}
