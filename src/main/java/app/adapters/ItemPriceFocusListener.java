package app.adapters;

import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * When the price field loses focus, caches its text for the bound position and reports the price
 * to the host. Text that is not a number is cached but not reported.
 */
public final class ItemPriceFocusListener implements View.OnFocusChangeListener {

    public final RecognizedItemsAdapter adapter;

    public final int position;

    public ItemPriceFocusListener(RecognizedItemsAdapter recognizedItemsAdapter, int position) {
        this.adapter = recognizedItemsAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String price = ((TextView) view).getText().toString();
            this.adapter.itemPrices.put(this.position, price);
            try {
                this.adapter.listener.onPriceChanged(this.position, new BigDecimal(price));
            } catch (NumberFormatException e) {
                // Not a number: the item keeps its previous price
            }
        }
    }
}
