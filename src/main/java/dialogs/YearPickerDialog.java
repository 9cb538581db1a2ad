/*
 * Shows a NumberPicker limited to 1900–2200 inside an AlertDialog; OK passes the shown year to the
 * host activity, and Cancel closes without calling it.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Year picker starting at the argument "selected_year"; OK hands the year to the host activity.
 */
public class YearPickerDialog extends DialogFragment {

    public interface YearPickerListener {
        void onYearSelected(int anio);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NumberPicker anio = new NumberPicker(requireContext());
        anio.setMinValue(1900);
        anio.setMaxValue(2200);
        // requireArguments throws when no arguments were set; a missing key reads as 0, below the
        // minimum.
        anio.setValue(requireArguments().getInt("selected_year"));
        // The cast runs while building, so a host lacking the interface fails here, not on OK.
        YearPickerListener listener = (YearPickerListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setView(anio)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onYearSelected(anio.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
