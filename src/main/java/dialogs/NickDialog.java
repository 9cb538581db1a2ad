/*
 * Shows a title, a message and an edit field filled with the current nick. OK sends the field's
 * text to the host activity, and Cancel sends nothing. The three strings come from the
 * three-argument constructor and pass through the saved state, so the empty constructor used on
 * re-creation can restore them.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for the user's nick (title, message, current nick as the starting text); the host activity
 * hears the new nick when the user accepts.
 */
public class NickDialog extends DialogFragment {

    public interface Listener {
        void onNickChanged(String nick);
    }

    public String title;
    public String message;
    public String nick;

    public NickDialog() {
    }

    public NickDialog(String title, String message, String nick) {
        this.title = title;
        this.message = message;
        this.nick = nick;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        // The nick saved here is the one passed in, not whatever the user has typed into the
        // field.
        outState.putString("nick", nick);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A saved state overrides all three fields, and a key that is not found comes back as
        // null.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            nick = savedInstanceState.getString("nick");
        }
        // The cast happens before the dialog is built, so a host without Listener fails on
        // creation rather than on OK.
        Listener listener = (Listener) requireActivity();
        EditText input = new EditText(requireContext());
        input.setText(nick);
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onNickChanged(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
