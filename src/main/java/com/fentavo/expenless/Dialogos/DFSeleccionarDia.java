/*
 * Asks for a day number from 1 to 16 with a NumberPicker and sends it to listener on Accept.
 * diaSeleccionado goes from the constructor into the arguments, is read back in onAttach, may be
 * replaced by saved state in onCreateDialog, and is updated on every picker move. As in the
 * account picker, vengoDeFragment decides whether the target fragment or the host activity is the
 * listener.
 */
package com.fentavo.expenless.Dialogos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

public class DFSeleccionarDia extends DialogFragment {
    /**
     * The default of 1 keeps the picker on its first value when no arguments were given.
     */
    private int diaSeleccionado = 1;
    private boolean vengoDeFragment;

    public DFSeleccionarDia() {
    }

    /**
     * DiaSeleccionado should be between 1 and 16. It is sent back unchanged on accept unless the
     * user moves the picker. Both values are kept in the arguments too, which a dialog re-created
     * through the no-argument constructor gets back before onAttach runs.
     */
    public DFSeleccionarDia(boolean VengoDeFragment, int DiaSeleccionado) {
        vengoDeFragment = VengoDeFragment;
        diaSeleccionado = DiaSeleccionado;
        Bundle args = new Bundle();
        args.putBoolean("vengoDeFragment", VengoDeFragment);
        args.putInt("diaSeleccionado", DiaSeleccionado);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs before onCreateDialog, so the constructor's day is loaded first and saved state can
        // still replace it.
        if (getArguments() != null) {
            vengoDeFragment = getArguments().getBoolean("vengoDeFragment");
            diaSeleccionado = getArguments().getInt("diaSeleccionado");
        }
        try {
            if (vengoDeFragment) {
                listener = (NoticeDialogListener) getTargetFragment();
            } else {
                listener = (NoticeDialogListener) context;
            }
        } catch (ClassCastException classCastException) {
            throw new ClassCastException(toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current day, which differs from the argument once the picker has moved.
        outState.putInt("diaSeleccionado", diaSeleccionado);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The day the user moved the picker to comes back after a turn.
        if (savedInstanceState != null) {
            // Saved state beats the arguments. If the dialog is built with 5, moved to 9, then
            // re-created, onAttach first restores 5 and this line then restores 9.
            diaSeleccionado = savedInstanceState.getInt("diaSeleccionado");
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View fragmentView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_seleccionar_dia, null);
        NumberPicker numberPicker = fragmentView.findViewById(R.id.numberPicker);
        // These bounds limit what the dialog can return.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(16);
        numberPicker.setValue(diaSeleccionado);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Keeps the field current, so both Accept and onSaveInstanceState see the latest
                // value.
                diaSeleccionado = picker.getValue();
            }
        });

        Resources res = getResources();
        String textoDialog = res.getString(R.string.SeleccionarDia);
        String textoBotonAceptar = res.getString(R.string.word_aceptar);
        String textoBotonCancelar = res.getString(R.string.word_Cancelar);

        builder.setMessage(textoDialog)
                .setPositiveButton(textoBotonAceptar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onDialogSeleccionarDiaClick(diaSeleccionado);
                        // Both buttons close the dialog through cancel; only Accept reports a
                        // value.
                        getDialog().cancel();
                    }
                })
                .setNegativeButton(textoBotonCancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getDialog().cancel();
                    }
                });
        builder.setView(fragmentView);
        return builder.create();
    }

    NoticeDialogListener listener;

    public interface NoticeDialogListener {
        /**
         * Receives the day as shown on the picker, from 1 to 16.
         */
        void onDialogSeleccionarDiaClick(int diaSeleccionado);
    }
}
