package com.fentavo.expenless.Dialogos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a line count from 1 to cantidadLineas. It builds the framework
 * android.app.AlertDialog, not the appcompat one the other dialogs use.
 */
public class DFConfEditarReconocimiento extends DialogFragment {

    private Spinner spinnerCantidadLineas;
    private int cantidadLineas;

    public DFConfEditarReconocimiento(){}

    /**
     * cantidadLineas is the top of the spinner range. The no-argument constructor leaves it at 0.
     */
    public DFConfEditarReconocimiento(int cantidadLineas){
        this.cantidadLineas = cantidadLineas;
    }

    /* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface NoticeDialogListener {
        void onDialogAgregarProductosConfirmarClick(DialogFragment dialog, int cantidadLineas);
        void onDialogAgregarProductosCancelarClick(DialogFragment dialog);
    }

    // Use this instance of the interface to deliver action events
    DFConfEditarReconocimiento.NoticeDialogListener listener;

    // Override the Fragment.onAttach() method to instantiate the NoticeDialogListener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            listener = (DFConfEditarReconocimiento.NoticeDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("cantidadLineas", cantidadLineas);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cantidadLineas = savedInstanceState.getInt("cantidadLineas", cantidadLineas);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_confirmar_editar_reconocimiento, null);

        spinnerCantidadLineas = (Spinner) view.findViewById(R.id.cantidadLineasProductoSpinner);
        //Creando el spinner
        List<Integer> cantidades= new ArrayList<>();
        //creando la lista
        for (int i = 1; i<=cantidadLineas ; i++){
            cantidades.add(i);
        }

        // Holding Integer items lets the click handler cast the selected item straight back to
        // int.
        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(getContext(),
                android.R.layout.simple_spinner_item, cantidades);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCantidadLineas.setAdapter(adapter);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view)
                // Add action buttons
                .setPositiveButton(R.string.agregarMovProgAceptar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //obtener la cantidad de lineas elegida
                        int cantidadLineas = (int)spinnerCantidadLineas.getSelectedItem();

                        // Send the positive button event back to the host activity
                        listener.onDialogAgregarProductosConfirmarClick(DFConfEditarReconocimiento.this, cantidadLineas);
                    }
                })
                .setNegativeButton(R.string.word_Cancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the negative button event back to the host activity
                        listener.onDialogAgregarProductosCancelarClick(DFConfEditarReconocimiento.this);

                        getDialog().cancel();
                    }
                });

        return builder.create();
    }
}
