/*
 * Shows a budget summary as a single card with a progress bar of spent against total, a "spent of
 * total" text, the remaining amount, and the amount spent outside the budget, plus a nested list
 * of per-group budgets. getItemCount is fixed at 1 and getItemViewType returns position + 1, so
 * the one row always has type 1 and inflates cardview_presupuestos. Binding that row stores its
 * nested RecyclerView in gruposResumenList, and cargarAdaptador then gives it an
 * RVListaPresupuestos adapter. For this reason, cargarAdaptador depends on a bind having happened
 * first. A tap on the out-of-budget area opens the matching movement list.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityMostrarMovimientos;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTGrupoMonto;

import java.util.Date;
import java.util.List;

// Clase para mostrar el cardview de los presupuestos por categorias en el resumen por cuentas.
public class RVListaResumen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DTGrupoMonto> presupuestosGrupos;
    /**
     * Null until onBindViewHolder assigns it, so calling cargarAdaptador before the first bind
     * throws NullPointerException.
     */
    private RecyclerView gruposResumenList;
    private final Date fechaDesde, fechaHasta;
    /**
     * montoFaltante is the remaining amount; the spent amount is always derived as
     * presupuestoTotal minus montoFaltante.
     */
    private final float montoFaltante, presupuestoTotal;
    private final String monedaSimbolo;
    private final Context context;
    private final int presupuestoId;
    private final float fueraPresupuesto;

    public RVListaResumen(int presupuestoId, List<DTGrupoMonto> presupuestosGrupos, Context context, float montoFaltante, float presupuestoTotal, float fueraPresupuesto, String monedaSimbolo, Date fechaDesde, Date fechaHasta) {
        this.context = context;
        this.presupuestoId = presupuestoId;
        this.presupuestosGrupos = presupuestosGrupos;
        this.montoFaltante = montoFaltante;
        this.presupuestoTotal = presupuestoTotal;
        this.monedaSimbolo = monedaSimbolo;
        this.fueraPresupuesto = fueraPresupuesto;
        this.fechaDesde = fechaDesde;
        this.fechaHasta = fechaHasta;
    }

    private static class PresupuestosiewHolder extends RecyclerView.ViewHolder {
        RecyclerView listaPresupuestos;
        ProgressBar progressBar;
        TextView textoPresupuesto1, disponibleTV, textoPresupuesto3, textoPresupuesto4;
        RelativeLayout fueraPresupuestoRL;

        private PresupuestosiewHolder(View v) {
            super(v);
            this.listaPresupuestos = (RecyclerView) v.findViewById(R.id.categoriasResumenLista);
            this.progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
            this.textoPresupuesto1 = (TextView) v.findViewById(R.id.tituloPresupuesto1);
            this.disponibleTV = (TextView) v.findViewById(R.id.tituloPresupuesto2);
            this.textoPresupuesto3 = (TextView) v.findViewById(R.id.tituloPresupuesto3);
            this.textoPresupuesto4 = (TextView) v.findViewById(R.id.montoFueraPresupuesto4);
            this.fueraPresupuestoRL = (RelativeLayout) v.findViewById(R.id.presupuestoFueraRL);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1)
            return new PresupuestosiewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_presupuestos, parent, false));
        else
            return new PresupuestosiewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_movimiento_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            PresupuestosiewHolder presupuestoHolder = (PresupuestosiewHolder) holder;
            // Spent as a percentage of the total. For example, a total of 1000 with 250 remaining
            // gives (750 / 1000) * 100 = 75. With -200 remaining the result is 120, which
            // ProgressBar clamps to its maximum. A total of 0 produces NaN or an infinity, and
            // Math.round turns those into 0 or an int extreme.
            presupuestoHolder.progressBar.setProgress(Math.round(((presupuestoTotal - montoFaltante) / presupuestoTotal) * 100));
            String textoDe = context.getResources().getString(R.string.word_de);
            // Builds text such as "$ 750 de $ 1000" from the spent amount, the localized word_de
            // string and the total.
            presupuestoHolder.textoPresupuesto3.setText(monedaSimbolo + " " + Funciones.convertNumberToString(presupuestoTotal - montoFaltante) + " " + textoDe + " " + monedaSimbolo + " " + Funciones.convertNumberToString(presupuestoTotal));
            presupuestoHolder.textoPresupuesto4.setText(monedaSimbolo + " " + Funciones.convertNumberToString(fueraPresupuesto));

            // The out-of-budget amount is always shown in the MontoNegativo color, whatever its
            // value.
            presupuestoHolder.textoPresupuesto4.setTextColor(context.getResources().getColor(R.color.MontoNegativo));
            presupuestoHolder.fueraPresupuestoRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ActivityMostrarMovimientos.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("ObjetoId", presupuestoId);
                    // ObjetoId carries the budget id, and the value 7 under PARAMETRO selects the
                    // out-of-budget movements view.
                    bundle.putInt(ActivityMostrarMovimientos.PARAMETRO, 7); // Movimientos fuera del presupuesto
                    i.putExtras(bundle);
                    context.startActivity(i);
                }
            });

            // Once nothing remains, which includes overspending, the title switches to
            // PresupuestoPorCategorias3 and the remaining amount turns MontoNegativo. Otherwise
            // neither is set here.
            if (montoFaltante <= 0) {
                presupuestoHolder.textoPresupuesto1.setText(R.string.PresupuestoPorCategorias3);
                presupuestoHolder.disponibleTV.setTextColor(context.getResources().getColor(R.color.MontoNegativo));
            }
            presupuestoHolder.disponibleTV.setText(monedaSimbolo + " " + Funciones.convertNumberToString(montoFaltante));
            // Storing the nested list here is what gives cargarAdaptador a target; the call on the
            // next line must come after this assignment.
            gruposResumenList = presupuestoHolder.listaPresupuestos;
            cargarAdaptador();
        }
    }

    public void cargarAdaptador() {
        // Each bind sets a vertical layout manager and builds a new RVListaPresupuestos from the
        // same group list, budget id and currency symbol.
        gruposResumenList.setHasFixedSize(true);
        LinearLayoutManager lm;
        lm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        gruposResumenList.setLayoutManager(lm);

        RVListaPresupuestos presupuestosAdapter = new RVListaPresupuestos(context, presupuestoId, presupuestosGrupos, monedaSimbolo);
        gruposResumenList.setAdapter(presupuestosAdapter);
    }

    @Override
    public int getItemCount() {
        // The adapter always holds exactly one row, the summary card.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Offsets the position by one, so position 0 gets type 1, the card layout that
        // onCreateViewHolder and onBindViewHolder both check for.
        return position + 1;
    }
}
