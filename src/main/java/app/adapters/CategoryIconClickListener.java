package app.adapters;

import android.view.View;

/**
 * A tap on an item's category icon asks the host for another category.
 */
public final class CategoryIconClickListener implements View.OnClickListener {
    public final RecognizedItemsAdapter adapter;
    public final int position;

    public CategoryIconClickListener(RecognizedItemsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onSelectCategory(position);
    }
}
