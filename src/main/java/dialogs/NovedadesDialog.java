/*
 * Shows the strings in mensajes as a list with an OK button. The list is filled by whoever creates
 * the dialog and is not saved, so a fresh instance starts with an empty list.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * Lists the new features of a version, one line each.
 */
public class NovedadesDialog extends DialogFragment {

    public ArrayList<String> mensajes = new ArrayList<>();

    public NovedadesDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // No item listener is given, so the lines are display only and the OK button closes the
        // dialog.
        builder.setItems(mensajes.toArray(new CharSequence[0]), null)
                .setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
