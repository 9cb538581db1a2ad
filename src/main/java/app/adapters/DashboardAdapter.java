/*
 * Feeds a RecyclerView dashboard in which each DTParams entry in the summary's data list becomes
 * one card, and its chart id doubles as the view type. onCreateViewHolder maps ids 1 to 6 to
 * summary, pending, bar, pie, ranking and line-chart holders, and gives any other id an empty
 * layout. onBindViewHolder fills each card from the DTMovimientoResumen totals and movement list,
 * and reads each card's style choice from the "MisFinanzasPref" shared preferences. Chip groups
 * and click targets get listener objects built with this adapter and the card's DTParams, and the
 * open* methods start the movements or pie-chart screens with the date range formatted as strings.
 * Drag reordering through onItemMove rewrites every "ChartPosition" preference so the order
 * persists, while onItemDismiss only drops the card from the list.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Actividades.ActivityMostrarMovimientos;
import com.fentavo.expenless.Actividades.ActivityPieChart;
import com.fentavo.expenless.Adaptadores.RVListaCategoriasPie;
import com.fentavo.expenless.Auxiliares.RoundedBarChart;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTChartFormat;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoResumen;
import com.fentavo.expenless.TiposDatos.DTParams;

import app.chart.ChartStyler;
import app.chartdata.ChartParamsBuilder;
import app.movements.MovimientoHelper;
import app.touch.ItemTouchAdapter;
import app.util.CountFormat;
import app.util.DateUtils;
import app.util.FinanzasUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ItemTouchAdapter so that drag and swipe gestures reach onItemMove and onItemDismiss,
 * which edit chartParams in place and notify the RecyclerView.
 */
public final class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {
    /**
     * Used for shared preferences, resources, child adapters and starting activities, so it must
     * be able to start activities.
     */
    public final Context context;
    /**
     * One entry per card, in display order: position i in this list is card i, and each entry's
     * getChartId picks that card's layout.
     */
    public final ArrayList<DTParams> chartParams;
    /**
     * Movement list taken from the summary at construction; the ranking card totals it directly,
     * and the other chart cards use a transfer-filtered copy.
     */
    public final List<DTMovimiento> movimientos;
    /**
     * Source of the precomputed income and expense totals, their counts and the pending movements
     * shown by the first two cards.
     */
    public final DTMovimientoResumen resumen;

    /**
     * Holder for any chart id outside 1 to 6; it is never filled, because the default case in
     * onBindViewHolder does nothing.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Views of the summary card. Each amount is split across two TextViews: the whole part goes in
     * the amount view and the fraction in a separate decimals view.
     */
    public static final class SummaryViewHolder extends RecyclerView.ViewHolder {
        public final TextView incomeAmount;
        public final TextView incomeCurrency;
        public final TextView expenseAmount;
        public final TextView expenseCurrency;
        public final TextView balanceCurrency;
        public final TextView balanceAmount;
        public final TextView balanceSign;
        public final CardView incomeCard;
        public final CardView expenseCard;
        public final ImageView balanceArrow;
        public final TextView incomeDecimals;
        public final TextView expenseDecimals;
        public final TextView remainderText;
        public final TextView incomeCount;
        public final TextView expenseCount;

        public SummaryViewHolder(View view) {
            super(view);
            this.incomeAmount = (TextView) view.findViewById(2131362082);
            this.incomeCurrency = (TextView) view.findViewById(2131362081);
            this.expenseAmount = (TextView) view.findViewById(2131362078);
            this.expenseCurrency = (TextView) view.findViewById(2131362077);
            this.expenseDecimals = (TextView) view.findViewById(2131362407);
            this.incomeDecimals = (TextView) view.findViewById(2131362408);
            this.remainderText = (TextView) view.findViewById(2131362406);
            this.balanceCurrency = (TextView) view.findViewById(2131362998);
            TextView txtSignoBalance = (TextView) view.findViewById(2131363738);
            this.balanceSign = (TextView) view.findViewById(2131363451);
            this.balanceAmount = (TextView) view.findViewById(2131362085);
            TextView txtTituloLearn = (TextView) view.findViewById(2131362841);
            TextView txtTituloMore = (TextView) view.findViewById(2131362514);
            ImageView linterna = (ImageView) view.findViewById(2131362754);
            ImageView ampolleta = (ImageView) view.findViewById(2131362753);
            this.balanceArrow = (ImageView) view.findViewById(2131362080);
            this.incomeCard = (CardView) view.findViewById(2131362831);
            this.expenseCard = (CardView) view.findViewById(2131362566);
            this.incomeCount = (TextView) view.findViewById(2131362208);
            this.expenseCount = (TextView) view.findViewById(2131362207);
        }
    }

