/*
 * Shows a dialog with two wheels for choosing a month and a year, and reports the pair when OK is
 * pressed. newInstance stores the starting month and year in the fragment arguments, and
 * onCreateDialog reads them to preset the wheels. Cancel only closes the dialog, without any
 * callback.
 */
package monthpicker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;

import java.text.DateFormatSymbols;

import listeners.MonthPickerListener;

/**
 * Month and year picker (month counted from 0); OK hands both to the listener.
 */
public class MonthPickerDialog extends DialogFragment {
    public MonthPickerListener listener;

    public static MonthPickerDialog newInstance(int month, int year) {
        MonthPickerDialog dialog = new MonthPickerDialog();
        Bundle args = new Bundle();
        args.putInt("month", month);
        args.putInt("year", year);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NumberPicker mes = new NumberPicker(requireContext());
        // Months run from 0 to 11, so a preset month must be given in that range. The names come
        // from DateFormatSymbols in the default locale.
        mes.setMinValue(0);
        mes.setMaxValue(11);
        mes.setDisplayedValues(new DateFormatSymbols().getMonths());
        mes.setValue(requireArguments().getInt("month"));
        NumberPicker anio = new NumberPicker(requireContext());
        // Years are limited to 1900 through 2200.
        anio.setMinValue(1900);
        anio.setMaxValue(2200);
        anio.setValue(requireArguments().getInt("year"));
        LinearLayout layout = new LinearLayout(requireContext());
        layout.addView(mes);
        layout.addView(anio);
        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // When no listener was set, as after the fragment is recreated (the field is
                    // not kept in the arguments), a host of the budget screen becomes the
                    // listener.
                    if (listener == null && getActivity() instanceof ActivityAgregarPresupuesto) {
                        ActivityAgregarPresupuesto host = (ActivityAgregarPresupuesto) getActivity();
                        listener = new MonthPickerListener(host, host);
                    }
                    // With no listener and another host, OK just closes the dialog.
                    if (listener != null) {
                        listener.onMonthSelected(mes.getValue(), anio.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
