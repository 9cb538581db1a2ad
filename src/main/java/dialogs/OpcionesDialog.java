package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

/**
 * Yes/no confirmation answered to the host activity, tagged with callerId so one host can tell
 * apart several pending questions.
 */
public class OpcionesDialog extends DialogFragment {
    private String titulo;
    private String mensaje;
    private String accion;

    private int callerId;

    public OpcionesDialog(){}

    /**
     * callerId comes first, then the title, the message and the text of the button that confirms
     * (the other button cancels). A dialog re-created through the no-argument constructor gets
     * them back from its saved state.
     */
    public OpcionesDialog(int callerId, String titulo, String mensaje, String accion){
        this.titulo = titulo;
        this.mensaje = mensaje;
        this.accion = accion;
        this.callerId = callerId;
    }

    /* The activity that creates an instance of this dialog fragment must
   * implement this interface in order to receive event callbacks.
   * Each method passes the DialogFragment in case the host needs to query it. */
    public interface OpcionesDialogListener {
        void onConfirmacion(int which, boolean confirmado);
    }

    // Use this instance of the interface to deliver action events
    OpcionesDialogListener listener;

    // Override the Fragment.onAttach() method to instantiate the NoticeDialogListener
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            listener = (OpcionesDialogListener) getActivity();
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("titulo", titulo);
        outState.putString("mensaje", mensaje);
        outState.putString("accion", accion);
        outState.putInt("callerId", callerId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            titulo = savedInstanceState.getString("titulo");
            mensaje = savedInstanceState.getString("mensaje");
            accion = savedInstanceState.getString("accion");
            callerId = savedInstanceState.getInt("callerId");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Set the dialog message and the listener
        builder.setTitle(titulo).setMessage(mensaje)
                .setPositiveButton(accion, new DialogInterface.OnClickListener() {
                    // The host is called with callerId before cancel(), while the dialog is still
                    // showing.
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the positive button event back to the host activity
                        listener.onConfirmacion(callerId, true);
                        getDialog().cancel();
                    }
                })
                .setNegativeButton(R.string.word_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the negative button event back to the host activity
                        listener.onConfirmacion(callerId, false);
                        getDialog().cancel();
                    }
                });

        return builder.create();
    }
}