    /**
     * Views of the pending card; pendingContent is collapsed when there are no pending movements,
     * and the income and expense rows act as click targets.
     */
    public static final class PendingViewHolder extends RecyclerView.ViewHolder {
        public final TextView pendingIncomeAmount;
        public final TextView pendingIncomeCurrency;
        public final TextView pendingExpenseAmount;
        public final TextView pendingExpenseCurrency;
        public final ConstraintLayout pendingContent;
        public final ConstraintLayout expenseRow;
        public final ConstraintLayout incomeRow;
        public final ImageView pendingIcon;

        public PendingViewHolder(View view) {
            super(view);
            this.pendingIncomeAmount = (TextView) view.findViewById(2131363225);
            this.pendingIncomeCurrency = (TextView) view.findViewById(2131363224);
            this.pendingExpenseAmount = (TextView) view.findViewById(2131363223);
            this.pendingExpenseCurrency = (TextView) view.findViewById(2131363222);
            this.pendingContent = (ConstraintLayout) view.findViewById(2131362871);
            this.expenseRow = (ConstraintLayout) view.findViewById(2131362870);
            this.incomeRow = (ConstraintLayout) view.findViewById(2131362869);
            this.pendingIcon = (ImageView) view.findViewById(2131363431);
        }
    }

    /**
     * Views of the bar-chart card; the three chips correspond to stored bar styles 1, 2 and 3 in
     * onBindViewHolder.
     */
    public static final class BarChartViewHolder extends RecyclerView.ViewHolder {
        public final ChipGroup chipGroup;
        public final Chip chipFirst;
        public final Chip chipSecond;
        public final Chip chipThird;
        public final RoundedBarChart barChart;

        public BarChartViewHolder(View view) {
            super(view);
            TextView saldoText = (TextView) view.findViewById(2131363746);
            this.barChart = (RoundedBarChart) view.findViewById(2131362094);
            this.chipGroup = (ChipGroup) view.findViewById(2131362284);
            this.chipFirst = (Chip) view.findViewById(2131362282);
            this.chipSecond = (Chip) view.findViewById(2131362273);
            this.chipThird = (Chip) view.findViewById(2131362292);
        }
    }

    /**
     * Views of the pie card; the chart and the category list are swapped with emptyText when there
     * is nothing to plot, and pieContainer opens the pie screen on click.
     */
    public static final class PieChartViewHolder extends RecyclerView.ViewHolder {
        public final PieChart pieChart;
        public final ChipGroup chipGroup;
        public final Chip chipFirst;
        public final Chip chipSecond;
        public final TextView emptyText;
        public final RecyclerView categoryList;
        public final RelativeLayout pieContainer;

        public PieChartViewHolder(View view) {
            super(view);
            this.pieChart = (PieChart) view.findViewById(2131363245);
            this.chipGroup = (ChipGroup) view.findViewById(2131362284);
            this.chipFirst = (Chip) view.findViewById(2131362282);
            this.chipSecond = (Chip) view.findViewById(2131362292);
            this.emptyText = (TextView) view.findViewById(2131363457);
            this.categoryList = (RecyclerView) view.findViewById(2131362918);
            this.pieContainer = (RelativeLayout) view.findViewById(2131363334);
            ConstraintLayout chartWrap = (ConstraintLayout) view.findViewById(2131362339);
        }
    }

    /**
     * Views of the ranking card; the two chips select the category type, and the list or emptyText
     * is shown depending on whether any totals exist.
     */
    public static final class RankingViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView rankingList;
        public final ChipGroup chipGroup;
        public final Chip chipFirst;
        public final Chip chipSecond;
        public final TextView emptyText;

