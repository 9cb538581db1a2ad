/*
 * Lets the user pick a start and end date in a dialog and hands both to the target fragment when
 * Accept is tapped. onCreateDialog fills two read-only fields, defaulting to today and a week
 * after the start. Tapping a field, its icon or its label records which end is being edited in
 * indicadorEditText and opens showDatePiokerDialog, whose result comes back through onDateSet. The
 * range lives in fechaDesde and fechaHasta, which every handler shares, and is sent to listener
 * only on Accept.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class CustomRangeDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private EditText fechaDesdeET;
    private EditText fechaHastaET;
    /**
     * Routes a picker result: 0 means the start date, 1 the end date. It must be set before
     * showDatePiokerDialog is called, because both the picker's bound and onDateSet read it.
     */
    private int indicadorEditText=0;

    /**
     * Start and end of the range. They stay null until the constructor gives them or
     * onCreateDialog fills them in, and each picker result replaces one of them.
     */
    private Date fechaDesde=null;
    private Date fechaHasta=null;

    public CustomRangeDialog() {
    }

    /**
     * Either date may be null; onCreateDialog then supplies a default for it.
     */
    public CustomRangeDialog(Date fechaDesdeDesde, Date fechaHastaHasta) {
        fechaDesde = fechaDesdeDesde;
        fechaHasta = fechaHastaHasta;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The result goes to the target fragment, not the activity, so the caller sets one before
        // showing the dialog.
        try {
            listener = (CustomRangeListener) getTargetFragment();
        } catch (ClassCastException classCastException) {
            throw new ClassCastException(toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View fragmentView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_filtro_personalizado, null);

        fechaDesdeET = fragmentView.findViewById(R.id.fechaDesdeFiltroPersonalizado);
        fechaHastaET = fragmentView.findViewById(R.id.fechaHastaFiltroPersonalizado);


        // Defaults are resolved before the fields are filled, so the text shown and the stored
        // dates match. A missing start becomes the current moment.
        if(fechaDesde == null) {
            fechaDesde = Calendar.getInstance().getTime();
        }

        fechaDesdeET.setText(DateUtils.formatDate(1, fechaDesde));

        if(fechaHasta == null) {
            // Colocamos 1 semana de diferencia desde la fecha inicial
            fechaHasta = DateUtils.addWeeks(1, fechaDesde);
        }

        fechaHastaET.setText(DateUtils.formatDate(1, fechaHasta));

        // TYPE_NULL keeps the soft keyboard away, so the text changes only through the date picker
        // and onDateSet.
        fechaDesdeET.setInputType(InputType.TYPE_NULL);
        fechaHastaET.setInputType(InputType.TYPE_NULL);

        // On each side, the field, its icon and its label all do the same thing: mark which end is
        // edited, then open the picker at that end's current date.
        fechaDesdeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indicadorEditText=0;
                showDatePiokerDialog(fechaDesde);
            }
        });

        fechaHastaET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indicadorEditText=1;
                showDatePiokerDialog(fechaHasta);
            }
        });

        ImageView imageFrom = fragmentView.findViewById(R.id.imagenFromPersonalizado);
        imageFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indicadorEditText=0;
                showDatePiokerDialog(fechaDesde);
            }
        });

        ImageView imageTo = fragmentView.findViewById(R.id.imagenToPersonalizado);
        imageTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indicadorEditText=1;
                showDatePiokerDialog(fechaHasta);
            }
        });

        TextView textoFrom = fragmentView.findViewById(R.id.DesdeFiltroPersonalizadoTV);
        textoFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indicadorEditText=0;
                showDatePiokerDialog(fechaDesde);
            }
        });

        TextView textoTo = fragmentView.findViewById(R.id.HastaFiltroPersonalizadoTV);
        textoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indicadorEditText=1;
                showDatePiokerDialog(fechaHasta);
            }
        });

        builder.setView(fragmentView)
                .setPositiveButton(R.string.word_aceptar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the dates as they stand, including the defaults if the user
                        // changed nothing.
                        listener.onCustomRangeSet(fechaDesde, fechaHasta);
                    }
                })
                .setNegativeButton(R.string.word_Cancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only closes the dialog; listener hears nothing.
                        getDialog().cancel();
                    }
                });
        return builder.create();
    }

    /**
     * Opens a date picker at laFecha, or at today when laFecha is null, and bounds it so the range
     * cannot be turned around.
     */
    private void showDatePiokerDialog(Date laFecha){
        DatePickerDialog datePickerDialog;

        if(laFecha == null ){
            datePickerDialog = new DatePickerDialog( getContext(), this,
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }else{
            datePickerDialog = new DatePickerDialog( getContext(), this,
                    DateUtils.getYear(laFecha),
                    DateUtils.getMonth(laFecha),
                    DateUtils.getDayOfMonth(laFecha));
        }

        // Picking the start caps it at the end date, and picking the end floors it at the start
        // date. With a range from the 10th to the 17th, the start picker blocks days after the
        // 17th and the end picker blocks days before the 10th.
        if(indicadorEditText == 0 && fechaHasta != null) {
            datePickerDialog.getDatePicker().setMaxDate(fechaHasta.getTime());
        } else if(fechaDesde != null) {
            datePickerDialog.getDatePicker().setMinDate(fechaDesde.getTime());
        }

        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so the picker's 0 becomes 1. The rebuilt text and
        // DateUtils.createDate both use the one-based month.
        month = month + 1;

        if(indicadorEditText == 0){
            // The text is built without zero padding, so day 5 of month 3 shows as 5/3/ followed
            // by the year.
            fechaDesdeET.setText(dayOfMonth+"/"+month+"/"+year);
            fechaDesde = DateUtils.createDate(dayOfMonth, month, year);
        } else {
            fechaHastaET.setText(dayOfMonth+"/"+month+"/"+year);
            fechaHasta = DateUtils.createDate(dayOfMonth, month, year);
        }
    }

    /**
     * Does the same as the start-side click listeners: marks the start date as edited and opens
     * the picker on it.
     */
    public void onClickShowFromDialog(View view) {
        indicadorEditText=0;
        showDatePiokerDialog(fechaDesde);
    }

    /**
     * Counterpart for the end date.
     */
    public void onClickShowToDialog(View view) {
        indicadorEditText=1;
        showDatePiokerDialog(fechaHasta);
    }

    /**
     * Set in onAttach from the target fragment and used only by the Accept button.
     */
    CustomRangeListener listener;

    /**
     * Implemented by the fragment that shows the dialog, to receive the chosen range.
     */
    public interface CustomRangeListener {
        void onCustomRangeSet(Date fechaDesde, Date fechaHasta);
    }
}
