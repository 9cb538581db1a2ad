package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Day of the month (1-28) on which the user's month starts, from selectedDay; the day picked goes
 * to the host activity. A re-created screen re-creates it through the no-argument constructor,
 * with the day it showed.
 */
public class FirstDayDialog extends DialogFragment {

    public interface FirstDayListener {
        void onFirstDaySelected(int dia);
    }

    public final int code;
    public int selectedDay = 1;

    public FirstDayDialog() {
        this(0);
    }

    public FirstDayDialog(int code) {
        this.code = code;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedDay = savedInstanceState.getInt("selected_day", selectedDay);
        }
        NumberPicker dia = new NumberPicker(requireContext());
        dia.setMinValue(1);
        dia.setMaxValue(28);
        dia.setValue(selectedDay);
        dia.setOnValueChangedListener((picker, anterior, nuevo) -> selectedDay = nuevo);
        FirstDayListener listener = (FirstDayListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setView(dia)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onFirstDaySelected(dia.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_day", selectedDay);
    }
}
