/*
 * Asks a yes-or-no question in an AlertDialog whose title, message and positive-button text the
 * caller puts in the public fields before showing it; the texts survive recreation through the
 * saved bundle, and a positive tap calls the host activity's listener.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A question (message, title, button set by the caller); only a confirmation reaches the host
 * activity, as code 1 (the dialog was completed). The constructor's code is the dialog's kind.
 */
public class ConfirmacionDialog extends DialogFragment {

    public interface ConfirmacionDialogListener {
        void onConfirmacion(int code);
    }

    /**
     * Set only through a constructor and not saved in the bundle, so a fragment recreated through
     * the no-arg constructor holds 0.
     */
    public final int code;
    public String mensaje;
    public String titulo;
    public String boton;

    public ConfirmacionDialog() {
        this(0);
    }

    public ConfirmacionDialog(int code) {
        this.code = code;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mensaje", mensaje);
        outState.putString("titulo", titulo);
        outState.putString("boton", boton);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A recreated fragment comes back with null fields, so the bundle restores them; on first
        // creation the bundle is null and the caller's values stand.
        if (savedInstanceState != null) {
            mensaje = savedInstanceState.getString("mensaje");
            titulo = savedInstanceState.getString("titulo");
            boton = savedInstanceState.getString("boton");
        }
        // The host activity must implement the listener or this cast throws ClassCastException.
        // Cancel has no handler, so it reports nothing.
        ConfirmacionDialogListener listener = (ConfirmacionDialogListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(titulo)
                .setMessage(mensaje)
                .setPositiveButton(boton != null ? boton : getString(android.R.string.ok), (d, which) -> listener.onConfirmacion(1))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
