/*
 * Focus handler for a recognized item's name field: when focus leaves, the typed text is saved in
 * the adapter's itemNames cache, in the item at that position and reported to the host listener.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

/**
 * Leaving an item's name stores the typed name (cache, item and host).
 */
public final class ItemNameFocusListener implements View.OnFocusChangeListener {
    public final RecognizedItemsAdapter adapter;
    public final int position;

    public ItemNameFocusListener(RecognizedItemsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing; only losing it saves the name.
        if (!hasFocus) {
            String name = ((TextView) view).getText().toString();
            // The position was fixed at construction, so the listener has to be rebuilt when the
            // row is bound to another position.
            adapter.itemNames.put(position, name);
            adapter.items.get(position).setItem(name);
            adapter.listener.onNameChanged(position, name);
        }
    }
}
