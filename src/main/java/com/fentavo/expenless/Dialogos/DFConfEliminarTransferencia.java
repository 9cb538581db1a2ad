package com.fentavo.expenless.Dialogos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

/**
 * Yes/no confirmation for deleting a transfer. Only the question is passed in; both labels come
 * from resources.
 */
public class DFConfEliminarTransferencia  extends DialogFragment {
    private String pregunta;

    public DFConfEliminarTransferencia(){}

    public DFConfEliminarTransferencia(String pregunta){
        this.pregunta = pregunta;
    }

    /* The activity that creates an instance of this dialog fragment must
   * implement this interface in order to receive event callbacks.
   * Each method passes the DialogFragment in case the host needs to query it. */
    public interface ConfirmarActivityNoticeDialogListener {
        /**
         * Shares its simple name with the interfaces in DFConfEliminarMovimiento and
         * DFConfirmarActivity but is a distinct type. The host must implement this one.
         */
        void onDialogConfirmarEliminarTransferenciaClick(DialogFragment dialog, boolean confirmado);
    }

    // Use this instance of the interface to deliver action events
    ConfirmarActivityNoticeDialogListener listener;

    // Override the Fragment.onAttach() method to instantiate the NoticeDialogListener
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            listener = (ConfirmarActivityNoticeDialogListener) getActivity();
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(toString()
                    + " must implement NoticeDialogListener");
        }
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Labels are read at creation time, so they follow the current locale.
        String eliminar = getResources().getString(R.string.word_eliminar);
        String cancelar = getResources().getString(R.string.word_Cancelar);

        // Set the dialog message and the listener
        builder.setMessage(pregunta)
                .setPositiveButton(eliminar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the positive button event back to the host activity
                        listener.onDialogConfirmarEliminarTransferenciaClick(DFConfEliminarTransferencia.this, true);
                        getDialog().cancel();
                    }
                })
                .setNegativeButton(cancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the negative button event back to the host activity
                        listener.onDialogConfirmarEliminarTransferenciaClick(DFConfEliminarTransferencia.this, false);
                        getDialog().cancel();
                    }
                });

        return builder.create();
    }
}
