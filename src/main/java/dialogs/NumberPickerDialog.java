package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Picks a number (from 0 up to maximo; selectedPosition -1 starts at 0); the target fragment hears
 * the choice together with the origin it was opened for.
 */
public class NumberPickerDialog extends DialogFragment {

    public interface Listener {
        void onNumberPicked(int origin, int value);
    }

    public final int maximo;
    public int origin;
    public int selectedPosition;

    public NumberPickerDialog(int maximo) {
        this.maximo = maximo;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(maximo, 0));
        picker.setValue(Math.max(selectedPosition, 0));
        return new AlertDialog.Builder(requireContext())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (getTargetFragment() instanceof Listener) {
                        ((Listener) getTargetFragment()).onNumberPicked(origin, picker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
