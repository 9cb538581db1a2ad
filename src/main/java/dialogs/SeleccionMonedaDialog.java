/*
 * Lists every account returned by listOrdered and sends the tapped account object to the host
 * activity. Nothing is saved, because the list is read again from the database each time the
 * dialog is built.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.List;

/**
 * Default currency picker: the accounts with their currencies; the host receives the account
 * whose currency becomes the default.
 */
public class SeleccionMonedaDialog extends DialogFragment {

    public interface Listener {
        void onMonedaDefectoSeleccionada(DTCuenta cuenta);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<DTCuenta> cuentas = FinanzasDataBase.getDatabase(requireContext()).getCuentaDao().listOrdered();
        // nombres follows the order of cuentas, so the tapped index points straight back into
        // cuentas. An account with currency description "Euro" and name "Wallet" shows as "Euro
        // (Wallet)".
        String[] nombres = new String[cuentas.size()];
        for (int i = 0; i < nombres.length; i++) {
            nombres[i] = cuentas.get(i).getCuentaMonedaDescripcion() + " (" + cuentas.get(i).getCuentaNombre() + ")";
        }
        // A host without Listener throws a ClassCastException here, when the dialog is created.
        Listener listener = (Listener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.seleccion_moneda_defecto)
                .setItems(nombres, (d, which) -> listener.onMonedaDefectoSeleccionada(cuentas.get(which)))
                .create();
    }
}
