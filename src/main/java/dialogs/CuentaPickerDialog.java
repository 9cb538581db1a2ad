/*
 * Reads the accounts through the DAO's listOrdered each time the dialog is built, shows each as
 * "name - currency symbol", and passes the tapped DTCuenta to a listener. vengoDeFragment chooses
 * where that listener is looked up, and it is kept in the saved state so a re-created dialog
 * reports to the same place.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.List;

/**
 * List of the accounts in their order; the picked account goes to the host activity, or to the
 * target fragment when opened from a fragment.
 */
public class CuentaPickerDialog extends DialogFragment {

    public interface CuentaPickerListener {
        void onAccountSelected(DTCuenta cuenta);
    }

    public boolean vengoDeFragment;

    public CuentaPickerDialog() {
    }

    public CuentaPickerDialog(boolean vengoDeFragment) {
        this.vengoDeFragment = vengoDeFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("vengoDeFragment", vengoDeFragment);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            vengoDeFragment = savedInstanceState.getBoolean("vengoDeFragment");
        }
        // Row positions match list indices, so the which index from the click maps straight back
        // to the account object.
        List<DTCuenta> cuentas = FinanzasDataBase.getDatabase(requireContext()).getCuentaDao().listOrdered();
        String[] nombres = new String[cuentas.size()];
        for (int i = 0; i < nombres.length; i++) {
            nombres[i] = cuentas.get(i).getCuentaNombre() + " - " + cuentas.get(i).getCuentaMonedaSimbolo();
        }
        // With vengoDeFragment the target fragment must implement CuentaPickerListener, otherwise
        // the host activity must; a plain item list closes after a tap.
        CuentaPickerListener listener = (CuentaPickerListener) (vengoDeFragment ? getTargetFragment() : requireActivity());
        return new AlertDialog.Builder(requireContext())
                .setItems(nombres, (d, which) -> listener.onAccountSelected(cuentas.get(which)))
                .create();
    }
}
