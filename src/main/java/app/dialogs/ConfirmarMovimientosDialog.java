/*
 * Offers three answers about the movements of an item being deleted, with the title, message and
 * positive and negative texts supplied by the caller; those four texts go into the saved bundle so
 * a recreated dialog shows them again, and the two reporting buttons call the host activity's
 * listener.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * What to do with the movements of what is being deleted: move them (1) or delete anyway (2).
 */
public class ConfirmarMovimientosDialog extends DialogFragment {

    public interface ConfirmarMovimientosDialogListener {
        void onConfirmarMovimientosResult(int tipo);
    }

    public String mensaje;
    public String titulo;
    public String boton;
    public String cancelar;

    /**
     * Used when the framework recreates the fragment; the fields stay null until onCreateDialog
     * restores them from the bundle.
     */
    public ConfirmarMovimientosDialog() {
    }

    public ConfirmarMovimientosDialog(String mensaje, String titulo, String boton, String cancelar) {
        this.mensaje = mensaje;
        this.titulo = titulo;
        this.boton = boton;
        this.cancelar = cancelar;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mensaje", mensaje);
        outState.putString("titulo", titulo);
        outState.putString("boton", boton);
        outState.putString("cancelar", cancelar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mensaje = savedInstanceState.getString("mensaje");
            titulo = savedInstanceState.getString("titulo");
            boton = savedInstanceState.getString("boton");
            cancelar = savedInstanceState.getString("cancelar");
        }
        // The host activity must implement the listener, or this cast throws ClassCastException.
        ConfirmarMovimientosDialogListener listener = (ConfirmarMovimientosDialogListener) requireActivity();
        // Positive reports 1, neutral (platform OK text) reports 2, and the negative button only
        // closes the dialog without a callback.
        return new AlertDialog.Builder(requireContext())
                .setTitle(titulo)
                .setMessage(mensaje)
                .setPositiveButton(boton, (d, which) -> listener.onConfirmarMovimientosResult(1))
                .setNeutralButton(android.R.string.ok, (d, which) -> listener.onConfirmarMovimientosResult(2))
                .setNegativeButton(cancelar, null)
                .create();
    }
}
