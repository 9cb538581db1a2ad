/*
 * Shows a confirmation whose title, message and button label are assigned to the public fields
 * before it is shown, and calls onSaveRequested(true) on the host activity only when the positive
 * button is pressed. The three strings survive re-creation through the saved state and are read
 * back before the dialog is built.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Confirmation of a change to a stored movement or transfer (title, message, button text set by
 * the caller); only a confirmation reaches the host activity.
 */
public class ConfirmOptionDialog extends DialogFragment {

    public interface ConfirmOptionListener {
        void onSaveRequested(boolean confirmed);
    }

    public final int code;
    public String title;
    public String message;
    public String buttonText;

    public ConfirmOptionDialog() {
        this(0);
    }

    public ConfirmOptionDialog(int code) {
        this.code = code;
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
        // The cast fails unless the host activity implements ConfirmOptionListener. A null
        // buttonText falls back to the system OK label; cancel has no listener, so declining only
        // closes the dialog.
        ConfirmOptionListener listener = (ConfirmOptionListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText != null ? buttonText : getString(android.R.string.ok),
                        (d, which) -> listener.onSaveRequested(true))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
