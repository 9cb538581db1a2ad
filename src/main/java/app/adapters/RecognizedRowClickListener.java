package app.adapters;

import android.view.View;

import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;

/**
 * A tap on an item already linked to a movement hands it to the host.
 */
public final class RecognizedRowClickListener implements View.OnClickListener {
    public final RecognizedItemsAdapter adapter;
    public final DTReconocimientoItem item;

    public RecognizedRowClickListener(RecognizedItemsAdapter adapter, DTReconocimientoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemAccepted(item);
    }
}
