/*
 * Displays transfers between two accounts, each row with origin and destination account names,
 * amounts with their currency descriptions, and the day and abbreviated month. When both currency
 * descriptions match and the two amounts are equal, a single unsigned amount is shown. Otherwise
 * the origin amount is prefixed with a minus and the destination with a plus, each in its own
 * colour. setData swaps the list that getCount and getView read.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.List;

public class ListaTransferenciaAdapter extends ArrayAdapter<DTTransferencia> {

    /**
     * Not final, since setData can replace it; the ArrayAdapter superclass keeps the list given to
     * the constructor, so after setData the two can refer to different lists.
     */
    private List<DTTransferencia> transferencias;
    private Context context;
    private LayoutInflater inflter;

    public ListaTransferenciaAdapter(Context context, int resource, List<DTTransferencia> objects) {
        super(context, resource, objects);

        this.context = context;
        this.transferencias = objects;

        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return transferencias.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        view = inflter.inflate(R.layout.item_transferencia, null);

        TextView cuentaOrigen = (TextView) view.findViewById(R.id.CuentaOrigenDescripcion);
        TextView cuentaDestino = (TextView) view.findViewById(R.id.CuentaDestinoDescripcion);
        TextView montoOrigen = (TextView) view.findViewById(R.id.importeOrigenTV);
        TextView montoDestino = (TextView) view.findViewById(R.id.importeDestinoTV);
        TextView fechaDia = (TextView) view.findViewById(R.id.fechaDiaMesTV);
        TextView fechaMes = (TextView) view.findViewById(R.id.fechaMonthTV);

        Resources resources = view.getResources();

        cuentaOrigen.setText(transferencias.get(i).getCuentaOrigenDescripcion());
        cuentaDestino.setText(transferencias.get(i).getCuentaDestinoDescripcion());

        // compareTo returns 0 only for identical strings, and the amounts are compared with ==.
        // For example, moving 100 between two accounts with the same currency shows one "100" with
        // that currency, while 100 in one currency to 4000 in another shows "- 100" and "+ 4000",
        // each with its own currency.
        if (
            ((transferencias.get(i).getCuentaDestinoMonedaDescripcion().compareTo(transferencias.get(i).getCuentaOrigenMonedaDescripcion())) == 0)
            &&
            (transferencias.get(i).getMovimientoOrigenMonto() == transferencias.get(i).getMovimientoDestinoMonto())
        ) {
            montoOrigen.setText(Funciones.convertNumberToString(transferencias.get(i).getMovimientoOrigenMonto()) + " " + transferencias.get(i).getCuentaOrigenMonedaDescripcion());
            // The destination line is blanked because the single amount already describes both
            // sides.
            montoDestino.setText("");
        } else {
            montoOrigen.setText("- "+Funciones.convertNumberToString(transferencias.get(i).getMovimientoOrigenMonto()) + " " + transferencias.get(i).getCuentaOrigenMonedaDescripcion());
            montoDestino.setText("+ "+Funciones.convertNumberToString(transferencias.get(i).getMovimientoDestinoMonto()) + " " + transferencias.get(i).getCuentaDestinoMonedaDescripcion());

            // Colours are set only in this branch; in the equal case the freshly inflated row
            // keeps the layout's default text colour.
            montoOrigen.setTextColor(resources.getColor(R.color.MontoNegativo));
            montoDestino.setTextColor(resources.getColor(R.color.MontoPositivo));
        }

        fechaDia.setText(String.valueOf(FuncionesFecha.getDay(transferencias.get(i).getTransferenciaFecha())));
        // Keeps the first three characters of the month name, so that name must have at least
        // three characters or substring throws.
        fechaMes.setText(FuncionesFecha.getMonthString(transferencias.get(i).getTransferenciaFecha()).substring(0,3));

        return view;
    }

    public List<DTTransferencia> getData(){
        return transferencias;
    }
    public void setData(List<DTTransferencia> transferencias)
    {
        this.transferencias = transferencias;
    }

}
