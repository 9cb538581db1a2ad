/*
 * Builds a fixed five-card screen for one category: a summary card, a bar chart, a pie chart with
 * its subcategory list, a subcategory ranking and the list of movements. getItemViewType turns
 * each position into a card type, onCreateViewHolder inflates that card's layout, and
 * onBindViewHolder fills it. Each bind builds a fresh DTParams from the constructor fields. The
 * pie and ranking cards query the database at bind time, while the summary and bar chart cards
 * read the category row loaded once in the constructor. Binding the movements card stores its
 * RecyclerView in movimientosList, which cargarAdaptador then uses. A single tap on the pie opens
 * ActivityPieChart with the pie card's parameters.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.fentavo.expenless.Actividades.ActivityPieChart;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.FormatearCharts;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.GenerarChartParms;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTChartFormat;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/*
 * Adaptador para el Recycler View con el resumen de la categoria, BarChart, PieChart, ranking de subcategorias y lista de movimientos.
 */
public class RVListaResumenCategoria extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Card type codes. They must stay 1 to 5, consecutive and in display order, because
     * getItemViewType returns position + 1 and getItemCount returns 5. Swapping two values swaps
     * the two cards on screen.
     */
    private static final int CATEGORIA_RESUMEN = 1;
    private static final int BARCHART_YEAR = 2;
    private static final int PIECHART_CATEGORIA = 3;
    private static final int RANKING_SUBCATEGORIA = 4;
    private static final int LISTA_MOVIMIENTOS = 5;
    private final Context context;
    private final List<DTMovimiento> movimientos;
    /**
     * Count shown on the summary card. It only chooses between the plural and singular text and is
     * never compared with the size of the movements list.
     */
    private final int cantmovimientos;
    private final FinanzasDataBase finanzasDataBase;
    private final Categoria categoria;
    private final int granularidad;
    private final Date fechaDesde;
    private final Date fechaHasta;
    private final int CuentaId;
    private final String monedaSimbolo;
    /**
     * Category id. It loads the category row, is set as the DTParams category, filters the
     * subcategory queries and is passed to the pie list adapter.
     */
    private final int id;
    /**
     * Total shown on the summary card as given by the caller. The pie list uses its own sum
     * computed in cargarPieItems instead.
     */
    private final float montoTotal;
    /**
     * Null until the LISTA_MOVIMIENTOS card is bound. cargarAdaptador dereferences it, so it must
     * not run before that bind.
     */
    private RecyclerView movimientosList;

    /********************************
     * Constructor del Adapter
     *
     * @param context      Activity Context
     * @param movimientos  Lista de movimientos
     * @param granularidad Grano del x en el grafico
     *********************************/
    public RVListaResumenCategoria(int granularidad, List<DTMovimiento> movimientos, float montoTotal, int cantmovimientos, Context context, Date fechaDesde, Date fechaHasta, int CuentaId, String monedaSimbolo, int id) {
        // The arguments are stored as given. The category is then fetched by id on the calling
        // thread, so every later bind reads the same row.
        this.context = context;
        this.movimientos = movimientos;
        this.cantmovimientos = cantmovimientos;
        this.granularidad = granularidad;
        this.fechaDesde = fechaDesde;
        this.fechaHasta = fechaHasta;
        this.CuentaId = CuentaId;
        this.monedaSimbolo = monedaSimbolo;
        this.id = id;

        this.finanzasDataBase = FinanzasDataBase.getInstance(context);
        this.montoTotal = montoTotal;
        categoria = finanzasDataBase.getCategoriaDao().findById(this.id);
    }


    /**
     * Returns the same list reference the constructor received, so changes made through it are
     * seen by cargarAdaptador on its next run.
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
        // Unknown types fall back to the movements card, so a type outside 1 to 5 still gets a
        // valid holder.
        switch (viewType) {
            case CATEGORIA_RESUMEN:
                return new ResumenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_resumen_categoria, parent, false));
            case BARCHART_YEAR:
                return new BarChartsYearViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_bartchar_year, parent, false));
            case PIECHART_CATEGORIA:
                return new PieChartsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_piechart_categoria, parent, false));
            case RANKING_SUBCATEGORIA:
                return new RankingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_ranking, parent, false));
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

        // DTParams is rebuilt on every bind. The pie card calls setPorCategoria(false) on it and
        // hands it to a tap listener, so a shared instance would carry that change into other
        // cards. The single account is wrapped in a one-element array.
        DTParams DTParams = new DTParams();
        DTParams.setFechaInicio(fechaDesde);
        DTParams.setFechaFin(fechaHasta);
        DTParams.setCuentaId(new int[]{CuentaId});
        DTParams.setRango(granularidad);
        DTParams.setCategoriaId(id);

        DTChartFormat formato;

        // Switches on the holder's view type rather than the position; both map one to one through
        // getItemViewType.
        switch (holder.getItemViewType()) {
            case CATEGORIA_RESUMEN:
                cargarResumen((ResumenViewHolder) holder);
                break;
            case BARCHART_YEAR:
                BarChartsYearViewHolder barChartsYearViewHolder = (BarChartsYearViewHolder) holder;
                barChartsYearViewHolder.tituloChart.setText(R.string.DashboardResumenYear);

                // The subcategory adapter calls this same method with 6 and 7 for its bar chart.
                DTChartParms grafico = GenerarChartParms.datosEvolucionBarChart(DTParams, context, 5, 7);

                /* Obtenemos el color de las propiedades del modelo */
                int idColorCategoria = context.getResources().getIdentifier(categoria.getCategoriaColor(), "color", context.getPackageName());

                // The bar colour is the category's colour, resolved by resource name. Disabled and
                // negative bars use fixed colour resources, and the dash line is turned off.
                formato = new DTChartFormat();
                formato.setColorBar(idColorCategoria);
                formato.setColorBarDisabled(R.color.BackgroundBarChartDisabled);
                formato.setColorBarNegative(R.color.MontoNegativo);
                formato.setColorBarNegativeDisabled(R.color.MontoNegativoDisabled);
                formato.setEnabledDashLine(false);

                // Only granularities 3 and 4 rotate the x labels; any other value keeps the
                // chart's default orientation.
                if (DTParams.getRango() == 3 || DTParams.getRango() == 4)
                    formato.setRotateLabel(true);

                FormatearCharts.formatearBarChart(barChartsYearViewHolder.barChart, grafico, context, formato);

                break;

            case PIECHART_CATEGORIA:
                PieChartsViewHolder pieChartsViewHolder = (PieChartsViewHolder) holder;
                String mensajeCentro = context.getResources().getString(R.string.DashboardGastosPorSubCategoria);
                // Subcategory totals for this category, for the given accounts and dates. The same
                // list feeds both the pie slices and the list under the pie.
                List<DTCategoriaMonto> gastos = finanzasDataBase.getMovimientoDao().getMontoSubCategoriasByCategoriaBetweenDates(DTParams.getCuentaId(), id, DTParams.getFechaInicio(), DTParams.getFechaFin());

                DTChartParms grafico2 = GenerarChartParms.datosMontoPorSubcategoria(gastos, context);

                // Must be set before crearGestures runs, since the listener keeps this DTParams
                // and reads it only when tapped. The tipo de categoria is never set here, so the
                // intent carries whatever DTParams holds by default.
                DTParams.setPorCategoria(false);
                pieChartsViewHolder.pieChart.setOnChartGestureListener(crearGestures(DTParams));

                // Passes false for porCategoria directly, matching the value just set on DTParams.
                cargarPieItems(pieChartsViewHolder, DTParams.getCuentaId(), DTParams.getRango(), gastos, false, DTParams.getFechaInicio(), DTParams.getFechaFin());

                FormatearCharts.cargarTorta( pieChartsViewHolder.pieChart, grafico2.getPieEntries(), grafico2.getColors(), context);
                break;

            case RANKING_SUBCATEGORIA:
                RankingViewHolder rankingViewHolder = (RankingViewHolder) holder;
                rankingViewHolder.titulo.setText(R.string.DashboardResumenSubCategorias);
                // Runs the same query again instead of reusing the pie card's list, so the ranking
                // card can be bound on its own, in any order.
                List<DTCategoriaMonto> gastos2 = finanzasDataBase.getMovimientoDao().getMontoSubCategoriasByCategoriaBetweenDates(DTParams.getCuentaId(), id, DTParams.getFechaInicio(), DTParams.getFechaFin());
                // Only the first, and only, account id is passed, as a plain int.
                cargarRanking(rankingViewHolder, DTParams.getCuentaId()[0], gastos2, DTParams.getFechaInicio(), DTParams.getFechaFin());
                break;
            case LISTA_MOVIMIENTOS:
                MovimientosViewHolder movimientosViewHolder = (MovimientosViewHolder) holder;
                // Stores this holder's list in the shared field. On a rebind with a recycled
                // holder, the field points at that holder's list.
                movimientosList = movimientosViewHolder.listaMovimientos;

                // A new movements adapter is built on every bind of this card.
                cargarAdaptador();
                break;
        }
    }

    /********************************************************
     * Creacion del Adapter de la lista de movimientos
     ********************************************************/
    public void cargarAdaptador() {
        // Each call replaces the layout manager and adapter, so the inner list restarts from its
        // top.
        movimientosList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        movimientosList.setLayoutManager(layoutManager);

        // Wraps the movements list, currency symbol and date range for RVListaMovimientos.
        // readOnly is set to false.
        DTBalance balance = new DTBalance();
        balance.setMovimientos(movimientos);
        balance.setMonedaSimbolo(monedaSimbolo);
        balance.setFechaDesde(fechaDesde);
        balance.setFechaHasta(fechaHasta);
        balance.setReadOnly(false);

        RVListaMovimientos adapter = new RVListaMovimientos(context, balance);
        movimientosList.setAdapter(adapter);
    }

    /**
     * Only the single-tap callback acts; every other gesture callback is empty. The captured
     * DTParams is read when the tap happens, not when the listener is made.
     */
    private OnChartGestureListener crearGestures(DTParams DTParams) {

        return new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                // Opens the pie detail screen with the parameters of this card.
                callPieActivity(DTParams);
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        };
    }

    /***************************************
     * Llamada a la activity PieChart con los parametros iniciales para que se grafique el pie
     *
     * @param DTParams input
     ***************************************/
    public void callPieActivity(DTParams DTParams) {

        // Both dates have their time zeroed, then are formatted with hh, the 1 to 12 hour field.
        // So a zeroed midnight is written as 12:00:00, not 00:00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        String fechaInicio = simpleDateFormat.format(FuncionesFecha.getZeroTimeDate(DTParams.getFechaInicio()));
        String fechaFin = simpleDateFormat.format(FuncionesFecha.getZeroTimeDate(DTParams.getFechaFin()));

        // The account ids go in as an int[] extra. The dates go in as the formatted strings, not
        // as Date objects.
        Intent intent = new Intent().setClass(context, ActivityPieChart.class);
        intent.putExtra("MovCuentaId", DTParams.getCuentaId());
        intent.putExtra("MovTipoCategoria", DTParams.getTipoCategoria());
        intent.putExtra("MovCategoriaId", DTParams.getCategoriaId());
        intent.putExtra("MovPorCategoria", DTParams.isPorCategoria());
        intent.putExtra("MovFechaInicio", fechaInicio);
        intent.putExtra("MovFechaFin", fechaFin);

        /* Ejecucion del Activity */
        context.startActivity(intent);
    }

    /********************************************
     * @param ResumenViewHolder viewholder sobre el componente ResumenViewHolder
     ********************************************/
    private void cargarResumen(ResumenViewHolder ResumenViewHolder) {

        // The icon and colour resource ids are looked up by the names stored in the category row,
        // in this app's package.
        Resources res = context.getResources();
        String categoriaNombre = categoria.getCategoriaNombre();
        int mIdIcon = context.getResources().getIdentifier(categoria.getCategoriaIcono(), "drawable", context.getPackageName());
        int mIdColor = context.getResources().getIdentifier(categoria.getCategoriaColor(), "color", context.getPackageName());

        ResumenViewHolder.categoriaNombre.setText(categoriaNombre);
        ResumenViewHolder.categoriaIcon.setImageResource(mIdIcon);
        ResumenViewHolder.categoriaIcon.setCircleBackgroundColor(res.getColor(mIdColor));
        ResumenViewHolder.categoriaIcon.setBorderWidth(0);
        // Only counts above 1 use the plural string. Both 0 and 1 use the singular string, for
        // example 0 becomes MovimientoCantidadMovimientos1 formatted with 0.
        if (cantmovimientos > 1) {
            ResumenViewHolder.cantMovimientosCategoria.setText(String.format(res.getString(R.string.MovimientoCantidadMovimientos), cantmovimientos));
        } else {
            ResumenViewHolder.cantMovimientosCategoria.setText(String.format(res.getString(R.string.MovimientoCantidadMovimientos1), cantmovimientos));
        }

        // The card, its inner background and the icon circle all use the same category colour.
        ResumenViewHolder.cardview.setCardBackgroundColor(res.getColor(mIdColor));
        ResumenViewHolder.backgroundRL.setBackgroundColor(res.getColor(mIdColor));

        // This local string hides the float field of the same name. Only the formatted text is
        // checked below.
        String montoTotal = Funciones.convertNumberToString(this.montoTotal);

        ResumenViewHolder.montoCategoria.setText(montoTotal);
        /* Montos largos se muestran con un tamaño de fuente menor */
        if (montoTotal.length() > 7) {
            // Triggers when the formatted text has 8 or more characters, counting any separators
            // the formatter adds. For example, an 8-character result gets the smaller dimension.
            // Shorter amounts keep the layout's size.
            ResumenViewHolder.montoCategoria.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size_number_nomal));
        }
        ResumenViewHolder.montoMoneda.setText(monedaSimbolo);
    }

    /**
     * Sums the subcategory amounts into a float. The sum is then turned into a BigDecimal through
     * its String form: amounts of 10.5 and 4.5 give 15.0, then "15.0", then BigDecimal 15.0. An
     * empty list gives a total of 0.0.
     */
    private void cargarPieItems(PieChartsViewHolder pieChartsViewHolder, int[] cuentaId, int mRango, List<DTCategoriaMonto> gastos, boolean porCategoria, Date fechaDesde, Date fechaHasta) {
        float montoTotal = 0;
        for (DTCategoriaMonto gasto : gastos) montoTotal += gasto.getCategoriaMonto().floatValue();

        // The pie card's list, despite the field name, is the RecyclerView shown under the pie.
        RecyclerView listaMovimientosCategoria = pieChartsViewHolder.listaRanking;
        listaMovimientosCategoria.setHasFixedSize(true);

        // Hacemos el adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listaMovimientosCategoria.setLayoutManager(layoutManager);

        RVListaCategoriasPie rvListaCategoriasPie;
        // Receives the account ids, -1, this category id, the subcategory totals, porCategoria
        // false, the date range, the computed total and false.
        rvListaCategoriasPie = new RVListaCategoriasPie(context, cuentaId, -1, id, gastos, porCategoria, fechaDesde, fechaHasta, new java.math.BigDecimal(String.valueOf(montoTotal)), false);

        listaMovimientosCategoria.setAdapter(rvListaCategoriasPie);
    }

    /**
     * Fills the ranking card's list with a new RVListaRanking over the subcategory totals. The
     * chart granularity is passed on to it.
     */
    private void cargarRanking(RankingViewHolder rankingViewHolder, int cuentaId, List<DTCategoriaMonto> gastos2, Date fechaDesde, Date fechaHasta) {
        RecyclerView listaMovimientosCategoria = rankingViewHolder.listaRanking;
        listaMovimientosCategoria.setHasFixedSize(true);

        // Hacemos el adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listaMovimientosCategoria.setLayoutManager(layoutManager);

        RVListaRanking listaRanking;
        listaRanking = new RVListaRanking(context, cuentaId, granularidad, gastos2, false, fechaDesde, fechaHasta);

        listaMovimientosCategoria.setAdapter(listaRanking);
    }

    /*******************************
     * @return numero de items en la lista
     *******************************/
    @Override
    public int getItemCount() {
        // Always five cards, whatever the number of movements. An empty movements list still shows
        // every card.
        return 5;
    }

    /******************************************
     * @param position de los items
     * @return el numero de orden de los items iniciados en 1
     ******************************************/
    @Override
    public int getItemViewType(int position) {
        // Position 0 becomes CATEGORIA_RESUMEN (1), and position 4 becomes LISTA_MOVIMIENTOS (5).
        return position + 1;
    }




    /*********************************************************************
     * ************** VIEWHOLDERS para cada tipo de tarjeta (CARD) **********
     *********************************************************************/

    /***************************************
     * ViewHolder para el resumen de la Categoria
     *******************************************/
    private static class ResumenViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views of the summary card, looked up once per inflated layout.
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
            // The name text is read from the view with id nombreSubCategoriaET; this layout is
            // shared with the subcategory screen.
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

    /***************************************
     * ViewHolder para el PieChart por subcategoria
     *******************************************/
    private static class PieChartsViewHolder extends RecyclerView.ViewHolder {

        /**
         * The pie chart and the RecyclerView listed under it. The ranking holder uses the same
         * listaCardview id, each within its own layout.
         */
        final PieChart pieChart;
        final RecyclerView listaRanking;

        private PieChartsViewHolder(View itemView) {
            super(itemView);
            pieChart = (PieChart) itemView.findViewById(R.id.piechartCardview);
            listaRanking = (RecyclerView) itemView.findViewById(R.id.listaCardview);
        }
    }

    /***************************************
     * ViewHolder para el ranking de subcategorias
     *******************************************/
    private static class RankingViewHolder extends RecyclerView.ViewHolder {

        /**
         * The ranking card's title and its list, under the listaCardview id.
         */
        final TextView titulo;
        final RecyclerView listaRanking;

        private RankingViewHolder(View itemView) {
            super(itemView);
            titulo = (TextView) itemView.findViewById(R.id.tituloRanking);
            listaRanking = (RecyclerView) itemView.findViewById(R.id.listaCardview);
        }
    }

    /**************************************
     * ViewHolder para la lista de movimientos
     **************************************/
    private static class MovimientosViewHolder extends RecyclerView.ViewHolder {
        /**
         * The inner RecyclerView that cargarAdaptador fills with the movements.
         */
        final RecyclerView listaMovimientos;

        private MovimientosViewHolder(View itemView) {
            super(itemView);
            listaMovimientos = (RecyclerView) itemView.findViewById(R.id.listaMovimientosFragment);
        }
    }


}
