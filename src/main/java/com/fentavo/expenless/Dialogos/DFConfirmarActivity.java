/*
 * Asks a yes/no question and answers it to the host activity together with the callerId set at
 * construction, which lets one activity tell several pending confirmations apart. onAttach binds
 * the activity as listener before onCreateDialog builds the two-button AlertDialog.
 */
package com.fentavo.expenless.Dialogos;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A yes/no question answered to the host activity, with the callerId the activity gave it.
 */
public class DFConfirmarActivity extends DialogFragment {

    private String pregunta;
    private String confirmar;
    private String cancelar;
    private int callerId;

    /**
     * Used when the framework re-creates the fragment; nothing restores the fields then, so the
     * strings stay null and callerId stays 0.
     */
    public DFConfirmarActivity() {
    }

    public DFConfirmarActivity(int callerId, String pregunta, String confirmar, String cancelar) {
        this.callerId = callerId;
        this.pregunta = pregunta;
        this.confirmar = confirmar;
        this.cancelar = cancelar;
    }

    public interface ConfirmarActivityNoticeDialogListener {
        void onDialogConfirmarClick(DialogFragment dialog, int dialogCode, boolean resp);
    }

    private ConfirmarActivityNoticeDialogListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host activity that doesn't implement the listener makes this cast throw
        // ClassCastException as soon as the dialog attaches.
        listener = (ConfirmarActivityNoticeDialogListener) getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(pregunta)
                .setPositiveButton(confirmar, (dialog, id) -> listener.onDialogConfirmarClick(this, callerId, true))
                .setNegativeButton(cancelar, (dialog, id) -> listener.onDialogConfirmarClick(this, callerId, false));
        return builder.create();
    }
}
