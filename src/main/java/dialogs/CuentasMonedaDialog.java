/*
 * The caller fills cuentaOrigen and cuentasAuxiliares before showing the dialog, and
 * onCreateDialog reads both, so neither may be null then. Each row reads "name (symbol -> origin
 * symbol)". OK passes the same two objects unchanged to the listener taken from the context in
 * onAttach.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.ArrayList;

/**
 * Lists the accounts in another currency than cuentaOrigen. Confirming hands them back to the host,
 * which syncs their exchange rates toward cuentaOrigen.
 */
public class CuentasMonedaDialog extends DialogFragment {

    public interface Listener {
        void onCuentasMonedaConfirmadas(DTCuenta cuentaDestino, ArrayList<DTCuenta> cuentasAuxiliares);
    }

    Listener listener;
    public DTCuenta cuentaOrigen;
    public ArrayList<DTCuenta> cuentasAuxiliares;

    public CuentasMonedaDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting context must implement Listener, or attaching throws ClassCastException.
        listener = (Listener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] items = new CharSequence[cuentasAuxiliares.size()];
        for (int i = 0; i < items.length; i++) {
            DTCuenta cuenta = cuentasAuxiliares.get(i);
            items[i] = cuenta.getCuentaNombre() + " (" + cuenta.getCuentaMonedaSimbolo() + " -> " + cuentaOrigen.getCuentaMonedaSimbolo() + ")";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(cuentaOrigen.getCuentaNombre())
                .setItems(items, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onCuentasMonedaConfirmadas(cuentaOrigen, cuentasAuxiliares);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
