package app.adapters;

import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Leaving an item's price stores the typed amount (cache, item and host); text that is no number is left as typed.
 */
public final class ItemPriceFocusListener implements View.OnFocusChangeListener {
    public final RecognizedItemsAdapter adapter;
    public final int position;

    public ItemPriceFocusListener(RecognizedItemsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String text = ((TextView) view).getText().toString();
            adapter.itemPrices.put(position, text);
            try {
                BigDecimal price = new BigDecimal(text);
                adapter.items.get(position).setPrecio(price);
                adapter.listener.onPriceChanged(position, price);
            } catch (NumberFormatException e) {
                // not an amount: nothing stored
            }
        }
    }
}
