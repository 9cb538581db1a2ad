/*
 * Opens the transfer editor for one transfer. On click it casts the listener to the
 * ActivityTransferencia that owns editTransferLauncher, so the listener passed in must be that
 * activity or the cast fails. The intent carries the transfer id and mode 2, and the result comes
 * back to that launcher.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.fentavo.expenless.Actividades.ActivityAgregarTransferencia;
import com.fentavo.expenless.Actividades.ActivityTransferencia;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

public final class TransferEditClickListener implements View.OnClickListener {
    public final TransferAdapter.TransferListener holder;
    public final DTTransferencia transfer;

    @Override
    public final void onClick(View it) {
        ActivityTransferencia edit_transfer = (ActivityTransferencia) holder;
        Intent intent = new Intent(edit_transfer, ActivityAgregarTransferencia.class);
        intent.putExtra("TransferenciaIdParametro", transfer.getTransferenciaId());
        intent.putExtra("TransferenciaModoParametro", 2);

        edit_transfer.editTransferLauncher.launch(intent);
    }

    public TransferEditClickListener(TransferAdapter.TransferListener listener, DTTransferencia transferencia) {
        holder = listener;
        transfer = transferencia;
    }
}
