/*
 * Shows a title and a description with an OK button that asks the host activity to start voice
 * input. The host is cast to Listener when the fragment attaches, and the button reaches it
 * through that stored reference.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Explains the voice input on its first use. Accepting starts the voice recognition through the
 * host activity.
 */
public class MicInfoDialog extends DialogFragment {

    public interface Listener {
        void onIniciarVoz();
    }

    Listener listener;
    private String titulo;
    private String descripcion;

    public MicInfoDialog(String titulo, String descripcion) {
        this.titulo = titulo;
        this.descripcion = descripcion;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host activity without Listener fails here with a ClassCastException as the fragment
        // attaches, before any dialog is built.
        listener = (Listener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titulo)
                .setMessage(descripcion)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only OK reaches the host, so closing the dialog any other way starts
                        // nothing.
                        listener.onIniciarVoz();
                    }
                });
        return builder.create();
    }
}
