package com.fentavo.expenless.Dialogos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Confirms deleting an MP. callerId is passed back so a host that opens several of these can tell
 * which one answered.
 */
public class DFConfEliminarMP extends DialogFragment {

    private String pregunta;
    private String confirmar;
    private String cancelar;
    private int callerId;

    public DFConfEliminarMP(){}

    /**
     * callerId comes first, followed by the question and the two labels.
     */
    public DFConfEliminarMP(int callerId, String pregunta, String confirmar, String cancelar){
        this.pregunta = pregunta;
        this.confirmar = confirmar;
        this.cancelar = cancelar;
        this.callerId = callerId;
    }

    /* The activity that creates an instance of this dialog fragment must
   * implement this interface in order to receive event callbacks.
   * Each method passes the DialogFragment in case the host needs to query it. */
    public interface DFConfirmarEliminarDialogListener {
        void onDialogConfirmarEliminarMPClick(DialogFragment dialog, int which, boolean confirmar);
    }

    // Use this instance of the interface to deliver action events
    DFConfEliminarMP.DFConfirmarEliminarDialogListener listener;

    // Override the Fragment.onAttach() method to instantiate the NoticeDialogListener
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            listener = (DFConfEliminarMP.DFConfirmarEliminarDialogListener) getActivity();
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
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the positive button event back to the host activity
                        listener.onDialogConfirmarEliminarMPClick(DFConfEliminarMP.this, callerId, false);
                        getDialog().cancel();
                    }
                })
                .setNegativeButton(cancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the negative button event back to the host activity
                        listener.onDialogConfirmarEliminarMPClick(DFConfEliminarMP.this, callerId, true);
                        getDialog().cancel();
                    }
                });

        return builder.create();
    }

}
