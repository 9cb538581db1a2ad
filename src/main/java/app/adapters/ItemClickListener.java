/*
 * Handles clicks on a GenericAdapter row by passing the item captured at bind time, together with
 * the adapter's callback, to the adapter's listener.
 */
package app.adapters;

import android.view.View;

import app.model.ListItem;

public final class ItemClickListener implements View.OnClickListener {

    public final GenericAdapter adapter;

    public final ListItem item;

    public ItemClickListener(GenericAdapter genericAdapter, ListItem listItem, int position) {
        this.adapter = genericAdapter;
        this.item = listItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GenericAdapter genericAdapter = this.adapter;
        // The listener and callback are read from the adapter at click time, so later changes to
        // them apply to rows that are already bound.
        genericAdapter.listener.onItemClick(genericAdapter.callback, this.item);
    }
}
