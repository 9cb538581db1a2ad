/*
 * Shows a fixed title and help text from string resources with a single OK button that only closes
 * the dialog; nothing is reported back to the host.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

/**
 * How the CSV file to import is laid out.
 */
public class CsvHelpDialog extends DialogFragment {

    public interface Listener {
    }

    public final boolean vengoDeFragment;

    public CsvHelpDialog() {
        this(false);
    }

    public CsvHelpDialog(boolean vengoDeFragment) {
        this.vengoDeFragment = vengoDeFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No saved state is needed because everything shown comes from resources.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.csv_import_help)
                .setMessage(R.string.activities2_csv_ayuda)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
