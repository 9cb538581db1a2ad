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

    public final String mensaje;
    public final String titulo;
    public final String boton;
    public final String cancelar;

    public ConfirmarMovimientosDialog(String mensaje, String titulo, String boton, String cancelar) {
        this.mensaje = mensaje;
        this.titulo = titulo;
        this.boton = boton;
        this.cancelar = cancelar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ConfirmarMovimientosDialogListener listener = (ConfirmarMovimientosDialogListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(titulo)
                .setMessage(mensaje)
                .setPositiveButton(boton, (d, which) -> listener.onConfirmarMovimientosResult(1))
                .setNeutralButton(android.R.string.ok, (d, which) -> listener.onConfirmarMovimientosResult(2))
                .setNegativeButton(cancelar, null)
                .create();
    }
}
