/*
 * Confirms deleting an item used by budgets: the caller supplies title, message and cancel text,
 * which the saved bundle carries across recreation, and both buttons report to the host activity's
 * listener.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Deleting something budgets use: confirm (1) or cancel.
 */
public class ConfirmarSubCategoriasDialog extends DialogFragment {

    /**
     * The positive button calls onConfirmarSubCategoriasResult with 1 and the negative button
     * calls onDialogoCancelado; closing the dialog by back press or outside tap calls neither.
     */
    public interface ConfirmarSubCategoriasListener {
        void onConfirmarSubCategoriasResult(int tipo);

        void onDialogoCancelado();
    }

    public String mensaje;
    public String titulo;
    public String cancelar;

    public ConfirmarSubCategoriasDialog() {
    }

    public ConfirmarSubCategoriasDialog(String mensaje, String titulo, String cancelar) {
        this.mensaje = mensaje;
        this.titulo = titulo;
        this.cancelar = cancelar;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mensaje", mensaje);
        outState.putString("titulo", titulo);
        outState.putString("cancelar", cancelar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restores the three texts after recreation; the no-arg constructor leaves them null.
        if (savedInstanceState != null) {
            mensaje = savedInstanceState.getString("mensaje");
            titulo = savedInstanceState.getString("titulo");
            cancelar = savedInstanceState.getString("cancelar");
        }
        // A host activity that does not implement the listener makes this cast throw
        // ClassCastException.
        ConfirmarSubCategoriasListener listener = (ConfirmarSubCategoriasListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(titulo)
                .setMessage(mensaje)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onConfirmarSubCategoriasResult(1))
                .setNegativeButton(cancelar, (d, which) -> listener.onDialogoCancelado())
                .create();
    }
}
