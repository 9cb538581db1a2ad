package app.adapters;

import android.view.View;

import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;

/**
 * Hands the row's linked item to the host as accepted.
 */
public final class RecognizedRowClickListener implements View.OnClickListener {

    public final RecognizedItemsAdapter adapter;

    public final DTReconocimientoItem item;

    public RecognizedRowClickListener(RecognizedItemsAdapter recognizedItemsAdapter, DTReconocimientoItem item) {
        this.adapter = recognizedItemsAdapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.listener.onItemAccepted(this.item);
    }
}
