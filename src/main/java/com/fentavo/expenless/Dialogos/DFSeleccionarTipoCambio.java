/*
 * Asks for an exchange rate between an origin and a destination currency, and for the direction it
 * applies in, then reports both to the host activity. The rate field and two radio buttons drive
 * one description line of the form "1  X = rate Y": the first button reads origin to destination,
 * the second destination to origin. Accepting parses the field and calls NoticeDialogListener with
 * the rate and whether the first button is checked; cancelling just closes. Starting values come
 * from the constructor and are carried across recreation through onSaveInstanceState and
 * onCreateDialog.
 */
package com.fentavo.expenless.Dialogos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;

public class DFSeleccionarTipoCambio extends DialogFragment {
    private float tipoCambio;
    /**
     * True starts with the first radio button checked (origin to destination). The flag sent back
     * on accept has the same meaning, taken from that button's state.
     */
    private boolean aDestinoDefault;
    private String origenMonedaSimbolo,origenMonedaDesc;
    private String destinoMonedaSimbolo,destinoMonedaDesc;

    FinanzasDataBase finanzasDatabase;
    private TextView tipoCambioET;
    private TextView exchangeDescription;
    private RadioButton radioButton1,radioButton2;
    public DFSeleccionarTipoCambio() {
    }

    /**
     * Values are kept only in fields, not in arguments. After recreation through the empty
     * constructor they come back from the saved state, which holds the rate, the flag and the two
     * symbols but not the two descriptions.
     */
    public DFSeleccionarTipoCambio(float tipoCambio, boolean aDestinoDefault, String origenMonedaSimbolo, String origenMonedaDesc, String destinoMonedaSimbolo, String destinoMonedaDesc) {
        this.aDestinoDefault=aDestinoDefault;
        this.tipoCambio=tipoCambio;
        this.origenMonedaSimbolo=origenMonedaSimbolo;
        this.origenMonedaDesc=origenMonedaDesc;
        this.destinoMonedaSimbolo=destinoMonedaSimbolo;
        this.destinoMonedaDesc=destinoMonedaDesc;
    }
    public interface NoticeDialogListener {
        void onDialogSeleccionarTipoCambio(float tipoCambio,boolean aDestinoDefault);
    }

    // Use this instance of the interface to deliver action events
    NoticeDialogListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            listener = (NoticeDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(this.toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the fields, not the widgets. tipoCambio holds the rate given at construction or
        // restored earlier, since edits in the text field do not update it.
        outState.putFloat("tipoCambio", tipoCambio);
        outState.putBoolean("aDestinoDefault", aDestinoDefault);
        outState.putString("origenMonedaSimbolo", origenMonedaSimbolo);
        outState.putString("destinoMonedaSimbolo", destinoMonedaSimbolo);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Keys match onSaveInstanceState. Restoring here, before any view is built, lets the
            // views below start from the saved values.
            tipoCambio = savedInstanceState.getFloat("tipoCambio");
            aDestinoDefault = savedInstanceState.getBoolean("aDestinoDefault");
            origenMonedaSimbolo = savedInstanceState.getString("origenMonedaSimbolo");
            destinoMonedaSimbolo = savedInstanceState.getString("destinoMonedaSimbolo");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View customView=inflater.inflate(R.layout.dialog_seleccionar_tipocambio,null);
        finanzasDatabase = FinanzasDataBase.getDatabase(getContext());

        //Creo la variable del TextView que obtiene el valor del tipo de cambio
        final TextView tipoCambioET =customView.findViewById(R.id.tipoCambioTransferenciaET);
        // The watcher always writes the origin-to-destination form, whichever radio button is
        // checked; an empty field leaves the description unchanged.
        tipoCambioET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()!=0)
                {
                    exchangeDescription.setText("1  "+origenMonedaSimbolo+" = " +s +" "+ destinoMonedaSimbolo);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        radioButton1=customView.findViewById(R.id.radioButton1);
        radioButton2=customView.findViewById(R.id.radioButton2);
        // Example with origin USD, destination EUR and 0.9 in the field: the first button shows "1
        // USD = 0.9 EUR", the second "1  EUR = 0.9 USD".
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((RadioButton)view).isChecked())
                {
                    exchangeDescription.setText("1  "+origenMonedaSimbolo+" = " +tipoCambioET.getText().toString()+" "+destinoMonedaSimbolo);
                }
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((RadioButton)view).isChecked())
                {
                    exchangeDescription.setText("1  "+destinoMonedaSimbolo+" = " +tipoCambioET.getText().toString()+" "+origenMonedaSimbolo);
                }
            }
        });
        // exchangeDescription must be found before tipoCambioET.setText below, because that call
        // fires the watcher, which writes to this view.
        exchangeDescription=customView.findViewById(R.id.exchangeDescription);
        exchangeDescription.setText("1  "+origenMonedaSimbolo+" = " + tipoCambioET.getText().toString()+" "+destinoMonedaSimbolo);
        //Muestro el TipoCambio de la cuenta de origen
        tipoCambioET.setText(String.valueOf(tipoCambio));
        //Defino que aparezca activo el tipo de cambio de la moneda del destino
        if(aDestinoDefault)
        {
            // setChecked does not invoke the OnClickListeners above, and the description already
            // reads origin to destination.
            radioButton1.setChecked(true);
        }
        // performClick checks it and runs its listener, so the description reads destination to
        // origin.
        else{radioButton2.performClick();}
        //Recupero Strings Necesarios
        Resources resources= getResources();
        String mensaje=resources.getString(R.string.TransferenciaTipoCambioIngresar);
        String btnAceptar=resources.getString(R.string.word_aceptar);
        String btnCancelar=resources.getString(R.string.word_Cancelar);

        // The message is shown above the custom view that is set at the end.
        builder.setMessage(mensaje)
                // Add action buttons
                .setPositiveButton(btnAceptar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // With an empty or unparsable field (such as a lone ".") the host is not
                        // called, but the dialog still closes.
                        if(!tipoCambioET.getText().toString().equals(""))
                        {
                            try {
                                // Float.valueOf ignores surrounding spaces and accepts exponents,
                                // so " 2.5 " gives 2.5 and "1e2" gives 100.0. With "0.85" in the
                                // field and the first button checked, the host receives (0.85,
                                // true).
                                float tasaCambio=Float.valueOf(tipoCambioET.getText().toString());
                                listener.onDialogSeleccionarTipoCambio(tasaCambio,radioButton1.isChecked());
                            } catch (NumberFormatException e) {
                            }
                        }
                        // Both buttons close through cancel; the host learns the rate only through
                        // the listener call above.
                        DFSeleccionarTipoCambio.this.getDialog().cancel();
                    }
                })
                .setNegativeButton(btnCancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DFSeleccionarTipoCambio.this.getDialog().cancel();
                    }
                });
        builder.setView(customView);    // Create the AlertDialog object and return it
        return builder.create();
    }

}
