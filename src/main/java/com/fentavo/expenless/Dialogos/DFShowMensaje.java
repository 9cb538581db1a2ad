/*
 * Shows a title and two message lines in a custom layout, with one accept button that dismisses
 * the dialog and reports nothing back to the host.
 */
package com.fentavo.expenless.Dialogos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

public class DFShowMensaje extends DialogFragment {
    private String mensaje1,mensaje2,titulo;
    public DFShowMensaje() {
    }

    /**
     * The texts live only in fields, not in arguments or saved state. An instance recreated
     * through the empty constructor has them null, and TextView.setText shows null as empty text.
     */
    public DFShowMensaje(String titulo, String mensaje1, String mensaje2) {
        this.titulo=titulo;
        this.mensaje1=mensaje1;
        this.mensaje2=mensaje2;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View customView=inflater.inflate(R.layout.dialog_showmensaje,null);

        TextView tituloTV=customView.findViewById(R.id.tituloTV);
        TextView mensaje1TV=customView.findViewById(R.id.mensajeTV);
        TextView mensaje2TV=customView.findViewById(R.id.mensaje2TV);

        tituloTV.setText(titulo);
        mensaje1TV.setText(mensaje1);
        mensaje2TV.setText(mensaje2);

        // Only a positive button is set. Its handler dismisses the fragment rather than only the
        // dialog, so the fragment is removed along with it.
        builder.setView(customView).setPositiveButton(R.string.word_aceptar, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                // user touched the dialog's positive button
                DFShowMensaje.this.dismiss();

            }
        });
        return builder.create();
    }

}
