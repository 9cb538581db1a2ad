/*
 * Asks a yes/no question whose title, message and confirm label come from the constructor, and
 * reports the answer to the host activity through ConfirmDialogListener. The three strings are
 * written to the saved state and read back in onCreateDialog, so a dialog re-created through the
 * empty constructor shows the same text.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Yes/no question (title, message, confirm button text); the host activity hears the answer.
 */
public class ConfirmDialog extends DialogFragment {

    public interface ConfirmDialogListener {
        void onDeleteConfirmed(boolean confirmed);
    }

    public String title;
    public String message;
    public String buttonText;

    public ConfirmDialog() {
    }

    public ConfirmDialog(String title, String message, String buttonText) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("buttonText", buttonText);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            buttonText = savedInstanceState.getString("buttonText");
        }
        // The host activity must implement ConfirmDialogListener or this cast throws. Confirm
        // reports true and cancel reports false, while dismissing by back or by an outside touch
        // reports nothing. A null buttonText falls back to the system OK label.
        ConfirmDialogListener listener = (ConfirmDialogListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText != null ? buttonText : getString(android.R.string.ok),
                        (d, which) -> listener.onDeleteConfirmed(true))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onDeleteConfirmed(false))
                .create();
    }
}
