/*
 * Shows a rating request built from the dialog_calificar layout, whose two text views are filled
 * from string resources. The positive button dismisses the dialog, stores two true flags in the
 * private "MisFinanzasPref" preferences and then calls Funciones.rateApp with the fragment's
 * context. The negative button only dismisses, leaving the flags as they were.
 */
package com.fentavo.expenless.Dialogos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.R;

public class DFCalificar extends DialogFragment {


    public DFCalificar(){}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_calificar, null);

        // The casts assume the layout holds these ids as TextViews; a missing id gives null, and
        // setText below then throws NullPointerException.
        TextView textoDescripcion = (TextView)view.findViewById(R.id.calificarTV);
        TextView textoPromo = (TextView)view.findViewById(R.id.calificarPromoTV);

        String descripcion = getResources().getString(R.string.DialogCalificarDesc);
        String descripcionPromo = getResources().getString(R.string.DialogCalificarDescPromo);

        textoDescripcion.setText(descripcion);
        textoPromo.setText(descripcionPromo);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view)
                // Add action buttons
                .setPositiveButton(R.string.DialogCalificar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        DFCalificar.this.dismiss();
                        // Any code that reads these flags must use the same file name and keys;
                        // apply() queues the write in the background and returns before the data
                        // reaches disk.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences( "MisFinanzasPref", getActivity().MODE_PRIVATE).edit();
                        editor.putBoolean("YaCalifico", true);
                        editor.putBoolean("YaCalificoForIcons", true);
                        editor.apply();


                        // Runs after the flags are stored, so the user already counts as having
                        // rated even if rateApp fails.
                        Funciones.rateApp(getContext());
                    }
                })
                .setNegativeButton(R.string.DialogMasTarde, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DFCalificar.this.dismiss();
                    }
                });
        return builder.create();
    }
}
