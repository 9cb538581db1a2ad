/*
 * Builds a fixed three-card screen for one subcategory: a summary card, a bar chart and the list
 * of movements. getItemViewType maps positions 0 to 2 onto the card types 1 to 3.
 * onCreateViewHolder inflates the matching layout, reusing the category screen's layouts, and
 * onBindViewHolder fills each card from fields set in the constructor. The subcategory row is
 * loaded once in the constructor, and both the summary and the bar chart read its name, icon and
 * colour. Binding the movements card stores its list in movimientosList before cargarAdaptador
 * builds the movements adapter on it.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.FormatearCharts;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.GenerarChartParms;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTChartFormat;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

/*
 * Adaptador para el Recycler View para la lista de movimientos, resumen de la subcategoria y BarChart.
 */
public class RVListaResumenSubCategoria extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Card type codes. They must stay 1 to 3, consecutive and in display order, because
     * getItemViewType returns position + 1 and getItemCount returns 3.
     */
    private static final int CATEGORIA_RESUMEN = 1;
    private static final int BARCHART_YEAR = 2;
    private static final int LISTA_MOVIMIENTOS = 3;
    private final Context context;
    private final List<DTMovimiento> movimientos;
    private final int cantmovimientos;
    private final Date fechaDesde;
    private final Date fechaHasta;
    private final int CuentaId;
    private final String monedaSimbolo;
    /**
     * Subcategory id, used to load the row and set as the DTParams category id for the bar chart
     * query.
     */
    private final int subCategoriaid;
    private final SubCategoria subCategoria;
    private final int granularidad;
    private final float montoTotal;
    /**
     * Null until the LISTA_MOVIMIENTOS card is bound; cargarAdaptador dereferences it.
     */
    private RecyclerView movimientosList;

    /********************************
     * Constructor del Adapter
     *
     * @param context      Activity Context
     * @param movimientos  Lista de movimientos
     * @param granularidad Grano del x en el grafico
     *********************************/
    public RVListaResumenSubCategoria(int granularidad, List<DTMovimiento> movimientos, float montoTotal, int cantmovimientos, Context context, Date fechaDesde, Date fechaHasta, int CuentaId, String monedaSimbolo, int subCategoriaid) {
        this.context = context;
        this.movimientos = movimientos;
        this.cantmovimientos = cantmovimientos;
        this.granularidad = granularidad;
        this.fechaDesde = fechaDesde;
        this.fechaHasta = fechaHasta;
        this.CuentaId = CuentaId;
        this.monedaSimbolo = monedaSimbolo;
        this.subCategoriaid = subCategoriaid;
        this.montoTotal = montoTotal;

        // The database handle is kept local, since only this one lookup uses it. All later binds
        // read the same subCategoria row.
        FinanzasDataBase finanzasDataBase = FinanzasDataBase.getInstance(context);
        subCategoria = finanzasDataBase.getSubCategoriaDao().findById(this.subCategoriaid);

    }


    /**
     * Returns the list reference given to the constructor, not a copy.
     */
    public List<DTMovimiento> getData() {
        return movimientos;
    }


    /***************************************
     * @param parent   ViewGroup padre del objeto
     * @param viewType tipo del item
     *
     * @return crea viewholder segun estructura del card
     *
     ***************************************/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown type falls back to the movements card layout.
        switch (viewType) {
            case CATEGORIA_RESUMEN:
                return new ResumenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_resumen_categoria, parent, false));
            case BARCHART_YEAR:
                return new BarChartsYearViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_bartchar_year, parent, false));
            case LISTA_MOVIMIENTOS:
                return new MovimientosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_movimientos_title, parent, false));
            default:
                return new MovimientosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_movimientos_title, parent, false));
        }
    }

    /***************************************
     * @param holder   referencia a componentes visuales
     * @param position posicion del item dentro del array de items
     ***************************************/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A fresh DTParams is built on every bind. The subcategory id goes into the category id
        // slot, which is the only id the bar chart parameters receive.
        DTParams DTParams = new DTParams();
        DTParams.setFechaInicio(fechaDesde);
        DTParams.setFechaFin(fechaHasta);
        DTParams.setCuentaId(new int[]{CuentaId});
        DTParams.setRango(granularidad);
        DTParams.setCategoriaId(subCategoriaid);

        DTChartFormat formato;

        switch (holder.getItemViewType()) {
            case CATEGORIA_RESUMEN:
                cargarResumen((ResumenViewHolder) holder);
                break;
            case BARCHART_YEAR:
                BarChartsYearViewHolder barChartsViewHolder = (BarChartsYearViewHolder) holder;
                barChartsViewHolder.tituloChart.setText(R.string.DashboardResumenYear);

                // The bar colour is resolved from the subcategory's colour name, in this app's
                // package.
                int idColorSubCategoria = context.getResources().getIdentifier(subCategoria.getSubCategoriaColor(), "color", context.getPackageName());
                // Called with 6 and 7, where the category screen passes 5 and 7.
                DTChartParms configMes = GenerarChartParms.datosEvolucionBarChart(DTParams, context, 6, 7);

                formato = new DTChartFormat();
                formato.setColorBar(idColorSubCategoria);
                formato.setColorBarDisabled(R.color.BackgroundBarChartDisabled);
                formato.setColorBarNegative(R.color.MontoNegativo);
                formato.setColorBarNegativeDisabled(R.color.MontoNegativoDisabled);
                formato.setEnabledDashLine(false);

                // Granularities 3 and 4 rotate the x labels; other values keep the default.
                if (DTParams.getRango() == 3 || DTParams.getRango() == 4)
                    formato.setRotateLabel(true);

                FormatearCharts.formatearBarChart(barChartsViewHolder.barChart, configMes, context, formato);

                break;
            case LISTA_MOVIMIENTOS:
                MovimientosViewHolder movimientosViewHolder = (MovimientosViewHolder) holder;
                // Keeps this holder's list in the field that cargarAdaptador reads, so this must
                // happen before that call.
                movimientosList = movimientosViewHolder.listaMovimientos;

                cargarAdaptador();
                break;
        }
    }

    /********************************************************
     * Creacion del Adapter de la lista de movimientos
     ********************************************************/
    public void cargarAdaptador() {
        // Replaces the layout manager and adapter on every call. The list is wrapped in a
        // DTBalance with readOnly false, as on the category screen.
        movimientosList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        movimientosList.setLayoutManager(layoutManager);

        DTBalance balance = new DTBalance();
        balance.setMovimientos(movimientos);
        balance.setMonedaSimbolo(monedaSimbolo);
        balance.setFechaDesde(fechaDesde);
        balance.setFechaHasta(fechaHasta);
        balance.setReadOnly(false);

        RVListaMovimientos adapter = new RVListaMovimientos(context, balance);
        movimientosList.setAdapter(adapter);
    }

    /********************************************
     * @param ResumenViewHolder viewholder sobre el componente ResumenViewHolder
     ********************************************/
    private void cargarResumen(ResumenViewHolder ResumenViewHolder) {

        // Icon and colour ids are looked up by the names stored in the subcategory row.
        Resources res = context.getResources();
        String nombreMenu = subCategoria.getSubCategoriaNombre();
        int mIdIcon = context.getResources().getIdentifier(subCategoria.getSubCategoriaIcono(), "drawable", context.getPackageName());
        int mIdColor = context.getResources().getIdentifier(subCategoria.getSubCategoriaColor(), "color", context.getPackageName());

        ResumenViewHolder.categoriaNombre.setText(nombreMenu);
        ResumenViewHolder.categoriaIcon.setImageResource(mIdIcon);
        ResumenViewHolder.categoriaIcon.setCircleBackgroundColor(res.getColor(mIdColor));
        ResumenViewHolder.categoriaIcon.setBorderWidth(0);
        // Counts above 1 use the plural string; 0 and 1 use the singular one.
        if (cantmovimientos > 1) {
            ResumenViewHolder.cantMovimientosCategoria.setText(String.format(res.getString(R.string.MovimientoCantidadMovimientos), cantmovimientos));
        } else {
            ResumenViewHolder.cantMovimientosCategoria.setText(String.format(res.getString(R.string.MovimientoCantidadMovimientos1), cantmovimientos));
        }

        ResumenViewHolder.cardview.setCardBackgroundColor(res.getColor(mIdColor));
        ResumenViewHolder.backgroundRL.setBackgroundColor(res.getColor(mIdColor));
        // Unlike the category screen, long amounts keep the layout's text size here.
        ResumenViewHolder.montoCategoria.setText(Funciones.convertNumberToString(montoTotal));
        ResumenViewHolder.montoMoneda.setText(monedaSimbolo);
    }


    /*******************************
     * @return numero de items en la lista
     *******************************/
    @Override
    public int getItemCount() {
        // Always three cards, even when there are no movements.
        return 3;
    }

    /******************************************
     * @param position de los items
     * @return el numero de orden de los items iniciados en 1
     ******************************************/
    @Override
    public int getItemViewType(int position) {
        // Position 0 becomes CATEGORIA_RESUMEN (1), and position 2 becomes LISTA_MOVIMIENTOS (3).
        return position + 1;
    }




    /*********************************************************************
     * ************** VIEWHOLDERS para cada tipo de tarjeta (CARD) **********
     *********************************************************************/

    /***************************************
     * ViewHolder para el resumen de la SubCategoria
     *******************************************/
    private static class ResumenViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views of the summary card, from the same layout and ids as the category screen.
         */
        final TextView montoCategoria;
        final TextView cantMovimientosCategoria;
        final TextView montoMoneda;
        final TextView categoriaNombre;
        final CircleImageView categoriaIcon;
        final CardView cardview;
        final RelativeLayout backgroundRL;

        private ResumenViewHolder(View itemView) {
            super(itemView);
            categoriaNombre = (TextView) itemView.findViewById(R.id.nombreSubCategoriaET);
            cantMovimientosCategoria = (TextView) itemView.findViewById(R.id.cantMovimientosCategoria);
            montoCategoria = (TextView) itemView.findViewById(R.id.montoTotalCategoria);
            montoMoneda = (TextView) itemView.findViewById(R.id.montoMonedaCategoria);
            categoriaIcon = (CircleImageView) itemView.findViewById(R.id.categoriaIconIV);
            cardview = (CardView) itemView.findViewById(R.id.cardviewCategoria);
            backgroundRL = (RelativeLayout) itemView.findViewById(R.id.backgroundRL);
        }
    }

    /***************************************
     * ViewHolder para el BarChart anual
     *******************************************/
    private static class BarChartsYearViewHolder extends RecyclerView.ViewHolder {

        /**
         * The title and bar chart of the bar chart card.
         */
        final TextView tituloChart;
        final BarChart barChart;

        private BarChartsYearViewHolder(View itemView) {
            super(itemView);
            tituloChart = (TextView) itemView.findViewById(R.id.tituloYearBarChart);
            barChart = (BarChart) itemView.findViewById(R.id.barchartYearCardview);
        }
    }

    /**************************************
     * ViewHolder para la lista de movimientos
     **************************************/
    private static class MovimientosViewHolder extends RecyclerView.ViewHolder {
        /**
         * The inner RecyclerView that cargarAdaptador fills.
         */
        final RecyclerView listaMovimientos;

        private MovimientosViewHolder(View itemView) {
            super(itemView);
            listaMovimientos = (RecyclerView) itemView.findViewById(R.id.listaMovimientosFragment);
        }
    }


}
