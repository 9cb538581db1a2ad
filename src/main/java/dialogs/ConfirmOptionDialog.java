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

    public ConfirmOptionDialog(int code) {
        this.code = code;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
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
