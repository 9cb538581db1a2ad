package com.fentavo.expenless.Dialogos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Confirms moving transactions. The host gets MOVER_MOVIMIENTOS or CANCELAR.
 */
public class DFConfMoverTransacciones extends DialogFragment{
    /**
     * These are 1 and 2, the same numbers DFConfElimItemPresupuesto uses with other meanings.
     * Compare against this class's fields.
     */
    public static int MOVER_MOVIMIENTOS = 1;
    public static int CANCELAR = 2;

    private String pregunta;
    private String confirmar;
    private String cancelar;

    public DFConfMoverTransacciones(){}

    /**
     * The no-argument constructor leaves the question and labels null.
     */
    public DFConfMoverTransacciones(String pregunta, String confirmar, String cancelar){
        this.pregunta = pregunta;
        this.confirmar = confirmar;
        this.cancelar = cancelar;
    }

    /* The activity that creates an instance of this dialog fragment must
   * implement this interface in order to receive event callbacks. */
    public interface ConfirmarMoverNoticeDialogListener {
        void onDialogConfirmarMoverClick(int eleccion);
    }

    // Use this instance of the interface to deliver action events
    DFConfMoverTransacciones.ConfirmarMoverNoticeDialogListener listener;

    // Override the Fragment.onAttach() method to instantiate the NoticeDialogListener
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            listener = (DFConfMoverTransacciones.ConfirmarMoverNoticeDialogListener) getActivity();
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
                .setPositiveButton(confirmar, new DialogInterface.OnClickListener() {
                    // The host is called before cancel(), while the dialog is still showing.
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the positive button event back to the host activity
                        listener.onDialogConfirmarMoverClick(MOVER_MOVIMIENTOS);
                        getDialog().cancel();
                    }
                })
                .setNegativeButton(cancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the negative button event back to the host activity
                        listener.onDialogConfirmarMoverClick(CANCELAR);
                        getDialog().cancel();
                    }
                });

        return builder.create();
    }
}
