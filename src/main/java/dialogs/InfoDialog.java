/*
 * Shows a title and a message with a single OK button, and tells the host activity when the dialog
 * goes away if that activity implements InfoDialogListener. The two strings come from the
 * two-argument constructor. They are written to the saved state and read back when the fragment is
 * re-created through the empty constructor.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A message with a title; the host activity hears when it is closed.
 */
public class InfoDialog extends DialogFragment {

    public interface InfoDialogListener {
        void onDialogClosed();
    }

    public String titulo;
    public String mensaje;

    public InfoDialog() {
    }

    public InfoDialog(String titulo, String mensaje) {
        this.titulo = titulo;
        this.mensaje = mensaje;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("titulo", titulo);
        outState.putString("mensaje", mensaje);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A saved state replaces both fields, and a key that is not found comes back as null.
        if (savedInstanceState != null) {
            titulo = savedInstanceState.getString("titulo");
            mensaje = savedInstanceState.getString("mensaje");
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(titulo)
                .setMessage(mensaje)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The host is looked up at dismiss time, and a host without the interface gets no call.
        if (getActivity() instanceof InfoDialogListener) {
            ((InfoDialogListener) getActivity()).onDialogClosed();
        }
    }
}
