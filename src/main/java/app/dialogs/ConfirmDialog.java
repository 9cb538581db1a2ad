/*
 * A yes/no dialog with a single checkbox. The caller sets titulo and opcion before showing it, and
 * both are saved and restored across recreation.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Deleting a scanned receipt: yes/no, and whether the expenses created from it go too. The host
 * activity hears (yes, delete expenses).
 */
public class ConfirmDialog extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm(boolean yes, boolean deleteExpenses);
    }

    public String titulo;
    public String opcion;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("titulo", titulo);
        outState.putString("opcion", opcion);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            titulo = savedInstanceState.getString("titulo");
            opcion = savedInstanceState.getString("opcion");
        }
        boolean[] borrarGastos = {false};
        // The host activity must implement ConfirmListener, or this cast throws
        // ClassCastException.
        ConfirmListener listener = (ConfirmListener) requireActivity();
        // onConfirm is called only from OK, always with yes set to true, and it reads the checkbox
        // from the list view. Cancel calls nothing.
        return new AlertDialog.Builder(requireContext())
                .setTitle(titulo)
                .setMultiChoiceItems(new String[]{opcion}, borrarGastos, (d, which, checked) -> borrarGastos[0] = checked)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onConfirm(true, ((AlertDialog) d).getListView().isItemChecked(0)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