        public RankingViewHolder(View view) {
            super(view);
            this.rankingList = (RecyclerView) view.findViewById(2131362918);
            this.chipGroup = (ChipGroup) view.findViewById(2131362284);
            this.chipFirst = (Chip) view.findViewById(2131362282);
            this.chipSecond = (Chip) view.findViewById(2131362292);
            this.emptyText = (TextView) view.findViewById(2131363457);
        }
    }

    /**
     * Views of the line-chart card; the three chips correspond to stored line styles 1, 2 and 3.
     */
    public static final class LineChartViewHolder extends RecyclerView.ViewHolder {
        public final LineChart lineChart;
        public final ChipGroup chipGroup;
        public final Chip chipFirst;
        public final Chip chipSecond;
        public final Chip chipThird;
        public final TextView emptyText;

        public LineChartViewHolder(View view) {
            super(view);
            this.lineChart = (LineChart) view.findViewById(2131362892);
            this.chipGroup = (ChipGroup) view.findViewById(2131362284);
            this.chipFirst = (Chip) view.findViewById(2131362282);
            this.chipSecond = (Chip) view.findViewById(2131362273);
            this.chipThird = (Chip) view.findViewById(2131362292);
            this.emptyText = (TextView) view.findViewById(2131363456);
        }
    }

    /**
     * Reads both lists from resumen once, so the adapter shows whatever getData and getMovimientos
     * returned at that moment.
     */
    public DashboardAdapter(DTMovimientoResumen resumen, Context context) {
        this.chartParams = resumen.getData();
        this.context = context;
        this.movimientos = resumen.getMovimientos();
        this.resumen = resumen;
    }

    /**
     * The chart id is returned as the view type; for example, an entry with chart id 4 is given a
     * PieChartViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return this.chartParams.get(position).getChartId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default label comes before case 2, but Java matches switch cases by value, so id 2
        // still gets the pending layout and only ids outside 1 to 6 fall to default.
        switch (viewType) {
            case 1:
                return new SummaryViewHolder(ViewInflater.inflate(parent, 2131558502, parent, false));

            case 3:
                return new BarChartViewHolder(ViewInflater.inflate(parent, 2131558504, parent, false));

            case 4:
                return new PieChartViewHolder(ViewInflater.inflate(parent, 2131558526, parent, false));

            case 5:
                return new RankingViewHolder(ViewInflater.inflate(parent, 2131558532, parent, false));

            case 6:
                return new LineChartViewHolder(ViewInflater.inflate(parent, 2131558517, parent, false));

            default:
                View viewEmpty = ViewInflater.inflate(parent, 2131558664, parent, false);
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder(viewEmpty);
                BarChart barChartTemp = (BarChart) viewEmpty.findViewById(2131362094);
                return emptyViewHolder;

            case 2:
                return new PendingViewHolder(ViewInflater.inflate(parent, 2131558522, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The preferences are read again on every bind, so a change to the transfer setting shows
        // the next time a card is rebound.
        DTParams param = this.chartParams.get(position);
        String simboloMoneda = param.getMonedaSimbolo();
        SharedPreferences preferences = this.context.getSharedPreferences("MisFinanzasPref", 0);
        boolean incluirTransferencias = preferences.getBoolean("IncluirTransferencias", false);
        // The filtered list feeds the pie totals, the pie chip listener, the line chart and the
        // line chip listener; the ranking card does not use it.
        ArrayList movimientosFiltrados = MovimientoHelper.filterByType(this.movimientos, incluirTransferencias);

        // The holder's view type equals this param's chart id, because getItemViewType returned it
        // for the same position.
        int tipoGrafico = viewHolder.getItemViewType();
        switch (tipoGrafico) {
            case 1: {
                // Summary card
                SummaryViewHolder summaryViewHolder = (SummaryViewHolder) viewHolder;

                // Each amount is shown as a whole part truncated toward zero by setScale(0, DOWN)
                // plus its fraction; for example, income 1520.75 passes 1520 to formatAmount and
                // leaves a remainder of 0.75.
                final BigDecimal bDTemp1Ingresos = this.resumen.getIngresos();
                final BigDecimal bDTemp1Gastos = this.resumen.getEgresos();
                final int cantIngresos = this.resumen.getCantIngresos();
                final int cantGastos = this.resumen.getCantEgresos();

                final String cadenaMontoIngresos = FinanzasUtil.formatAmount(bDTemp1Ingresos.setScale(0, RoundingMode.DOWN));

                final String cadenaCantGastos = CountFormat.formatCount(this.context, cantGastos);
                summaryViewHolder.expenseCount.setText(cadenaCantGastos);

                final String cadenaCantIngresos = CountFormat.formatCount(this.context, cantIngresos);
                summaryViewHolder.incomeCount.setText(cadenaCantIngresos);

                BigDecimal decimalesGastos = bDTemp1Gastos.remainder(BigDecimal.ONE);
                BigDecimal decimalesIngresos = bDTemp1Ingresos.remainder(BigDecimal.ONE);

                // Both decimal views are hidden only when both fractions are zero; for example,
                // income 100.00 with expenses 40.50 keeps both visible, so the two cards keep the
                // same layout.
                if (!(decimalesGastos.compareTo(BigDecimal.ZERO) > 0 || decimalesIngresos.compareTo(BigDecimal.ZERO) > 0)) {
                    summaryViewHolder.expenseDecimals.setVisibility(View.GONE);
                    summaryViewHolder.incomeDecimals.setVisibility(View.GONE);
                } else {
                    summaryViewHolder.expenseDecimals.setText(FinanzasUtil.getFractionDigits(bDTemp1Gastos));
                    summaryViewHolder.incomeDecimals.setText(FinanzasUtil.getFractionDigits(bDTemp1Ingresos));
                }

                summaryViewHolder.incomeAmount.setText(cadenaMontoIngresos);
                // The income amount, currency and card share ChartParamsClickListener, and the
                // expense views use ExpenseClickListener; each listener gets this adapter and the
                // card's param.
                summaryViewHolder.incomeAmount.setOnClickListener(new ChartParamsClickListener(this, param));
                summaryViewHolder.incomeCard.setOnClickListener(new ChartParamsClickListener(this, param));

                summaryViewHolder.incomeCurrency.setText(simboloMoneda);
                summaryViewHolder.incomeCurrency.setOnClickListener(new ChartParamsClickListener(this, param));

                final String cadenaMontoGastos = FinanzasUtil.formatAmount(bDTemp1Gastos.setScale(0, RoundingMode.DOWN));

                summaryViewHolder.expenseAmount.setText(cadenaMontoGastos);
                summaryViewHolder.expenseAmount.setOnClickListener(new ExpenseClickListener(this, param));

                // Long amounts use a smaller text size
                if (cadenaMontoIngresos.length() > 7 || cadenaMontoGastos.length() > 7) {
                    final float textSizeSmall = this.context.getResources().getDimension(2131166207);

                    summaryViewHolder.incomeCurrency.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);
                    summaryViewHolder.expenseCurrency.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);

                    summaryViewHolder.incomeAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);
                    summaryViewHolder.expenseAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);
                }

                summaryViewHolder.expenseCurrency.setText(simboloMoneda);
                summaryViewHolder.expenseCurrency.setOnClickListener(new ExpenseClickListener(this, param));

                summaryViewHolder.expenseCard.setOnClickListener(new ExpenseClickListener(this, param));

                // Balance is income minus expenses; bdTemp3 keeps its fractional part for the
                // remainder view below.
                BigDecimal totalCuenta = bDTemp1Ingresos.subtract(bDTemp1Gastos);
                BigDecimal bdTemp3 = totalCuenta.remainder(BigDecimal.ONE);

                // A zero balance counts as positive and gets "+". A negative one swaps the arrow
                // image and background and shows the magnitude; for example, -12.70 truncates to
                // -12, and abs gives 12 next to "-".
                if (totalCuenta.compareTo(BigDecimal.ZERO) >= 0) {
                    summaryViewHolder.balanceSign.setText("+");
                    final String cadenaTotalCuenta = FinanzasUtil.formatAmount(totalCuenta.setScale(0, RoundingMode.DOWN));
                    summaryViewHolder.balanceAmount.setText(cadenaTotalCuenta);
                } else {
                    summaryViewHolder.balanceArrow.setImageResource(2131231195);
                    summaryViewHolder.balanceArrow.setBackground(this.context.getResources().getDrawable(2131231873));
                    summaryViewHolder.balanceSign.setText("-");
                    final String cadenaTotalCuenta = FinanzasUtil.formatAmount(totalCuenta.setScale(0, RoundingMode.DOWN).abs());
                    summaryViewHolder.balanceAmount.setText(cadenaTotalCuenta);
                }

                summaryViewHolder.balanceCurrency.setText(simboloMoneda);

                // The fractional part of the balance is shown only when it is greater than zero;
                // otherwise the remainder view is removed from the layout.
                if (bdTemp3.compareTo(BigDecimal.ZERO) > 0) {
                    summaryViewHolder.remainderText.setText(FinanzasUtil.getFractionDigits(totalCuenta));
                } else {
                    summaryViewHolder.remainderText.setVisibility(View.GONE);
                }
                break;
            }

            case 2: {
                // Pending card
                PendingViewHolder pendingViewHolder = (PendingViewHolder) viewHolder;

                // Pending movements come from the summary, not from the movimientos field, so the
                // transfer filter does not apply here.
                List<DTMovimiento> listaMovPendientes = this.resumen.getMovimientosPendientes();

                // The row listeners are attached before the empty check, so both branches below
                // leave them in place.
                final PendingIncomeClickListener ingresoPendienteClick = new PendingIncomeClickListener(this, param);
                pendingViewHolder.incomeRow.setOnClickListener(ingresoPendienteClick);

                final PendingExpenseClickListener egresoPendienteClick = new PendingExpenseClickListener(this, param);
                pendingViewHolder.expenseRow.setOnClickListener(egresoPendienteClick);

                // With no pending movements, the icon is hidden and the content block is set to
                // GONE with zero width and height, so it takes no space in the card.
                if (listaMovPendientes.size() == 0) {
                    pendingViewHolder.pendingIcon.setVisibility(View.GONE);
                    final ConstraintLayout constraintLayout = pendingViewHolder.pendingContent;
                    constraintLayout.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    constraintLayout.setLayoutParams(layoutParams);
                } else {
                    // A sign of -1 adds to expenses, and any other sign adds to income; for
                    // example, amounts +200, -50 and -30 give income 200 and expenses 80.
                    BigDecimal totalIngresosPend = BigDecimal.ZERO;
                    BigDecimal totalEgresosPend = totalIngresosPend;
                    final Iterator<DTMovimiento> it = listaMovPendientes.iterator();
                    while (it.hasNext()) {
                        final DTMovimiento dTMovimiento = it.next();
                        if (dTMovimiento.getMovimientoSigno() == -1) {
                            totalEgresosPend = totalEgresosPend.add(dTMovimiento.getMovimientoImporte());
                        } else {
                            totalIngresosPend = totalIngresosPend.add(dTMovimiento.getMovimientoImporte());
                        }
                    }
                    final BigDecimal diferencia = totalIngresosPend.subtract(totalEgresosPend);

                    // Unlike the summary card, the full amounts, including the fraction, go to
                    // formatAmount without splitting off a decimal view.
                    final String cadenaMontoEgresosPend = FinanzasUtil.formatAmount(totalEgresosPend);
                    pendingViewHolder.pendingExpenseAmount.setText(cadenaMontoEgresosPend);
                    pendingViewHolder.pendingExpenseCurrency.setText(simboloMoneda);

                    final String cadenaMontoIngresoPend = FinanzasUtil.formatAmount(totalIngresosPend);
                    pendingViewHolder.pendingIncomeAmount.setText(cadenaMontoIngresoPend);
                    pendingViewHolder.pendingIncomeCurrency.setText(simboloMoneda);
                }
                break;
            }

            case 3: {
                // Bar chart
                int colorBarraPos;
                int colorBarraDisabled;

                BarChartViewHolder barChartHolder = (BarChartViewHolder) viewHolder;

                SharedPreferences prefer100 = this.context.getSharedPreferences("MisFinanzasPref", 0);

                // Only stored values 2 and 3 are matched; 1, a missing key or any other value
                // takes the default style and checks the first chip.
                int tipoGraficoBarras = prefer100.getInt("chartDashboardDefault", 1);

                switch (tipoGraficoBarras) {
                    case 2:
                        barChartHolder.chipSecond.setChecked(true);
                        colorBarraPos = 2131099672;
                        colorBarraDisabled = 2131099744;
                        break;

                    case 3:
                        barChartHolder.chipThird.setChecked(true);
                        colorBarraPos = 2131099750;
                        colorBarraDisabled = 2131099752;
                        break;

                    default:
                        barChartHolder.chipFirst.setChecked(true);
                        colorBarraPos = 2131099746;
                        colorBarraDisabled = 2131099748;
                        break;
                }

                // The same style number is passed both to the params builder and to setupBarChart,
                // so the data and the styling agree.
                DTChartParms parametrosGrafico = ChartParamsBuilder.buildBarChartParams(param, this.context, tipoGraficoBarras);

                DTChartFormat formatoGrafico = new DTChartFormat();

                formatoGrafico.setColorBar(colorBarraPos);
                formatoGrafico.setColorBarDisabled(colorBarraDisabled);
                // The negative bar colours stay fixed whichever style is chosen, and they are the
                // same resources as the default style's pair.
                formatoGrafico.setColorBarNegative(2131099746);
                formatoGrafico.setColorBarNegativeDisabled(2131099748);

                // Label rotation is turned on only for ranges 3 and 4; every other range keeps the
                // DTChartFormat default.
                if (param.getRango() == 3 || param.getRango() == 4) {
                    formatoGrafico.setRotateLabel(true);
                }

                formatoGrafico.setEnabledDashLine(false);

                ChartStyler.setupBarChart(barChartHolder.barChart, parametrosGrafico, this.context, formatoGrafico, tipoGraficoBarras);

                ChipGroup barRadioGroup = barChartHolder.chipGroup;

                // setSelectionRequired stops the user from unchecking the checked chip, so a style
                // is always selected. The listener is registered after the chip was checked above.
                barRadioGroup.setSelectionRequired(true);

                BarChartCheckListener radioGroupCheck = new BarChartCheckListener(this, param, barChartHolder);
                barRadioGroup.setOnCheckedChangeListener(radioGroupCheck);
                break;
            }

            case 4: {
                // Pie chart
                PieChartViewHolder piePieChartViewHolder = (PieChartViewHolder) viewHolder;
                // These setters change the DTParams stored in chartParams, so the category mode
                // and type chosen here stay on the object that the pie listeners and openPieChart
                // receive.
                param.setPorCategoria(true);

                final SharedPreferences prefers2 = this.context.getSharedPreferences("MisFinanzasPref", 0);

                int tipoGraficoTorta = prefers2.getInt("chartPieChartDefault", 1);

                // Presetting -1 covers the default branch; for example, a stored value of 2 checks
                // the first chip and keeps type -1, and case 1 only repeats the value.
                param.setTipoCategoria(-1);

                final PieChartClickListener pieChartClick = new PieChartClickListener(this, param);
                piePieChartViewHolder.pieContainer.setOnClickListener(pieChartClick);

                final PieGestureListener pieChartGesture = new PieGestureListener(this, param);
                PieChart piePieChart = piePieChartViewHolder.pieChart;
                piePieChart.setOnChartGestureListener(pieChartGesture);

                switch (tipoGraficoTorta) {
                    case 1:
                        param.setTipoCategoria(-1);
                        piePieChartViewHolder.chipFirst.setChecked(true);
                        break;

                    case 3:
                        param.setTipoCategoria(1);
                        piePieChartViewHolder.chipSecond.setChecked(true);
                        break;

                    default:
                        piePieChartViewHolder.chipFirst.setChecked(true);
                        break;
                }

                // Category totals are built from the transfer-filtered movements, using the
                // category type chosen above.
                ArrayList<DTCategoriaMonto> categorias = MovimientoHelper.buildCategoryTotals(movimientosFiltrados, param.getTipoCategoria(), false, true, false, this.context, null);

                // Categories flagged as excluded stay in the list but are left out of the total;
                // for example, 50, 30 (excluded) and 20 give 70.
                BigDecimal totalCategorias = BigDecimal.ZERO;

                for (DTCategoriaMonto categoria : categorias) {
                    if (!categoria.isCategoriaExclude()) {
                        totalCategorias = totalCategorias.add(categoria.getCategoriaMonto());
                    }
                }

                DTChartParms graficoTorta = ChartParamsBuilder.buildPieChartParams(this.context, categorias, totalCategorias);

                final ArrayList<PieEntry> pedazos = graficoTorta.getPieEntries();

                // A null or empty entry list hides both the chart and the category list and shows
                // emptyText instead.
                if (pedazos != null && graficoTorta.getPieEntries().size() > 0) {
                    ChartStyler.setupPieChart(piePieChart, graficoTorta.getPieEntries(), graficoTorta.getColors(), this.context);

                    piePieChart.setVisibility(View.VISIBLE);
                    piePieChartViewHolder.emptyText.setVisibility(View.GONE);
                    piePieChartViewHolder.categoryList.setVisibility(View.VISIBLE);

                    // The list is bound with the builder's item amounts, not with the raw
                    // categorias list.
                    this.bindPieCategoryList(piePieChartViewHolder, param.getCuentaId(), param.getRango(), param.getTipoCategoria(), graficoTorta.getItemsMonto(), param.getFechaInicio(), param.getFechaFin(), param.isConvertirImporte(), param.isConvertirImportePref());
                } else {
                    piePieChartViewHolder.categoryList.setVisibility(View.GONE);
                    piePieChartViewHolder.emptyText.setVisibility(View.VISIBLE);
                    piePieChart.setVisibility(View.GONE);
                }

                ChipGroup grupoChipPieChart = piePieChartViewHolder.chipGroup;

                grupoChipPieChart.setSelectionRequired(true);

                PieCheckListener pieCheckListener = new PieCheckListener(this, param, movimientosFiltrados, piePieChartViewHolder);
                grupoChipPieChart.setOnCheckedChangeListener(pieCheckListener);
                break;
            }

            case 5: {
                // Ranking
                RankingViewHolder rankingHolder = (RankingViewHolder) viewHolder;

                final SharedPreferences preferers3 = this.context.getSharedPreferences("MisFinanzasPref", 0);

                // Only stored value 3 selects the second chip and category type 1; any other
                // value, including the default 1, selects the first chip and -1.
                int tipoGraficoRanking = preferers3.getInt("chartRankingChartDefault", 1);
                int tipoCategoriaRanking;

                switch (tipoGraficoRanking) {
                    case 3:
                        rankingHolder.chipSecond.setChecked(true);
                        tipoCategoriaRanking = 1;
                        break;

                    default:
                        rankingHolder.chipFirst.setChecked(true);
                        tipoCategoriaRanking = -1;
                        break;
                }

                // Totals here are built from the full movimientos list, not from
                // movimientosFiltrados.
                ArrayList<DTCategoriaMonto> ranking1 = MovimientoHelper.buildCategoryTotals(this.movimientos, tipoCategoriaRanking, false, true, false, this.context, null);

                // With no categories, emptyText replaces the list; otherwise the list is bound
                // before it is made visible.
                if (ranking1.size() > 0) {
                    this.bindRankingList(rankingHolder, param.getCuentaId(), ranking1, param.getFechaInicio(), param.getFechaFin(), param.getMonedaSimbolo(), param.isConvertirImporte());

                    rankingHolder.emptyText.setVisibility(View.GONE);
                    rankingHolder.rankingList.setVisibility(View.VISIBLE);
                } else {
                    rankingHolder.emptyText.setVisibility(View.VISIBLE);
                    rankingHolder.rankingList.setVisibility(View.GONE);
                }

                ChipGroup radioGroupRank = rankingHolder.chipGroup;
                radioGroupRank.setSelectionRequired(true);
                // Selection is required as on the other cards, so one category type is always
                // checked.
                radioGroupRank.setOnCheckedChangeListener(new RankingCheckListener(this, rankingHolder, param));
                break;
            }

            case 6: {
                // Line chart
                LineChartViewHolder lineChartViewHolder = (LineChartViewHolder) viewHolder;
                SharedPreferences prefs23 = this.context.getSharedPreferences("MisFinanzasPref", 0);

                // Stored values 2 and 3 pick their own drawable, two colours and fill; 1 or any
                // other value takes the default set and checks the first chip.
                int tipoGraficoDash = prefs23.getInt("chartLineChartDefault", 1);
                int recursoLinea;
                int colorLinea;
                int colorLineaSecundario;
                int rellenoLinea;

                switch (tipoGraficoDash) {
                    case 2:
                        lineChartViewHolder.chipSecond.setChecked(true);
                        recursoLinea = 2131231079;
                        colorLinea = 2131099743;
                        colorLineaSecundario = 2131099745;
                        rellenoLinea = 2131231069;
                        break;

                    case 3:
                        lineChartViewHolder.chipThird.setChecked(true);
                        recursoLinea = 2131231075;
                        colorLinea = 2131099750;
                        colorLineaSecundario = 2131099753;
                        rellenoLinea = 2131231071;
                        break;

                    default:
                        lineChartViewHolder.chipFirst.setChecked(true);
                        recursoLinea = 2131231073;
                        colorLinea = 2131099746;
                        colorLineaSecundario = 2131099749;
                        rellenoLinea = 2131231070;
                        break;
                }

                DTChartFormat formatLine = new DTChartFormat(recursoLinea, colorLinea, colorLineaSecundario, false);
                formatLine.setLineChartFillColor(rellenoLinea);

                // The builder gets the filtered movements and the style number; an empty entry
                // list is shown as emptyText below.
                DTChartParms lineChartParameters = ChartParamsBuilder.buildLineChartParams(movimientosFiltrados, param, simboloMoneda, this.context, tipoGraficoDash);

                if (lineChartParameters.getEntries().size() != 0) {
                    ChartStyler.setupLineChart(lineChartViewHolder.lineChart, lineChartParameters, this.context, formatLine);
                    lineChartViewHolder.emptyText.setVisibility(View.GONE);
                    lineChartViewHolder.lineChart.setVisibility(View.VISIBLE);
                } else {
                    lineChartViewHolder.emptyText.setVisibility(View.VISIBLE);
                    lineChartViewHolder.lineChart.setVisibility(View.GONE);
                }

                ChipGroup grupoLine = lineChartViewHolder.chipGroup;

                grupoLine.setSelectionRequired(true);
                // The line listener gets the filtered movements, the currency symbol and the
                // holder, so it can rebuild the chart when the chip changes.
                grupoLine.setOnCheckedChangeListener(new ChartTypeListener(this, movimientosFiltrados, param, simboloMoneda, lineChartViewHolder));
                break;
            }

            default:
                break;
        }
    }

    /**
     * Sums every item amount, with no exclusion check, and passes the result to
     * RVListaCategoriasPie as the total; for example, items 70, 20 and 10 pass 100. Each bind
     * installs a new layout manager and adapter.
     */
    public final void bindPieCategoryList(PieChartViewHolder pieChart, int[] cuentaId, int rango, int tipoCategoria, List<DTCategoriaMonto> itemsMonto, Date fechaInicio, Date fechaFin, boolean convertirImporte, boolean convertirImportePref) {
        BigDecimal total = BigDecimal.ZERO;
        for (DTCategoriaMonto item : itemsMonto) {
            total = total.add(item.getCategoriaMonto());
        }
        RecyclerView categoryList = pieChart.categoryList;
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        categoryList.setAdapter(new RVListaCategoriasPie(this.context, cuentaId, tipoCategoria, 0, itemsMonto, true, fechaInicio, fechaFin, total, convertirImportePref));
    }

    /**
     * Installs a fresh vertical LinearLayoutManager and CategoryAmountAdapter on the ranking list
     * each time the card is bound.
     */
    public final void bindRankingList(RankingViewHolder rankingHolder, int[] cuentaId, ArrayList<DTCategoriaMonto> itemsMonto, Date fechaInicio, Date fechaFin, String monedaSimbolo, boolean convertirImporte) {
        RecyclerView rankingList = rankingHolder.rankingList;
        rankingList.setHasFixedSize(true);
        rankingList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        rankingList.setAdapter(new CategoryAmountAdapter(this.context, cuentaId, 2, itemsMonto, true, fechaInicio, fechaFin, monedaSimbolo, convertirImporte, false));
    }

    @Override
    public int getItemCount() {
        return this.chartParams.size();
    }

    /**
     * Moves the card with adjacent swaps, so the cards in between shift by one; for example,
     * moving from 0 to 2 on [A,B,C,D] gives [B,C,A,D].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(this.chartParams, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.chartParams, i, i - 1);
            }
        }
        Context context = this.context;
        int chartPosition = 0;
        SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", 0);
        SharedPreferences.Editor editPref = context.getSharedPreferences("MisFinanzasPref", 0).edit();
        // The length of the string array sets the highest chart id whose position is reset and
        // filled in below.
        int length = context.getResources().getStringArray(2130903070).length;
        // Every id from 1 to length is first marked -1, then each listed card writes its list
        // index, so the list order becomes the stored order.
        for (int i = 1; i <= length; i++) {
            editPref.putInt("ChartPosition" + i, -1);
        }
        Iterator<DTParams> iterator = this.chartParams.iterator();
        while (iterator.hasNext()) {
            editPref.putInt("ChartPosition" + iterator.next().getChartId(), chartPosition);
            chartPosition++;
        }
        // apply updates the in-memory preferences at once, so the getInt calls in the next loop
        // see -1 for ids that are not in the list; for example, with length 6 and list [3,1,5],
        // ids 3, 1 and 5 get 0 to 2, then ids 2, 4 and 6 get 3 to 5.
        editPref.apply();
        // Charts not in the list are placed after the listed ones
        for (int chartId = 1; chartId <= length; chartId++) {
            if (prefs.getInt("ChartPosition" + chartId, -1) == -1) {
                editPref.putInt("ChartPosition" + chartId, chartPosition);
                chartPosition++;
            }
        }
        editPref.apply();
        // The notification is sent after the list and preferences are updated, with the original
        // from and to positions.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removes the card from the list and notifies the RecyclerView; no ChartPosition preference is
     * written here.
     */
    @Override
    public void onItemDismiss(int pos) {
        this.chartParams.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Static, and takes the adapter explicitly for its context; it sends the param's start and end
     * dates unchanged as 24-hour strings, with the movement sign and mode 6.
     */
    public static void openMovements(DashboardAdapter adapter, int movSigno, DTParams chartParameters) {
        Context context = adapter.context;
        Intent i2 = new Intent(context, ActivityMostrarMovimientos.class);
        Bundle b2 = new Bundle();
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String diaInicio = df.format(chartParameters.getFechaInicio());
        String mesFin = df.format(chartParameters.getFechaFin());
        b2.putString("MovFechaInicio", diaInicio);
        b2.putString("MovFechaFin", mesFin);
        b2.putInt("MovPendientesSigno", movSigno);
        b2.putInt("Modo", 6);
        i2.putExtras(b2);
        context.startActivity(i2);
    }

    /**
     * Same extras as openMovements, but the start date is moved to the start of its day, the end
     * date is sent as given, and the mode is 1.
     */
    public final void openMovementsByRange(int movSigno, Date fechaInicio, Date fechaFin) {
        Context context = this.context;
        Intent i2 = new Intent(context, ActivityMostrarMovimientos.class);
        Bundle b2 = new Bundle();
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String diaInicio = df.format(DateUtils.startOfDay(fechaInicio));
        String mesFin = df.format(fechaFin);
        b2.putString("MovFechaInicio", diaInicio);
        b2.putString("MovFechaFin", mesFin);
        b2.putInt("MovPendientesSigno", movSigno);
        b2.putInt("Modo", 1);
        i2.putExtras(b2);
        context.startActivity(i2);
    }

    /**
     * Moves both dates to the start of their day and sends the account ids as text through
     * Arrays.toString, so ids 2 and 5 become "[2, 5]". It also sends the category type and id set
     * on the param, with the by-category flag always true.
     */
    public final void openPieChart(DTParams chartParameters) {
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        String diaInicio = df.format(DateUtils.startOfDay(chartParameters.getFechaInicio()));
        String mesFin = df.format(DateUtils.startOfDay(chartParameters.getFechaFin()));
        Context context = this.context;
        Intent i2 = new Intent(context, ActivityPieChart.class);
        i2.putExtra("MovCuentaId", Arrays.toString(chartParameters.getCuentaId()));
        i2.putExtra("MovTipoCategoria", chartParameters.getTipoCategoria());
        i2.putExtra("MovCategoriaId", chartParameters.getCategoriaId());
        i2.putExtra("MovPorCategoria", true);
        i2.putExtra("MovFechaInicio", diaInicio);
        i2.putExtra("MovFechaFin", mesFin);
        i2.putExtra("MovConvertirImporte", chartParameters.isConvertirImportePref());
        context.startActivity(i2);
    }

}
