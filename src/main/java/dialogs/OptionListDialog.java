/*
 * Shows titulo above the strings in opciones and sends the tapped index to the host activity. Both
 * fields are saved and restored, so the empty constructor used on re-creation gets them back.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * A titled list of options; the position picked goes to the host activity.
 */
public class OptionListDialog extends DialogFragment {

    public interface OptionListListener {
        void onOptionSelected(int position);
    }

    public String titulo;
    public ArrayList<String> opciones;

    public OptionListDialog() {
    }

    public OptionListDialog(String titulo, ArrayList<String> opciones) {
        this.titulo = titulo;
        this.opciones = opciones;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("titulo", titulo);
        outState.putStringArrayList("opciones", opciones);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            titulo = savedInstanceState.getString("titulo");
            opciones = savedInstanceState.getStringArrayList("opciones");
        }
        // The cast happens before the dialog exists, so a host without OptionListListener fails
        // with a ClassCastException on creation.
        OptionListListener listener = (OptionListListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(titulo)
                .setItems(opciones.toArray(new String[0]), (d, which) -> listener.onOptionSelected(which))
                .create();
    }
}
