/*
 * Shows each budget in the two text lines of the platform's simple_list_item_2 row. The first line
 * holds the trimmed description joined to the period, and the second holds the amount spent over
 * the amount planned, each with the currency text in front. Null fields never fail: a missing date
 * leaves the period empty, a missing currency leaves out the symbol, and a missing amount shows as
 * zero.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.TiposDatos.DTPresupuestoMonto;

import java.math.BigDecimal;
import java.util.List;

/**
 * One row per budget: its description and period (the month and year for a monthly budget, the
 * year for a yearly one), then what was spent against what was planned.
 */
public class ListaPresupuestoAdapter extends ArrayAdapter<DTPresupuestoMonto> {

    private final List<DTPresupuestoMonto> presupuestos;
    /**
     * Picks the period label: 2 gives the month name and the year, and any other value gives the
     * year alone.
     */
    private final int frecuencia;

    public ListaPresupuestoAdapter(Context context, int resource, List<DTPresupuestoMonto> presupuestos, int frecuencia) {
        super(context, resource, presupuestos);
        this.presupuestos = presupuestos;
        this.frecuencia = frecuencia;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; it must come from the same simple_list_item_2 layout,
        // because text1 and text2 are looked up in it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        DTPresupuestoMonto p = presupuestos.get(position);
        String periodo = "";
        if (p.getPresupuestoFecha() != null) {
            periodo = frecuencia == 2
                    ? FuncionesFecha.upperCaseFirst(FuncionesFecha.getMonthString(p.getPresupuestoFecha())) + " " + FuncionesFecha.getYear(p.getPresupuestoFecha())
                    : String.valueOf(FuncionesFecha.getYear(p.getPresupuestoFecha()));
        }
        String descripcion = p.getPresupuestoDescripcion() == null ? "" : p.getPresupuestoDescripcion().trim();
        ((TextView) view.findViewById(android.R.id.text1)).setText(descripcion.isEmpty() ? periodo : descripcion + " - " + periodo);
        // The symbol takes a trailing space only when it is present, so a missing currency adds no
        // stray space.
        String simbolo = p.getDTMonedaDescripcion() == null ? "" : p.getDTMonedaDescripcion() + " ";
        BigDecimal gastado = p.getDTMonto() == null ? BigDecimal.ZERO : p.getDTMonto();
        BigDecimal planeado = p.getPresupuestoMonto() == null ? BigDecimal.ZERO : p.getPresupuestoMonto();
        ((TextView) view.findViewById(android.R.id.text2)).setText(simbolo + Funciones.convertNumberToString(gastado)
                + " / " + simbolo + Funciones.convertNumberToString(planeado));
        return view;
    }

    public List<DTPresupuestoMonto> getData() {
        return presupuestos;
    }
}
