/*
 * Shows two fixed cards for one set of filters: a pie chart of amounts and a ranking list of the
 * same amounts. Each bind reads the data from FinanzasDataBase. When isPorCategoria is true it
 * uses per-category totals for the category type; otherwise it uses per-subcategory totals for one
 * category. It also reads the account currency symbol. The holder's view type then routes the
 * result: type 1 goes to cargarTorta, which draws the chart through FormatearCharts. Type 2 goes
 * to cargarRanking, which nests an RVListaRanking adapter. getItemViewType and getItemCount
 * together always produce exactly these two positions.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.FormatearCharts;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.GenerarChartParms;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTParams;

import java.util.Date;
import java.util.List;

public class RVListaPieChartAct extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filter values that drive both queries: isPorCategoria, the account id array, category type
     * or category id, and the date range.
     */
    private final DTParams data;
    private final Context context;

    public RVListaPieChartAct(DTParams data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * Card holding only the nested ranking list; its adapter is attached in cargarRanking.
     */
    private static class RankingViewHolder extends RecyclerView.ViewHolder{
        RecyclerView listaRanking;
        TextView sinMovimientos;

        private RankingViewHolder(@NonNull View itemView) {
            super(itemView);
            listaRanking = itemView.findViewById(R.id.listaCardview);

        }
    }

    /**
     * Pie card. cargarTorta hides chartLL and pieChart and shows relativeLayoutEmpty when there is
     * nothing to draw.
     */
    private static class PieChartsViewHolder extends RecyclerView.ViewHolder{
        PieChart pieChart;
        TextView pieTotalAmount;
        RecyclerView listaRanking;
        RelativeLayout relativeLayoutEmpty;
        LinearLayout  chartLL;

        private PieChartsViewHolder(@NonNull View itemView) {
            super(itemView);
            pieChart = itemView.findViewById(R.id.piechart);
            pieTotalAmount = itemView.findViewById(R.id.pieChartAmount);
            listaRanking = itemView.findViewById(R.id.listaCardview);
            relativeLayoutEmpty = itemView.findViewById(R.id.emptyChartLL);
            chartLL = itemView.findViewById(R.id.chartLL);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View types come from getItemViewType: 1 is the pie card and 2 is the ranking card. Any
        // other value falls back to the pie layout.
        switch (viewType) {
            case 1:
                holder = new PieChartsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_piechart_act, parent, false));
                break;
            case 2:
                holder = new RankingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_ranking_cat, parent, false));
                break;
            default:
                holder = new PieChartsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_piechart_act, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DTParams params = data;
        String currencySymbol;
        // The queries run on every bind, so each of the two cards fetches the same amounts
        // separately.
        FinanzasDataBase db = FinanzasDataBase.getInstance(context);
        List<DTCategoriaMonto> categoriaMonto = data.isPorCategoria()?
                db.getMovimientoDao().getMontoCategoriasBetweenDates(params.getTipoCategoria(), params.getCuentaId(), params.getFechaInicio(), params.getFechaFin()):
                db.getMovimientoDao().getMontoSubCategoriasByCategoriaBetweenDates(params.getCuentaId(), params.getCategoriaId(), params.getFechaInicio(), params.getFechaFin());
        // The currency symbol is prefixed to the total in the pie card.
        currencySymbol = db.getCuentaDao().findById(params.getCuentaId()).getCuentaMonedaSimbolo();

        switch (holder.getItemViewType()){
            case 1: //pie chart
                PieChartsViewHolder viewHolderPie = (PieChartsViewHolder) holder;
                cargarTorta(viewHolderPie, categoriaMonto, currencySymbol);
                break;
            case 2: //ranking categorias
                RankingViewHolder viewHolderRanking = (RankingViewHolder) holder;
                // The ranking is built for only the first account id in the array, even when the
                // query used several.
                cargarRanking(viewHolderRanking.listaRanking, params.getCuentaId()[0], categoriaMonto, data.isPorCategoria(), params.getFechaInicio(), params.getFechaFin());
                break;
        }
    }

    @Override
    public int getItemCount() {
        //hardcoded, va a ser siempre una tarjeta de data para charts y otro para ranking categorias
        int size = 2;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        //hardcoded, va a ser siempre una tarjeta de data para charts y otro para ranking categorias
        int viewType = position + 1;
        return viewType;
    }

    private void cargarTorta(PieChartsViewHolder holder, List<DTCategoriaMonto> categoriaMonto, String cuenta) {

        // The total is the float sum of all amounts; for example, 120.5 + 79.5 = 200. The int cast
        // below then drops decimals, so 200.7 would show as 200.
        if (categoriaMonto.size() > 0) {
            float totalAmount = 0;
            for (DTCategoriaMonto lista: categoriaMonto) {
                totalAmount = totalAmount + lista.getCategoriaMonto().floatValue();
            }
            // Pie entries and colors are derived from the same list that was summed, so the slices
            // add up to the shown total.
            DTChartParms chartParms = GenerarChartParms.datosMontoPorCategoria(context, categoriaMonto);
            holder.pieTotalAmount.setText(cuenta + " " + Funciones.convertNumberToString((int) totalAmount));
            FormatearCharts.cargarTortaGrande(holder.pieChart, chartParms.getPieEntries(), chartParms.getColors(), context);
        } else {
            holder.chartLL.setVisibility(View.GONE);
            holder.relativeLayoutEmpty.setVisibility(View.VISIBLE);
            holder.pieChart.setVisibility(View.GONE);
        }
    }

    /**
     * Each bind creates a new vertical layout manager and a new RVListaRanking over the amounts,
     * replacing any adapter the recycled list held.
     */
    private void cargarRanking(RecyclerView listaRanking, int cuentaId, List<DTCategoriaMonto> categoriaMontoRanking, boolean categorias, Date fechaInicio, Date fechaFin) {
        listaRanking.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listaRanking.setLayoutManager(llm);
        RVListaRanking rvListaRanking = new RVListaRanking(context, cuentaId, 2, categoriaMontoRanking, categorias, fechaInicio, fechaFin);
        listaRanking.setAdapter(rvListaRanking);
    }


}
