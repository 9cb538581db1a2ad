package com.fentavo.expenless.Dialogos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Yes/no confirmation whose answer goes to a target fragment instead of the activity.
 */
public class DFConfirmar extends DialogFragment {
    private String pregunta;
    private String confirmar;
    private String cancelar;

    public DFConfirmar(){}

    public DFConfirmar(String pregunta, String confirmar, String cancelar){
        this.pregunta = pregunta;
        this.confirmar = confirmar;
        this.cancelar = cancelar;
    }

    /* The target fragment of this dialog fragment must
   * implement this interface in order to receive event callbacks.
   * Each method passes the DialogFragment in case the host needs to query it. */
    public interface ConfirmarNoticeDialogListener {
        /**
         * Same method name as in DFConfirmarActivity but without the which argument. A class
         * implementing both gets two overloads.
         */
        void onDialogConfirmarClick(DialogFragment dialog, boolean confirmado);
    }

    // Use this instance of the interface to deliver action events
    ConfirmarNoticeDialogListener listener;

    // Override the Fragment.onAttach() method to instantiate the NoticeDialogListener
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Verify that the target fragment implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the target fragment
            listener = (ConfirmarNoticeDialogListener) getTargetFragment();
        } catch (ClassCastException e) {
            // The target fragment doesn't implement the interface, throw exception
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
                    // The target is called before cancel(), while the dialog is still showing.
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the positive button event back to the target fragment
                        listener.onDialogConfirmarClick(DFConfirmar.this, true);
                        getDialog().cancel();
                    }
                })
                .setNegativeButton(cancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the negative button event back to the target fragment
                        listener.onDialogConfirmarClick(DFConfirmar.this, false);
                        getDialog().cancel();
                    }
                });

        return builder.create();
    }

}
