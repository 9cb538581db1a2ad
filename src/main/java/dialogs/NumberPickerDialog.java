package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Picker opened by RecognizedItemsAdapter.showPicker for a receipt row: origin is the row it was
 * opened for, selectedPosition the preselected entry (-1 for none). Its target fragment is the
 * adapter's host.
 */
public class NumberPickerDialog extends DialogFragment {

    public final int code;
    public int origin;
    public int selectedPosition = -1;

    public NumberPickerDialog(int code) {
        this.code = code;
    }
}
