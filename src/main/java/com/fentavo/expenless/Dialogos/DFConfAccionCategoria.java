package com.fentavo.expenless.Dialogos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Three-way choice when deleting a category: move its movements, delete the category, or cancel.
 * The host activity receives one of the codes below.
 */
public class DFConfAccionCategoria extends DialogFragment {
    /**
     * The host compares the value it receives against these fields. The three must stay distinct,
     * and CANCELAR here is 3, not the 2 used by other dialogs in this package.
     */
    public static int MOVER_MOVIMIENTOS = 1;
    public static int ELIMINAR_CATEGORIA = 2;
    public static int CANCELAR = 3;

    private String pregunta;
    private String confirmar;
    private String cancelar;
    private String mover;

    public DFConfAccionCategoria(){}

    /**
     * Parameter order is pregunta, confirmar, mover, cancelar. The positive button shows mover and
     * the negative button shows confirmar. The no-argument constructor leaves all texts null.
     */
    public DFConfAccionCategoria(String pregunta, String confirmar, String mover, String cancelar){
        this.pregunta = pregunta;
        this.confirmar = confirmar;
        this.cancelar = cancelar;
        this.mover = mover;
    }

    /* The activity that creates an instance of this dialog fragment must
   * implement this interface in order to receive event callbacks. */
    public interface ConfirmarNoticeDialogListener {
        void onDialogConfirmarEliminarCategoriaClick(int tipoEliminacion);
    }

    // Use this instance of the interface to deliver action events
    DFConfAccionCategoria.ConfirmarNoticeDialogListener listener;

    // Override the Fragment.onAttach() method to instantiate the NoticeDialogListener
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            listener = (DFConfAccionCategoria.ConfirmarNoticeDialogListener) getActivity();
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Set the dialog message and the listener
        builder.setMessage(pregunta)
                .setPositiveButton(mover, new DialogInterface.OnClickListener() {
                    // The host is called before cancel(), so it runs while the dialog is still
                    // showing.
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the positive button event back to the host activity
                        listener.onDialogConfirmarEliminarCategoriaClick(MOVER_MOVIMIENTOS);
                        getDialog().cancel();
                    }
                })
                .setNegativeButton(confirmar, new DialogInterface.OnClickListener() {
                    // The negative button carries the confirmar label and sends
                    // ELIMINAR_CATEGORIA.
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the negative button event back to the host activity
                        listener.onDialogConfirmarEliminarCategoriaClick(ELIMINAR_CATEGORIA);
                        getDialog().cancel();
                    }
                })
                .setNeutralButton(cancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the neutral button event back to the host activity
                        listener.onDialogConfirmarEliminarCategoriaClick(CANCELAR);
                        getDialog().cancel();
                    }
                });

        return builder.create();
    }


}
