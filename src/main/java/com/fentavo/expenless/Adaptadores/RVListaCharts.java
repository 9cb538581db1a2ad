/*
 * Fills a RecyclerView of dashboard cards, one per DTParams entry, whose chart id picks both the
 * card layout and how the card is bound. Binding looks up the account's currency symbol, then
 * queries the database, the scheduled-movement manager or the chart helpers for the entry's
 * account ids and date range, and draws totals, a bar, pie or line chart, or a category ranking.
 * Chip groups on chart cards redraw their chart when toggled and save the chosen mode in the
 * MisFinanzasPref preferences, which the next bind reads back as its default. Drag moves reorder
 * the shared list and rewrite the saved chart positions, and taps open movement or pie-chart
 * screens through intents that carry the range as formatted dates.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Actividades.ActivityMostrarMovimientos;
import com.fentavo.expenless.Actividades.ActivityPieChart;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.FormatearCharts;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.GenerarChartParms;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Auxiliares.ManagerMovimientoProgramado;
import com.fentavo.expenless.Interfaces.ItemTouchHelperAdapter;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTChartFormat;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTParams;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements ItemTouchHelperAdapter so drag and swipe gestures reach onItemMove and onItemDismiss.
 * View types are the chart ids, and ids 1 to 6 each have their own holder class below.
 */
