/*
 * Lists every account with its current balance and returns the id of the one tapped.
 * onCreateDialog loads the accounts, works out each balance from its movements and binds them to
 * the list; a tap reports the id to listener and dismisses. The vengoDeFragment flag, read in
 * onAttach, decides whether listener is the target fragment or the host activity.
 */
package com.fentavo.expenless.Dialogos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Adaptadores.ListaCuentaAdapter;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.List;

public class DFSeleccionarCuenta extends DialogFragment {
    /**
     * Kept as a field so the item click handler can map a list position back to an account.
     */
    private List<DTCuenta> cuentas;
    private boolean vengoDeFragment;

    public DFSeleccionarCuenta() {
    }

    /**
     * The flag is kept in the arguments too, which a dialog re-created through the no-argument
     * constructor gets back before onAttach runs.
     */
    public DFSeleccionarCuenta(boolean VengoDeFragment) {
        vengoDeFragment = VengoDeFragment;
        Bundle args = new Bundle();
        args.putBoolean("vengoDeFragment", VengoDeFragment);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments win over the field, so a re-created dialog keeps the caller's choice. A dialog
        // built with the no-argument constructor and no arguments reports to the activity.
        if (getArguments() != null) {
            vengoDeFragment = getArguments().getBoolean("vengoDeFragment");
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
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View fragmentView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_seleccionar_cuenta, null);
        final FinanzasDataBase finanzasDataBase = FinanzasDataBase.getInstance(getContext());
        cuentas = finanzasDataBase.getCuentaDao().getAllCuentasDT();

        // Runs one total query per account and stores the value from getMontoTotal, wrapped in a
        // BigDecimal, as the balance shown.
        for (DTCuenta cuenta : cuentas) {
           cuenta.setCuentaSaldo(java.math.BigDecimal.valueOf(finanzasDataBase.getMovimientoDao().getMontoTotal(cuenta.getCuentaId())));
        }

        ListView listViewCuentas = fragmentView.findViewById(R.id.cuentaSeleccionarLV);
        ListaCuentaAdapter adapter = new ListaCuentaAdapter(getContext(), R.id.cuentaSeleccionarLV, cuentas, true);
        listViewCuentas.setAdapter(adapter);

        listViewCuentas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cuentas because the adapter was built from that same list.
                listener.onDialogSeleccionarCuentaConfirmarClick(DFSeleccionarCuenta.this, cuentas.get(position).getCuentaId());
                // Closes the dialog right after reporting the choice.
                dismiss();
            }
        });
        builder.setView(fragmentView);
        return builder.create();
    }

    NoticeDialogListener listener;

    public interface NoticeDialogListener {
        void onDialogSeleccionarCuentaConfirmarClick(DialogFragment dialog, int cuentaId);

        void onDialogSeleccionarCuentaCancelarClick(DialogFragment dialog);
    }
}
