/*
 * Reuses CustomRangeDialog unchanged and adapts its single range callback to the older listener
 * shape through a default method.
 */
package com.fentavo.expenless.Dialogos;

import androidx.fragment.app.DialogFragment;

import java.util.Date;

import app.dialogs.CustomRangeDialog;

/**
 * The older pagers' custom range picker: the app's CustomRangeDialog, answering its target
 * fragment through onDialogPeriodoSeleccionadoClick.
 */
public class DFFiltroPersonalizado extends CustomRangeDialog {

    public DFFiltroPersonalizado() {
    }

    public DFFiltroPersonalizado(Date fechaDesde, Date fechaHasta) {
        super(fechaDesde, fechaHasta);
    }

    public interface NoticeDialogListener extends CustomRangeDialog.CustomRangeListener {
        void onDialogPeriodoSeleccionadoClick(DialogFragment dialog, Date fechaDesde, Date fechaHasta);

        void onDialogPeriodoSeleccionadoCancelClick(DialogFragment dialog);

        /**
         * Accept in CustomRangeDialog arrives here and is forwarded with a null dialog argument,
         * so implementers cannot use that parameter to tell which dialog answered.
         */
        @Override
        default void onCustomRangeSet(Date fechaDesde, Date fechaHasta) {
            onDialogPeriodoSeleccionadoClick(null, fechaDesde, fechaHasta);
        }
    }
}
