package com.fentavo.expenless.Dialogos;

import java.util.List;

import app.dialogs.OptionPickerDialog;

/**
 * The older pagers' period picker: the app's OptionPickerDialog, answering its target fragment
 * through onDialogOpcionGranularidadClick with the index of the tapped option.
 */
public class DFGranularidadPicker extends OptionPickerDialog {

    public DFGranularidadPicker() {
    }

    public DFGranularidadPicker(String titulo, List<String> opciones) {
        super(titulo, opciones);
    }

    public interface NoticeDialogListener extends OptionPickerDialog.OpcionesDialogListener {
        void onDialogOpcionGranularidadClick(int tipoFiltro);

        @Override
        default void onPeriodSelected(int whichButton) {
            onDialogOpcionGranularidadClick(whichButton);
        }
    }
}
