/*
 * Builds the four labels by asking FinanzasUtil for options 1 to 4 and shows them as a
 * single-choice list with the current option checked. opcion is kept in the saved state; the list
 * works with 0-based positions, so values are shifted by one in each direction.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.util.FinanzasUtil;

/**
 * Decimal separator options 1-4 (as FinanzasUtil names them), the current one marked; the option
 * picked goes to the host activity.
 */
public class DecimalSeparatorDialog extends DialogFragment {

    public interface DecimalSeparatorListener {
        void onDecimalSeparatorSelected(int opcion);
    }

    public int opcion;

    public DecimalSeparatorDialog() {
    }

    public DecimalSeparatorDialog(int opcion) {
        this.opcion = opcion;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("opcion", opcion);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            opcion = savedInstanceState.getInt("opcion");
        }
        String[] simbolos = new String[4];
        for (int i = 0; i < simbolos.length; i++) {
            simbolos[i] = FinanzasUtil.getDecimalSeparatorSymbol(requireActivity(), i + 1);
        }
        DecimalSeparatorListener listener = (DecimalSeparatorListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(simbolos, opcion - 1, (d, which) -> {
                    listener.onDecimalSeparatorSelected(which + 1);
                    // Single-choice lists do not close on a tap, so the dialog is dismissed after
                    // reporting which + 1.
                    d.dismiss();
                })
                .create();
    }
}