public class RVListaCharts extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Line and dot color resources, one pair per chart mode: the plain blue and orange pair, then
     * ahorro, income and expense.
     */
    private static final int COLOR_LINECHART = R.color.BkgBlue;
    private static final int COLOR_DOTSLINECHART = R.color.BkgNaranja;
    private static final int COLOR_AHORRO_LINECHART = R.color.MontoAhorro;
    private static final int COLOR_AHORRO_DOTSLINECHART = R.color.MontoAhorroDots;
    private static final int COLOR_INGRESO_LINECHART = R.color.MontoPositivo;
    private static final int COLOR_INGRESO_DOTSLINECHART = R.color.MontoPositivoDots;
    private static final int COLOR_GASTO_LINECHART = R.color.MontoNegativo;
    private static final int COLOR_GASTO_DOTSLINECHART = R.color.MontoNegativoDots;

    private static final int COLOR_AHORRO = R.drawable.bkg_income;
    private static final int COLOR_POSITIVO = R.drawable.bkg_total;
    private static final int COLOR_NEGATIVO = R.drawable.bkg_expense;

    /**
     * Fill drawables for the line chart area, one per mode; the COLOR_ drawables above point at
     * the same three resources.
     */
    private static final int BKG_TOTAL = R.drawable.bkg_total;
    private static final int BKG_INCOME = R.drawable.bkg_income;
    private static final int BKG_EXPENSE = R.drawable.bkg_expense;


    /**
     * The caller's list itself, not a copy. Dismissals and moves change it in place, and the pie
     * card writes porCategoria and tipoCategoria into its elements, so the caller sees all of
     * these changes.
     */
    private final ArrayList<DTParams> data;
    private final Context context;

    public RVListaCharts(ArrayList<DTParams> widgetParam, Context context) {

        this.data = widgetParam;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types 1 to 6 map one-to-one to card layouts. Any other chart id gets the
        // empty-movement layout wrapped in a BarChartsViewHolder, and onBindViewHolder has no case
        // for such an id, so that card is inflated but never filled.
        switch (viewType) {
            case 1:
                return new ProgressbarResumenViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cardview_resumenchart_dark, parent, false));

            case 2:
                return new MovimientosPendientesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cardview_chart_pendientes, parent, false));

            case 3:
                return new BarChartsYearViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cardview_bartchar_chips, parent, false));

            case 4:
                return new PieChartsViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cardview_piechart_chips, parent, false));

            case 5:
                return new RankingViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cardview_ranking_chips, parent, false));

            case 6:
                return new LineChartsViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cardview_linechart_chips, parent, false));

            default: {
                return new BarChartsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_movimiento_empty, parent, false));
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final DTParams chart = data.get(position);
        // The currency symbol is looked up once per bind from the entry's account ids and is
        // shared by every card type. findById has to return an account, or the chained getter
        // throws before any view is touched.
        final FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        String cuentaMonedaSimbolo = db.getCuentaDao().findById(chart.getCuentaId()).getCuentaMonedaSimbolo();

        // holder.getItemViewType() is the entry's chart id from getItemViewType, so each case can
        // cast to the holder class that onCreateViewHolder built for that id.
        switch (holder.getItemViewType()) {
            case 1: {
                ProgressbarResumenViewHolder progressbarResumenViewHolder = (ProgressbarResumenViewHolder) holder;

                // Sums of movement amounts for the range, sign 1 for income and -1 for expenses.
                // Example: income 1000.75 and expenses 400.25 display as 1000 and 400, because the
                // int casts below truncate. The balance further down is Math.round(600.5) = 601.
                float ingresos = db.getMovimientoDao().getMontoBetweenDatesExcludeTransfers(1, chart.getCuentaId(), chart.getFechaInicio(), chart.getFechaFin(), 1);
                float gastos = db.getMovimientoDao().getMontoBetweenDatesExcludeTransfers(-1, chart.getCuentaId(), chart.getFechaInicio(), chart.getFechaFin(), 1);

                String montoIngresos = Funciones.convertNumberToString((int) ingresos);

                progressbarResumenViewHolder.ingresos.setText(montoIngresos);
                // Every part of the income block (amount, title, icon and currency) opens the same
                // income list. The expense block does the same with sign -1, so each half of the
                // card acts as one tap target.
                progressbarResumenViewHolder.ingresos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMostrarMovimientos(1, chart);
                    }
                });
                progressbarResumenViewHolder.ingresosTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMostrarMovimientos(1, chart);
                    }
                });
                progressbarResumenViewHolder.iconIngresos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMostrarMovimientos(1, chart);
                    }
                });

                progressbarResumenViewHolder.monedaIngresos.setText(cuentaMonedaSimbolo);
                progressbarResumenViewHolder.monedaIngresos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMostrarMovimientos(1, chart);
                    }
                });

                String montoGastos = Funciones.convertNumberToString((int) gastos);
                progressbarResumenViewHolder.egresos.setText(montoGastos);
                progressbarResumenViewHolder.egresos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMostrarMovimientos(-1, chart);
                    }
                });

                //Montos largos: se reduce el tamaño del texto
                if (montoIngresos.length() > 7 || montoGastos.length() > 7) {
                    // Both sides shrink together when either formatted amount is longer than seven
                    // characters, so the two columns keep matching sizes.
                    progressbarResumenViewHolder.monedaIngresos.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size_number_small));
                    progressbarResumenViewHolder.monedaEgresos.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size_number_small));
                    progressbarResumenViewHolder.ingresos.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size_number_small));
                    progressbarResumenViewHolder.egresos.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size_number_small));
                } else {
                    // Restores the sizes captured when the holder was created. Without this
                    // branch, a recycled holder that once showed a long amount would keep the
                    // small text for short ones.
                    progressbarResumenViewHolder.monedaIngresos.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressbarResumenViewHolder.tamanoMonedaIngresos);
                    progressbarResumenViewHolder.monedaEgresos.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressbarResumenViewHolder.tamanoMonedaEgresos);
                    progressbarResumenViewHolder.ingresos.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressbarResumenViewHolder.tamanoIngresos);
                    progressbarResumenViewHolder.egresos.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressbarResumenViewHolder.tamanoEgresos);
                }

                progressbarResumenViewHolder.monedaEgresos.setText(cuentaMonedaSimbolo);
                progressbarResumenViewHolder.monedaEgresos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMostrarMovimientos(-1, chart);
                    }
                });
                progressbarResumenViewHolder.egresosTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMostrarMovimientos(-1, chart);
                    }
                });
                progressbarResumenViewHolder.iconEgresos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMostrarMovimientos(-1, chart);
                    }
                });

                // Rounded, while the two amounts above are truncated, so the shown balance can
                // differ by one from the difference of the shown amounts, as in the 1000 minus 400
                // showing 601 example.
                int balance = Math.round(ingresos - gastos);

                String textoBalanceIngreso = "";

                // Equal totals count as non-negative and get the plus sign. The icon and
                // background captured in the holder are put back here because the else branch
                // replaces them, and this view may be recycled from a negative balance.
                if (ingresos >= gastos) {
                    textoBalanceIngreso = "+ ";
                    progressbarResumenViewHolder.iconBalance.setImageDrawable(progressbarResumenViewHolder.iconoBalanceOriginal);
                    progressbarResumenViewHolder.iconBalance.setBackground(progressbarResumenViewHolder.fondoBalanceOriginal);
                } else {
                    progressbarResumenViewHolder.iconBalance.setImageResource(R.drawable.ic_arrow_down);
                    progressbarResumenViewHolder.iconBalance.setBackground(context.getResources().getDrawable(R.drawable.shape_square_button_red));
                }

                progressbarResumenViewHolder.montoBalance.setText(textoBalanceIngreso + Funciones.convertNumberToString(balance) + " " + cuentaMonedaSimbolo);
                break;
            }
            case 2: {

                //Obtiene los movimientos futuros
                List<DTMovimiento> movimientos = ManagerMovimientoProgramado.obtenerMovimientosProgramados(context, chart.getCuentaId()[0], chart.getFechaInicio(), chart.getFechaFin(), 0);

                // Only the first account id is used for scheduled movements, while the summary
                // card queries with all of the entry's account ids.
                MovimientosPendientesViewHolder movimientosPendientesViewHolder = (MovimientosPendientesViewHolder) holder;

                // Listeners are attached before the empty check, so they are in place whether or
                // not the card is shown. Expenses pass sign -1 and income sign 1.
                movimientosPendientesViewHolder.parentEgresosLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMovimientosPendientes(chart.getFechaInicio(), chart.getFechaFin(), -1);
                    }
                });
                movimientosPendientesViewHolder.parentIngresosLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callMovimientosPendientes(chart.getFechaInicio(), chart.getFechaFin(), 1);
                    }
                });

                //Si no hay movimientos programados la cardview no se muestra
                if (movimientos.size() == 0) {
                    // Besides GONE, the card's layout size is forced to 0 by 0. The non-empty
                    // branch below must put back the saved size, because a recycled holder may
                    // arrive with these zeroed params.
                    movimientosPendientesViewHolder.tarjeta.setVisibility(View.GONE);
                    ViewGroup.LayoutParams tarjetaMovPendientesLayoutParams = movimientosPendientesViewHolder.tarjeta.getLayoutParams();
                    tarjetaMovPendientesLayoutParams.height = 0;
                    tarjetaMovPendientesLayoutParams.width = 0;
                    movimientosPendientesViewHolder.tarjeta.setLayoutParams(tarjetaMovPendientesLayoutParams);
                    break;
                }
                movimientosPendientesViewHolder.tarjeta.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams tarjetaLayoutParams = movimientosPendientesViewHolder.tarjeta.getLayoutParams();
                tarjetaLayoutParams.height = movimientosPendientesViewHolder.tarjetaAlto;
                tarjetaLayoutParams.width = movimientosPendientesViewHolder.tarjetaAncho;
                movimientosPendientesViewHolder.tarjeta.setLayoutParams(tarjetaLayoutParams);
                // Sums and fills the two pending amounts only when there is at least one scheduled
                // movement.
                cargarMovimientosPendientes(movimientosPendientesViewHolder, movimientos, cuentaMonedaSimbolo);
                break;
            }
            case 3: {
                setChartChips((BarChartsYearViewHolder) holder, chart);
                break;
            }
            case 4: {
                PieChartsViewHolder pieChartsViewHolder = (PieChartsViewHolder) holder;
                // Sets the flag on the list element itself, so it stays set on this entry after
                // the bind returns.
                chart.setPorCategoria(true);
                setPieChartChips(pieChartsViewHolder, chart);
                break;
            }
            case 5: {
                setRankingChips((RankingViewHolder) holder, chart);
                break;
            }
            case 6: {
                setLineChartChips((LineChartsViewHolder) holder, chart, cuentaMonedaSimbolo);
                break;
            }
        }
    }


    /**
     * Opens the movement list for the card's range with the given sign (1 income, -1 expenses),
     * and puts the int 6 under ActivityMostrarMovimientos.PARAMETRO. Both dates are first reduced
     * to their zero-time day and then formatted with dd/MM/yyyy hh:mm:ss. Only the day part of
     * each string varies with the range.
     */
    private void callMostrarMovimientos(int movimientoSigno, DTParams param) {

        Intent movimientosIntent = new Intent(context, ActivityMostrarMovimientos.class);
        Bundle extras = new Bundle();

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        String fechaInicio = dateFormat.format(FuncionesFecha.getZeroTimeDate(param.getFechaInicio()));
        String fechaFin = dateFormat.format(FuncionesFecha.getZeroTimeDate(param.getFechaFin()));

        extras.putString("MovFechaInicio", fechaInicio);
        extras.putString("MovFechaFin", fechaFin);
        extras.putInt("MovPendientesSigno", movimientoSigno);
        extras.putInt(ActivityMostrarMovimientos.PARAMETRO, 6);


        movimientosIntent.putExtras(extras);

        context.startActivity(movimientosIntent);

    }

    @Override
    public int getItemViewType(int position) {
        // The chart id doubles as the view type, so onCreateViewHolder and onBindViewHolder have
        // to agree on the same 1 to 6 numbering.
        return data.get(position).getChartId();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the entry from the shared list and lets RecyclerView animate the removal. Saved
        // chart positions in preferences are rewritten only by onItemMove.
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the item by swapping neighbours one step at a time, which shifts every item in
        // between by one place. Example: moving from 0 to 3 swaps 0 with 1, then 1 with 2, then 2
        // with 3. The item ends at 3, and the former items 1, 2 and 3 end at 0, 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }

        SharedPreferences pref = context.getSharedPreferences("MisFinanzasPref", 0);
        SharedPreferences.Editor editor = context.getSharedPreferences("MisFinanzasPref", 0).edit();

        // The number of entries in the Graficos string array sets the range of chart ids, 1 to N,
        // that get a saved ChartPosition key.
        String[] chartsArray = context.getResources().getStringArray(R.array.Graficos);
        int charsCount = chartsArray.length;

        int i = 0;
        // First every id from 1 to N is reset to -1. Then each shown chart gets its list index,
        // and the ids not in the list continue the count. Example: N = 6 and list ids 3, 1, 5 give
        // id 3 position 0, id 1 position 1, id 5 position 2, then id 2 position 3, id 4 position 4
        // and id 6 position 5.
        for (i = 1; i <= charsCount; i++) {
            editor.putInt("ChartPosition" + i, -1);
        }
        i = 0;
        // i restarts at 0 so saved positions match list indexes, and after this loop it holds the
        // list size, which is the first free position for hidden charts.
        for (DTParams params : data) {
            editor.putInt("ChartPosition" + params.getChartId(), i);
            i++;
        }

        // Any chart that is not in the list gets the next position after the shown charts, in
        // chart-id order.
        for (int j = 1; j <= charsCount; j++) {

            boolean mostrado = false;
            for (DTParams params : data)
                if (params.getChartId() == j)
                    mostrado = true;
            if (!mostrado) {
                editor.putInt("ChartPosition" + j, i);
                i++;
            }
        }

        // apply saves asynchronously, so the drag is not blocked on disk. notifyItemMoved reports
        // only the two endpoints, which matches the shifted order that the swaps above produce.
        editor.apply();
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }


    /**
     * Holds the summary card views. The four text sizes and the balance icon's drawable and
     * background are read once at construction, as the baseline that onBindViewHolder puts back on
     * recycled holders.
     */
    private static class ProgressbarResumenViewHolder extends RecyclerView.ViewHolder {
        CircularProgressBar progressBar;
        TextView ingresos;
        TextView monedaIngresos;
        TextView egresos;
        TextView monedaEgresos;
        TextView descripcion;
        TextView montoBalance;
        TextView ingresosTV;
        TextView egresosTV;
        ImageView iconIngresos;
        ImageView iconEgresos;
        ImageView iconBalance;
        float tamanoMonedaIngresos;
        float tamanoMonedaEgresos;
        float tamanoIngresos;
        float tamanoEgresos;
        Drawable iconoBalanceOriginal;
        Drawable fondoBalanceOriginal;


        private ProgressbarResumenViewHolder(View itemView) {
            super(itemView);
            ingresos = itemView.findViewById(R.id.balanceIngresoMonto);
            monedaIngresos = itemView.findViewById(R.id.balanceIngresoMoneda);
            egresos = itemView.findViewById(R.id.balanceEgresoMonto);
            monedaEgresos = itemView.findViewById(R.id.balanceEgresoMoneda);
            descripcion = itemView.findViewById(R.id.tituloResumenBalance);
            montoBalance = itemView.findViewById(R.id.balanceMonto);
            ingresosTV = itemView.findViewById(R.id.ingresosTitulo);
            egresosTV = itemView.findViewById(R.id.egresosTitulo);
            iconIngresos = itemView.findViewById(R.id.iconIngresos);
            iconEgresos = itemView.findViewById(R.id.iconGastos);
            iconBalance = itemView.findViewById(R.id.balanceIcon2);
            tamanoMonedaIngresos = monedaIngresos.getTextSize();
            tamanoMonedaEgresos = monedaEgresos.getTextSize();
            tamanoIngresos = ingresos.getTextSize();
            tamanoEgresos = egresos.getTextSize();
            iconoBalanceOriginal = iconBalance.getDrawable();
            fondoBalanceOriginal = iconBalance.getBackground();

        }
    }

    /**
     * tarjetaAlto and tarjetaAncho keep the card's layout height and width as inflated. These may
     * be pixel sizes or LayoutParams constants such as MATCH_PARENT, so a hidden card can later
     * return to its exact original size.
     */
    private static class MovimientosPendientesViewHolder extends RecyclerView.ViewHolder {
        private final TextView pendientesIngresos;
        private final TextView pendientesIngresosMoneda;
        private final TextView pendientesEgresos;
        private final TextView pendientesEgresosMoneda;
        private final LinearLayout tarjeta;
        private final RelativeLayout parentIngresosLayout;
        private final RelativeLayout parentEgresosLayout;
        private final int tarjetaAlto;
        private final int tarjetaAncho;


        private MovimientosPendientesViewHolder(View itemView) {
            super(itemView);

            pendientesIngresos = itemView.findViewById(R.id.pendienteIngresoMonto);
            pendientesIngresosMoneda = itemView.findViewById(R.id.pendienteIngresoMoneda);
            pendientesEgresos = itemView.findViewById(R.id.pendienteEgresoMonto);
            pendientesEgresosMoneda = itemView.findViewById(R.id.pendienteEgresoMoneda);
            tarjeta = itemView.findViewById(R.id.layoutPendientes);
            parentIngresosLayout = itemView.findViewById(R.id.layoutIngresosPendientes);
            parentEgresosLayout = itemView.findViewById(R.id.layoutEgresosPendientes);
            tarjetaAlto = tarjeta.getLayoutParams().height;
            tarjetaAncho = tarjeta.getLayoutParams().width;


        }
    }

    /**
     * chipEgresos, chipAhorro and chipIngresos correspond to the bar modes 1, 2 and 3 that
     * setChartChips saves under chartDashboardDefault.
     */
    private static class BarChartsYearViewHolder extends RecyclerView.ViewHolder {
        TextView tituloChart;
        BarChart barChart;
        ChipGroup chipgroup;
        Chip chipEgresos;
        Chip chipAhorro;
        Chip chipIngresos;


        private BarChartsYearViewHolder(View itemView) {
            super(itemView);

            tituloChart = itemView.findViewById(R.id.tituloYearBarChart);
            barChart = itemView.findViewById(R.id.barchartYearCardview);
            chipgroup = itemView.findViewById(R.id.chipGroupChart);
            chipEgresos = itemView.findViewById(R.id.chipEgresos);
            chipAhorro = itemView.findViewById(R.id.chipAhorro);
            chipIngresos = itemView.findViewById(R.id.chipIngresos);
        }
    }


    /**
     * Pie card. The chart and the category list below it are shown together, and sinMovimimientos
     * replaces both when the chosen type has no amounts. relativeLayoutPC is the tap target that
     * opens the pie activity.
     */
    private static class PieChartsViewHolder extends RecyclerView.ViewHolder {
        PieChart pieChart;
        ChipGroup chipgroup;
        Chip chipEgresos;
        Chip chipIngresos;
        TextView sinMovimimientos;
        RecyclerView listaRanking;
        RelativeLayout relativeLayoutPC;
        ConstraintLayout constraintLayout;


        private PieChartsViewHolder(View itemView) {
            super(itemView);
            pieChart = itemView.findViewById(R.id.piechartCardview);
            chipgroup = itemView.findViewById(R.id.chipGroupChart);
            chipEgresos = itemView.findViewById(R.id.chipEgresos);
            chipIngresos = itemView.findViewById(R.id.chipIngresos);
            sinMovimimientos = itemView.findViewById(R.id.sinMovimientosTV);
            listaRanking = itemView.findViewById(R.id.listaCardview);
            relativeLayoutPC = itemView.findViewById(R.id.relativeLayout4);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
        }
    }

    /**
     * Ranking card. listaRanking and sinMovimientos swap visibility depending on whether the
     * chosen category type has any amounts.
     */
    private static class RankingViewHolder extends RecyclerView.ViewHolder {
        RecyclerView listaRanking;
        ChipGroup chipgroup;
        Chip chipEgresos;
        Chip chipIngresos;
        TextView sinMovimientos;


        private RankingViewHolder(View itemView) {
            super(itemView);

            listaRanking = itemView.findViewById(R.id.listaCardview);
            chipgroup = itemView.findViewById(R.id.chipGroupChart);
            chipEgresos = itemView.findViewById(R.id.chipEgresos);
            chipIngresos = itemView.findViewById(R.id.chipIngresos);
            sinMovimientos = itemView.findViewById(R.id.sinMovimientosTV);
        }
    }

    /**
     * Line card. sinMovimimientos replaces lineChart when the chosen mode yields no entries.
     */
    private static class LineChartsViewHolder extends RecyclerView.ViewHolder {
        LineChart lineChart;
        ChipGroup chipgroup;
        Chip chipEgresos;
        Chip chipAhorro;
        Chip chipIngresos;
        TextView sinMovimimientos;


        private LineChartsViewHolder(View itemView) {
            super(itemView);
            lineChart = itemView.findViewById(R.id.lineChartCardview);
            chipgroup = itemView.findViewById(R.id.chipGroupChart);
            chipEgresos = itemView.findViewById(R.id.chipEgresos);
            chipAhorro = itemView.findViewById(R.id.chipAhorro);
            chipIngresos = itemView.findViewById(R.id.chipIngresos);
            sinMovimimientos = itemView.findViewById(R.id.sinMovimientosLineChartTV);
        }
    }


    /**
     * Holder for chart ids outside 1 to 6. It looks up a bar chart id in the empty-movement
     * layout.
     */
    private static class BarChartsViewHolder extends RecyclerView.ViewHolder {

        BarChart barChart;


        private BarChartsViewHolder(View itemView) {
            super(itemView);

            barChart = itemView.findViewById(R.id.barchartYearCardview);
        }
    }


    /**
     * Draws the evolution bar chart in the mode saved under chartDashboardDefault (1 when unset)
     * and wires the chips to switch that mode. Mode 2 uses BkgBlueSky, mode 3 the income color,
     * and 1 or any other value the expense color. Negative bars use the expense color in every
     * mode, both here and in the listener.
     */
    private void setChartChips(final BarChartsYearViewHolder holder, final DTParams param) {

        SharedPreferences pref = context.getSharedPreferences("MisFinanzasPref", 0);
        int dashDefault = pref.getInt("chartDashboardDefault", 1);


        int colorChart = COLOR_GASTO_LINECHART;
        int colorChartDisabled = R.color.MontoNegativoDisabled;

        switch (dashDefault) {
            case 2:
                colorChart = R.color.BkgBlueSky;
                colorChartDisabled = R.color.MontoAhorroDisabled;
                holder.chipAhorro.setChecked(true);
                break;
            case 3:
                colorChart = COLOR_INGRESO_LINECHART;
                colorChartDisabled = R.color.MontoPositivoDisabled;
                holder.chipIngresos.setChecked(true);
                break;
            case 1:
            default:
                holder.chipEgresos.setChecked(true);
                break;
        }

        // The same mode value that picked the color and the checked chip selects the data series,
        // so the chart drawn on bind matches the chip.
        DTChartParms parms = GenerarChartParms.datosEvolucionBarChart(param, context, dashDefault, 7);
        DTChartFormat format = new DTChartFormat();
        format.setColorBar(colorChart);
        format.setColorBarDisabled(colorChartDisabled);
        format.setColorBarNegative(COLOR_GASTO_LINECHART);
        format.setColorBarNegativeDisabled(R.color.MontoNegativoDisabled);
        // Range values 3 and 4 get rotated axis labels. The listener repeats this check so that a
        // redraw keeps the rotation.
        if (param.getRango() == 3 || param.getRango() == 4)
            format.setRotateLabel(true);
        format.setEnabledDashLine(false);

        FormatearCharts.formatearBarChart(holder.barChart, parms, context, format);

        // Selection required stops the user from unchecking the only checked chip. The default
        // branch below still falls back to mode 1 for any other id.
        holder.chipgroup.setSelectionRequired(true);

        holder.chipgroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {

                // Each chip change both redraws and saves its mode, so the next bind of any bar
                // card opens in the same mode.
                SharedPreferences.Editor editor = context.getSharedPreferences("MisFinanzasPref", 0).edit();

                int chartColor = COLOR_INGRESO_LINECHART;
                DTChartParms parms;

                int colorChartDisabled;

                // R.id values work as case labels only while they are compile-time constants, as
                // in an app module. In a library module this switch would have to become an
                // if-else chain.
                switch (checkedId) {
                    case R.id.chipEgresos:
                        chartColor = COLOR_GASTO_LINECHART;
                        colorChartDisabled = R.color.MontoNegativoDisabled;
                        parms = GenerarChartParms.datosEvolucionBarChart(param, context, 1, 7);
                        editor.putInt("chartDashboardDefault", 1);
                        break;

                    case R.id.chipIngresos:
                        chartColor = COLOR_INGRESO_LINECHART;
                        colorChartDisabled = R.color.MontoPositivoDisabled;
                        parms = GenerarChartParms.datosEvolucionBarChart(param, context, 3, 7);
                        editor.putInt("chartDashboardDefault", 3);
                        break;

                    case R.id.chipAhorro:
                        chartColor = R.color.BkgBlueSky;
                        colorChartDisabled = R.color.MontoAhorroDisabled;
                        parms = GenerarChartParms.datosEvolucionBarChart(param, context, 2, 7);
                        editor.putInt("chartDashboardDefault", 2);
                        break;

                    default:
                        colorChartDisabled = R.color.MontoNegativoDisabled;
                        parms = GenerarChartParms.datosEvolucionBarChart(param, context, 1, 7);
                        editor.putInt("chartDashboardDefault", 1);
                        break;

                }

                editor.apply();

                DTChartFormat format = new DTChartFormat();
                format.setColorBar(chartColor);
                format.setColorBarDisabled(colorChartDisabled);
                format.setColorBarNegative(COLOR_GASTO_LINECHART);
                format.setColorBarNegativeDisabled(R.color.MontoNegativoDisabled);
                format.setEnabledDashLine(false);

                if (param.getRango() == 3 || param.getRango() == 4)
                    format.setRotateLabel(true);

                FormatearCharts.formatearBarChart(holder.barChart, parms, context, format);

            }
        });

    }

    /**
     * Draws the balance bar chart from datosBalanceBarChart with mode 4, using the income and
     * expense line colors and passing false as the last flag.
     */
    private void setBalanceChartChips(final BarChartsYearViewHolder holder, final DTParams param) {

        SharedPreferences pref = context.getSharedPreferences("MisFinanzasPref", 0);
        int dashDefault = 4;

        DTChartParms parms = GenerarChartParms.datosBalanceBarChart(param, context, dashDefault, 4);
        FormatearCharts.balanceBarChart(holder.barChart, parms, context, COLOR_INGRESO_LINECHART, COLOR_GASTO_LINECHART, false);

    }


    /**
     * Opens the pie-chart screen for the entry's accounts, category type and category id, with
     * per-category mode set to true and the zero-time start and end days formatted as dd/MM/yyyy
     * hh:mm:ss. setPieChartChips writes the chosen type into param, so a tap opens the type that
     * the chips currently show.
     */
    public void callPieActivity(DTParams param) {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        String startDate = dateFormat.format(FuncionesFecha.getZeroTimeDate(param.getFechaInicio()));
        String endDate = dateFormat.format(FuncionesFecha.getZeroTimeDate(param.getFechaFin()));


        Intent intent = new Intent(context, ActivityPieChart.class);
        intent.putExtra("MovCuentaId", param.getCuentaId());
        intent.putExtra("MovTipoCategoria", param.getTipoCategoria());
        intent.putExtra("MovCategoriaId", param.getCategoriaId());
        intent.putExtra("MovPorCategoria", true);
        intent.putExtra("MovFechaInicio", startDate);
        intent.putExtra("MovFechaFin", endDate);
        context.startActivity(intent);
    }

    /**
     * Binds the pie card. chartPieChartDefault (1 when unset) set to 3 selects income categories
     * (type 1), and any other value selects expense categories (type -1). The type is stored in
     * param, then amounts per category for that type, the accounts and the range are loaded and
     * turned into pie entries. With no entries, the chart and the list are hidden in favour of the
     * empty message.
     */
    private void setPieChartChips(final PieChartsViewHolder holder, final DTParams param) {

        SharedPreferences pref = context.getSharedPreferences("MisFinanzasPref", 0);
        int pieChartDefault = pref.getInt("chartPieChartDefault", 1);


        final List<DTCategoriaMonto> items;
        int tipoCategoria = -1;
        // Set before the switch, so saved values other than 1 and 3 still leave the entry on
        // expense categories.
        param.setTipoCategoria(tipoCategoria);


        holder.relativeLayoutPC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPieActivity(param);
            }
        });

        // Taps on the chart itself open the same activity as taps on the surrounding layout,
        // through the single-tap callback built by crearGestures.
        holder.pieChart.setOnChartGestureListener(crearGestures(param));

        final FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        switch (pieChartDefault) {
            case 3:
                tipoCategoria = 1;
                param.setTipoCategoria(tipoCategoria);
                holder.chipIngresos.setChecked(true);
                break;
            case 1:
                tipoCategoria = -1;
                param.setTipoCategoria(tipoCategoria);
                holder.chipEgresos.setChecked(true);
                break;
            default:
                holder.chipEgresos.setChecked(true);
                break;
        }
        //OBTENER LOS MONTOS POR CATEGORIAS.
        items = db.getMovimientoDao().getMontoCategoriasBetweenDates(param.getTipoCategoria(), param.getCuentaId(), param.getFechaInicio(), param.getFechaFin());
        DTChartParms parms = GenerarChartParms.datosMontoPorCategoria(context, items);


        //HAY MOVIMIENTOS PARA EL TIPO ELEGIDO
        if (parms.getPieEntries() != null && parms.getPieEntries().size() > 0) {
            FormatearCharts.cargarTorta(holder.pieChart, parms.getPieEntries(), parms.getColors(), context);
            holder.pieChart.setVisibility(View.VISIBLE);
            holder.sinMovimimientos.setVisibility(View.GONE);
            holder.listaRanking.setVisibility(View.VISIBLE);
            // Passes the same items the pie was built from, so the slices and the list rows come
            // from one query.
            cargarPieItems(holder, param.getCuentaId(), param.getRango(), param.getTipoCategoria(), items, true, param.getFechaInicio(), param.getFechaFin());
        }
        //NO HAY MOVIMIENTOS PARA EL TIPO ELEGIDO
        else {
            holder.listaRanking.setVisibility(View.GONE);
            holder.sinMovimimientos.setVisibility(View.VISIBLE);
            holder.pieChart.setVisibility(View.GONE);
        }


        holder.chipgroup.setSelectionRequired(true);
        holder.chipgroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {

                SharedPreferences.Editor editor = context.getSharedPreferences("MisFinanzasPref", 0).edit();

                // Resets to expenses first, so an unexpected chip id reads expense categories,
                // which matches the value 1 saved by the default branch.
                int tipoCategoria = -1;
                param.setTipoCategoria(tipoCategoria);

                switch (checkedId) {
                    case R.id.chipEgresos:
                        tipoCategoria = -1;
                        param.setTipoCategoria(tipoCategoria);
                        editor.putInt("chartPieChartDefault", 1);
                        break;
                    case R.id.chipIngresos:
                        tipoCategoria = 1;
                        param.setTipoCategoria(tipoCategoria);
                        editor.putInt("chartPieChartDefault", 3);
                        break;
                    default:
                        editor.putInt("chartPieChartDefault", 1);
                        break;
                }
                final List<DTCategoriaMonto> newItems;
                //OBTENER LOS MONTOS POR CATEGORIAS.
                newItems = db.getMovimientoDao().getMontoCategoriasBetweenDates(param.getTipoCategoria(), param.getCuentaId(), param.getFechaInicio(), param.getFechaFin());
                DTChartParms newParms = GenerarChartParms.datosMontoPorCategoria(context, newItems);

                // The saved value only sets the default for later binds; this redraw already uses
                // the type written into param above.
                editor.apply();

                if (newParms.getPieEntries() != null && newParms.getPieEntries().size() > 0) {
                    FormatearCharts.cargarTorta(holder.pieChart, newParms.getPieEntries(), newParms.getColors(), context);
                    holder.pieChart.setVisibility(View.VISIBLE);
                    holder.sinMovimimientos.setVisibility(View.GONE);
                    holder.listaRanking.setVisibility(View.VISIBLE);
                    cargarPieItems(holder, param.getCuentaId(), param.getRango(), param.getTipoCategoria(), newItems, true, param.getFechaInicio(), param.getFechaFin());
                } else {
                    holder.sinMovimimientos.setVisibility(View.VISIBLE);
                    holder.listaRanking.setVisibility(View.GONE);
                    holder.pieChart.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Only a single tap does anything, and it opens the pie activity for param. Every other
     * gesture callback is an empty override required by the interface.
     */
    private OnChartGestureListener crearGestures(final DTParams param) {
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
                callPieActivity(param);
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

    /**
     * Same flow as the pie card, but it has its own key chartRankingChartDefault and keeps the
     * type in a local variable instead of writing it into param. A saved value of 3 selects income
     * (1), and any other value selects expenses (-1). The query uses all account ids, while the
     * ranking list receives only the first one.
     */
    private void setRankingChips(final RankingViewHolder holder, final DTParams param) {

        final FinanzasDataBase db = FinanzasDataBase.getInstance(context);
        List<DTCategoriaMonto> items;

        SharedPreferences pref = context.getSharedPreferences("MisFinanzasPref", 0);
        int pieChartDefault = pref.getInt("chartRankingChartDefault", 1);

        int tipoCategoria = -1;

        switch (pieChartDefault) {
            case 3:
                tipoCategoria = 1;
                holder.chipIngresos.setChecked(true);
                break;
            case 1:
            default:
                tipoCategoria = -1;
                holder.chipEgresos.setChecked(true);
                break;
        }

        // An empty result hides the list and shows sinMovimientos. The list adapter is replaced
        // only when there are items to show.
        items = db.getMovimientoDao().getMontoCategoriasBetweenDates(tipoCategoria, param.getCuentaId(), param.getFechaInicio(), param.getFechaFin());

        //HAY MOVIMIENTOS PARA EL TIPO ELEGIDO
        if (items.size() > 0) {

            cargarRanking(holder, param.getCuentaId()[0], items, true, param.getFechaInicio(), param.getFechaFin());
            holder.sinMovimientos.setVisibility(View.GONE);
            holder.listaRanking.setVisibility(View.VISIBLE);
        }
        //NO HAY MOVIMIENTOS PARA EL TIPO ELEGIDO
        else {

            holder.sinMovimientos.setVisibility(View.VISIBLE);
            holder.listaRanking.setVisibility(View.GONE);
        }


        holder.chipgroup.setSelectionRequired(true);
        holder.chipgroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {

                SharedPreferences.Editor editor = context.getSharedPreferences("MisFinanzasPref", 0).edit();
                int tipoCategoria = -1;

                switch (checkedId) {
                    case R.id.chipEgresos:
                        tipoCategoria = -1;
                        editor.putInt("chartRankingChartDefault", 1);
                        break;
                    case R.id.chipIngresos:
                        tipoCategoria = 1;
                        editor.putInt("chartRankingChartDefault", 3);
                        break;
                    default:
                        editor.putInt("chartRankingChartDefault", 1);
                        break;
                }

                List<DTCategoriaMonto> items;

                // Re-queries with the type of the checked chip. The preference is applied
                // afterwards and only affects later binds.
                items = db.getMovimientoDao().getMontoCategoriasBetweenDates(tipoCategoria, param.getCuentaId(), param.getFechaInicio(), param.getFechaFin());

                editor.apply();

                //HAY MOVIMIENTOS PARA EL TIPO ELEGIDO
                if (items.size() > 0) {

                    cargarRanking(holder, param.getCuentaId()[0], items, true, param.getFechaInicio(), param.getFechaFin());
                    holder.sinMovimientos.setVisibility(View.GONE);
                    holder.listaRanking.setVisibility(View.VISIBLE);
                }
                //NO HAY MOVIMIENTOS PARA EL TIPO ELEGIDO
                else {

                    holder.sinMovimientos.setVisibility(View.VISIBLE);
                    holder.listaRanking.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Draws the cubic line chart in the mode saved under chartLineChartDefault. Mode 2 uses the
     * ahorro colors with the BKG_TOTAL fill, 3 the income colors with BKG_INCOME, and 1 or any
     * other value the expense colors with BKG_EXPENSE. The saved value also picks the data series
     * from datosGastosCubicChart, and an empty entry list swaps the chart for the empty message.
     */
    private void setLineChartChips(final LineChartsViewHolder holder, final DTParams param, final String monedaSimbolo) {

        SharedPreferences pref = context.getSharedPreferences("MisFinanzasPref", 0);
        int lineChartDefault = pref.getInt("chartLineChartDefault", 1);

        int fillBrkg = BKG_EXPENSE;
        int chartColor = COLOR_GASTO_LINECHART;
        int colorDots = COLOR_GASTO_DOTSLINECHART;

        switch (lineChartDefault) {
            case 2:
                chartColor = COLOR_AHORRO_LINECHART;
                fillBrkg = BKG_TOTAL;
                colorDots = COLOR_AHORRO_DOTSLINECHART;
                holder.chipAhorro.setChecked(true);
                break;
            case 3:
                chartColor = COLOR_INGRESO_LINECHART;
                fillBrkg = BKG_INCOME;
                colorDots = COLOR_INGRESO_DOTSLINECHART;
                holder.chipIngresos.setChecked(true);
                break;
            case 1:
            default:
                holder.chipEgresos.setChecked(true);
                break;
        }

        DTChartFormat format = new DTChartFormat(fillBrkg, chartColor, colorDots, false);

        // Receives the raw saved value, so the series always follows the preference, while the
        // colors fall back to expense for values other than 2 and 3.
        DTChartParms parms = GenerarChartParms.datosGastosCubicChart(param, monedaSimbolo, context, lineChartDefault);

        if (parms.getEntries().size() != 0) {
            FormatearCharts.cubicChart(holder.lineChart, parms, context, format);
            holder.sinMovimimientos.setVisibility(View.GONE);
            holder.lineChart.setVisibility(View.VISIBLE);

        } else {
            holder.sinMovimimientos.setVisibility(View.VISIBLE);
            holder.lineChart.setVisibility(View.GONE);

        }

        holder.chipgroup.setSelectionRequired(true);

        holder.chipgroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {

                SharedPreferences.Editor editor = context.getSharedPreferences("MisFinanzasPref", 0).edit();

                int chartColor = COLOR_INGRESO_LINECHART;
                int fillBrkg = BKG_INCOME;
                int colorDots = COLOR_INGRESO_DOTSLINECHART;

                DTChartParms parms;

                // Each branch sets color, fill, dots and data together and saves the matching mode
                // (1, 3 or 2). Unknown ids fall back to mode 1.
                switch (checkedId) {
                    case R.id.chipEgresos:
                        chartColor = COLOR_GASTO_LINECHART;
                        fillBrkg = BKG_EXPENSE;
                        colorDots = COLOR_GASTO_DOTSLINECHART;
                        parms = GenerarChartParms.datosGastosCubicChart(param, monedaSimbolo, context, 1);
                        editor.putInt("chartLineChartDefault", 1);
                        break;

                    case R.id.chipIngresos:
                        chartColor = COLOR_INGRESO_LINECHART;
                        fillBrkg = BKG_INCOME;
                        colorDots = COLOR_INGRESO_DOTSLINECHART;
                        parms = GenerarChartParms.datosGastosCubicChart(param, monedaSimbolo, context, 3);
                        editor.putInt("chartLineChartDefault", 3);
                        break;

                    case R.id.chipAhorro:
                        chartColor = COLOR_AHORRO_LINECHART;
                        fillBrkg = BKG_TOTAL;
                        colorDots = COLOR_AHORRO_DOTSLINECHART;
                        parms = GenerarChartParms.datosGastosCubicChart(param, monedaSimbolo, context, 2);
                        editor.putInt("chartLineChartDefault", 2);
                        break;

                    default:

                        chartColor = COLOR_GASTO_LINECHART;
                        fillBrkg = BKG_EXPENSE;
                        colorDots = COLOR_GASTO_DOTSLINECHART;
                        parms = GenerarChartParms.datosGastosCubicChart(param, monedaSimbolo, context, 1);
                        editor.putInt("chartLineChartDefault", 1);
                        break;

                }

                editor.apply();


                DTChartFormat format = new DTChartFormat(fillBrkg, chartColor, colorDots, false);

                // Same empty check as on bind, so the message and the chart swap correctly when a
                // chip switches to a mode with no entries.
                if (parms.getEntries().size() != 0) {
                    FormatearCharts.cubicChart(holder.lineChart, parms, context, format);
                    holder.sinMovimimientos.setVisibility(View.GONE);
                    holder.lineChart.setVisibility(View.VISIBLE);

                } else {
                    holder.sinMovimimientos.setVisibility(View.VISIBLE);
                    holder.lineChart.setVisibility(View.GONE);

                }

            }
        });


    }


    /**
     * Sums the category amounts as floats and passes the total to RVListaCategoriasPie along with
     * the items and the range. The total goes through String.valueOf before BigDecimal, so it
     * keeps the float's short decimal form. For example, 0.1f becomes 0.1 rather than the long
     * binary expansion the double constructor would give.
     */
    private void cargarPieItems(final PieChartsViewHolder holder, final int[] cuentaID, final int rango, final int tipo, List<DTCategoriaMonto> items, final boolean showCategories, final Date startDate, final Date endDate) {

        float totalSumatoria = 0;
        for (DTCategoriaMonto cm : items)
            totalSumatoria += cm.getCategoriaMonto().floatValue();

        RecyclerView recycler = holder.listaRanking;


        // A new layout manager and a new adapter are set on every call, replacing whatever a
        // previous bind of this recycled holder left on the inner list.
        recycler.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);

        RVListaCategoriasPie recyclerAdapter = new RVListaCategoriasPie(context, cuentaID, tipo, 0, items, showCategories, startDate, endDate, new java.math.BigDecimal(String.valueOf(totalSumatoria)), false);
        recycler.setAdapter(recyclerAdapter);


    }

    /**
     * Fills the ranking list with a new RVListaRanking for the single account id, the items and
     * the range. Like cargarPieItems, it replaces the layout manager and adapter on every call.
     */
    private void cargarRanking(final RankingViewHolder holder, final int cuentaID, List<DTCategoriaMonto> items, final boolean showCategories, final Date startDate, final Date endDate) {

        RecyclerView recycler = holder.listaRanking;

        recycler.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);

        RVListaRanking recyclerAdapter = new RVListaRanking(context, cuentaID, 2,
                items, showCategories, startDate, endDate);
        recycler.setAdapter(recyclerAdapter);


    }

    /**
     * Splits scheduled movements by sign: -1 adds to expenses, and any other sign adds to income.
     * Example: amounts 100 with sign -1, 50 with sign 1 and 20 with sign 0 give expenses 100 and
     * income 70. Both sums are formatted as floats, unlike the summary card, which formats
     * int-truncated values.
     */
    private void cargarMovimientosPendientes(MovimientosPendientesViewHolder holder, List<DTMovimiento> movimientos, String cuentaMonedaSimbolo) {

        float montoIngreso = 0;
        float montoGasto = 0;

        for (DTMovimiento movimiento : movimientos)
            if (movimiento.getMovimientoSigno() == -1)
                montoGasto += movimiento.getMovimientoMonto();
            else
                montoIngreso += movimiento.getMovimientoMonto();

        holder.pendientesEgresos.setText(Funciones.convertNumberToString(montoGasto));
        holder.pendientesEgresosMoneda.setText(cuentaMonedaSimbolo);
        holder.pendientesIngresos.setText(Funciones.convertNumberToString(montoIngreso));
        holder.pendientesIngresosMoneda.setText(cuentaMonedaSimbolo);
    }

    /**
     * Opens the movement list for the range and sign the same way as callMostrarMovimientos, with
     * zero-time days in the same date pattern. This call puts a String,
     * MovShowPendientesOMovimientos, under PARAMETRO, where callMostrarMovimientos puts the int 6,
     * so the two intents differ in that extra's type.
     */
    public void callMovimientosPendientes(Date fechaInicio, Date fechaFin, int movimientoSigno) {

        Intent movimientosIntent = new Intent(context, ActivityMostrarMovimientos.class);
        Bundle extras = new Bundle();

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

        String fechaInicioSTR = dateFormat.format(FuncionesFecha.getZeroTimeDate(fechaInicio));
        String fechaFinSTR = dateFormat.format(FuncionesFecha.getZeroTimeDate(fechaFin));

        extras.putString("MovFechaInicio", fechaInicioSTR);
        extras.putString("MovFechaFin", fechaFinSTR);
        extras.putInt("MovPendientesSigno", movimientoSigno);
        extras.putString(ActivityMostrarMovimientos.PARAMETRO, "MovShowPendientesOMovimientos");

        movimientosIntent.putExtras(extras);

        context.startActivity(movimientosIntent);
    }
}
