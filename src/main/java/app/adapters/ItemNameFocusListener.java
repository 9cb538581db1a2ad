package app.adapters;

import android.view.View;
import android.widget.TextView;

/**
 * When the name field loses focus, caches its text for the bound position and reports it to the
 * host.
 */
public final class ItemNameFocusListener implements View.OnFocusChangeListener {

    public final RecognizedItemsAdapter adapter;

    public final int position;

    public ItemNameFocusListener(RecognizedItemsAdapter recognizedItemsAdapter, int position) {
        this.adapter = recognizedItemsAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String name = ((TextView) view).getText().toString();
            this.adapter.itemNames.put(this.position, name);
            this.adapter.listener.onNameChanged(this.position, name);
        }
    }
}
