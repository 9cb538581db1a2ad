/*
 * Shows a titled list of text options, reports the index of the tapped option to the target
 * fragment, then closes. The title and options come from the two-argument constructor and are read
 * in onCreateDialog; onAttach fetches the listener before that.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.List;

public class OptionPickerDialog extends DialogFragment {
    OpcionesDialogListener listener;
    private String titulo;
    private List<String> opciones;

    public OptionPickerDialog() {
    }

    public OptionPickerDialog(String titulond, List<String> opciones) {
        this.titulo = titulond;
        this.opciones = opciones;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The result goes to the target fragment, so the caller sets one before showing the
            // dialog.
            listener = (OpcionesDialogListener) getTargetFragment();
        } catch (ClassCastException classCastException) {
            throw new ClassCastException(toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Copies the list into the array that setItems needs. opciones must have been given
        // through the two-argument constructor.
        CharSequence[] cs = opciones.toArray(new CharSequence[opciones.size()]);
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titulo)
                .setItems(cs, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // whichButton is the zero-based position in opciones, so tapping the third
                        // option reports 2.
                        listener.onPeriodSelected(whichButton);
                        getDialog().dismiss();
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    public interface OpcionesDialogListener {
        void onPeriodSelected(int whichButton);
    }
}
