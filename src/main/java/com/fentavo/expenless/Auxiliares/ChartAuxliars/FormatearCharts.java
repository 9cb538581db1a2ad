/*
 * Static helpers configure MPAndroidChart bar, line and pie charts: each takes an existing chart
 * view, sets its axes, legend, description and touch behaviour, builds data sets from DTChartParms
 * values plus colour choices, and attaches them. Line charts go through cubicChart or cubicChart2.
 * Each of these clears the chart, styles the axes, attaches a CustomMarkerChart marker, then hands
 * the entries to setData or setData2 to build the styled dataset. Axis text comes from anonymous
 * ValueFormatters that either index the chartParams label list or shorten amounts with
 * convertirNumero. MyBarDataSet chooses each bar's colour from its colour list by the bar's
 * position and sign, and CustomPercentFormatter renders pie slice values.
 */
package com.fentavo.expenless.Auxiliares.ChartAuxliars;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.fentavo.expenless.Auxiliares.CustomMarkerChart;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTChartFormat;
import com.fentavo.expenless.TiposDatos.DTChartParms;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; every method is static and works only on the chart it is given plus
 * the shared dash constants below.
 */
public class FormatearCharts {

    public static final int MOSTRAR_LABELS = 5;
    /**
     * Dash pattern handed to enableGridDashedLine as line length, space length and phase, in that
     * order.
     */
    public static final float DASH_LINE_LENGHT = 5f;
    public static final float DASH_PHASE_LENGTH = 30f;
    public static final float DASH_SPACE_LENGTH = 10f;

    /**
     * Draws two grouped bar series, income from getIngresos and expense from getGastos, with
     * BigDecimal amounts narrowed to float and x labels taken from getLabels.
     */
    public static void balanceBarChart(BarChart balanceChart, final DTChartParms chartParams,
                                       Context ctx, int colorIngresos, int colorGastos, boolean isMercadoPago) {
        balanceChart.setDescription(null);
        balanceChart.setPinchZoom(false);
        balanceChart.setScaleEnabled(false);
        balanceChart.setDrawBarShadow(false);
        balanceChart.setDrawGridBackground(false);

        ArrayList<String> labels = new ArrayList<>();
        for (String s : chartParams.getLabels()) {
            labels.add(s);
        }

        ArrayList<BarEntry> gastos = new ArrayList<>();
        ArrayList<BarEntry> ingresos = new ArrayList<>();

        // Expense entries start at x=1 and income at x=0, but groupBars below reassigns the x of
        // every entry, so only the order of values decides where a bar lands.
        int index = 1;
        for (java.math.BigDecimal f : chartParams.getGastos()) {
            gastos.add(new BarEntry(index, f.floatValue()));
            index++;
        }

        index = 0;
        for (java.math.BigDecimal f : chartParams.getIngresos()) {
            ingresos.add(new BarEntry(index, f.floatValue()));
            index++;

        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();

        MyBarDataSet set1 = new MyBarDataSet(ingresos, ctx.getResources().getString(R.string.word_Ingreso));
        set1.setColors(new int[]{ContextCompat.getColor(ctx, colorIngresos),
                ContextCompat.getColor(ctx, colorGastos)});

        MyBarDataSet set2 = new MyBarDataSet(gastos, ctx.getResources().getString(R.string.word_Gasto));
        set2.setColors(new int[]{ContextCompat.getColor(ctx, colorIngresos),
                ContextCompat.getColor(ctx, colorGastos)});

        dataSets.add(set1);
        dataSets.add(set2);
        set1.setValueTextSize(10);
        set2.setValueTextSize(10);

        BarData data = new BarData(dataSets);

        // setColor clears each set's colour list and keeps one colour, replacing the two-colour
        // lists set above, so all income bars share one colour and all expense bars share another.
        set1.setColor(ctx.getResources().getColor(colorIngresos));
        set2.setColor(ctx.getResources().getColor(colorGastos));
        set1.setDrawValues(false);
        set2.setDrawValues(false);
        data.setValueFormatter(new LargeValueFormatter());

        balanceChart.setData(data);
        // Bar width has to be set before groupBars, because the group width is computed from it.
        balanceChart.getBarData().setBarWidth(0.1f);
        balanceChart.getXAxis().setAxisMinimum(0);

        // Each group spans (bar width 0.1 + bar space 0.1) × 2 sets + group space 0.4 = 0.8 x
        // units, so starting at 0 the groups cover 0–0.8, 0.8–1.6, and so on.
        balanceChart.groupBars(0f, 0.4f, 0.1f);
        ((BarData) balanceChart.getData()).setHighlightEnabled(false);

        balanceChart.invalidate();

//        Leyendas
        Legend l = balanceChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(20f);
        l.setXOffset(0f);
        l.setYEntrySpace(0f);
        l.setTextSize(16f);

// X axis
        XAxis xAxis = balanceChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Centring puts each label between grid positions, under the middle of a group rather than
        // on the group's edge.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        // A fixed maximum of 4 leaves room for five 0.8-wide groups; the view does not grow with
        // more data.
        xAxis.setAxisMaximum(4);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Maps each axis value to the labels list by index; values with no matching label show
        // blank text.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

// Y axis
        balanceChart.getAxisRight().setEnabled(false); //No dibuja la linea del right
        YAxis yAxis = balanceChart.getAxisLeft();
        yAxis.setValueFormatter(new LargeValueFormatter());
        yAxis.setDrawGridLines(false);
        // Adds 35% of the value range as empty space above the highest bar.
        yAxis.setSpaceTop(35f);
        yAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        balanceChart.getAxisRight().setDrawGridLines(false);

    }

    /**
     * Builds a filled cubic line chart from chartParams entries with one fill drawable; unlike
     * cubicChart, the colours are fixed, so this method has no DTChartFormat parameter.
     */
    public static LineChart cubicChart2(LineChart chart, final DTChartParms chartParams,
                                        Context context, int resDrawable, boolean enabledDashLine) {
        ArrayList<Entry> entries = chartParams.getEntries();

        // clear() removes the old data, so the setData2 call at the end always takes its branch
        // that builds a new dataset.
        chart.invalidate();
        chart.clear();
// disable description text
        Description des = chart.getDescription();
        des.setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable dragging, disable scaling
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        chart.setMaxHighlightDistance(300);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // Truncation maps 2.7 to label 2; any value at or past the end of the list is
                // shown as "x".
                if (index < chartParams.getLabels().size()) {
                    return chartParams.getLabels().get(index);
                } else {
                    return "x";
                }
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        int labels = chartParams.getLabels().size();
        // Forcing the count spaces labels evenly from axis minimum to maximum; e.g. 5 labels over
        // a 0–6 range fall at 0, 1.5, 3, 4.5 and 6, shown as labels 0, 1, 3 and 4, with 6 shown as
        // "x".
        xAxis.setLabelCount(labels, true);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setLabelCount(4, false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yAxis.setAxisLineColor(Color.WHITE);
        yAxis.setTextSize(12f);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String texto = convertirNumero(value);
                return texto;
            }
        });


        // Dashed grid lines only when requested; otherwise all three axes draw no grid.
        if (enabledDashLine) {
            chart.getAxisRight().enableGridDashedLine(DASH_LINE_LENGHT, DASH_SPACE_LENGTH, DASH_PHASE_LENGTH);
            chart.getAxisLeft().enableGridDashedLine(DASH_LINE_LENGHT, DASH_SPACE_LENGTH, DASH_PHASE_LENGTH);
        } else {
            chart.getXAxis().setDrawGridLines(false);
            chart.getAxisLeft().setDrawGridLines(false);
            chart.getAxisRight().setDrawGridLines(false);
        }

        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);

        // The marker gets the marker labels, the labels to add up and the currency symbol from
        // chartParams. Linking it to the chart lets it place itself against the chart's bounds.
        CustomMarkerChart mv = new CustomMarkerChart(
                context,
                R.layout.custom_marker_view_layout,
                chartParams.getMarkerLabels(),
                chartParams.getMarkerLabelsASumar(),
                chartParams.getMonedaSimbolo());
        chart.setMarkerView(mv);
        mv.setChartView(chart);

        setData2(entries, chart, context, resDrawable);

        return chart;
    }

    /**
     * Same flow as cubicChart2, but the line and fill colours, dot colour, fill drawable and grid
     * style come from chartFormat. X labels can skip every other index, and the y labels sit
     * outside the chart.
     */
    public static LineChart cubicChart(LineChart chart, final DTChartParms chartParams,
                                       Context context, final DTChartFormat chartFormat) {
        ArrayList<Entry> entries = chartParams.getEntries();

        chart.invalidate();
        chart.clear();
// disable description text
        Description des = chart.getDescription();
        des.setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable dragging, disable scaling
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        chart.setMaxHighlightDistance(300);


        chart.getAxisLeft().setTextColor(context.getResources().getColor(R.color.LineChartLabels));
        chart.getXAxis().setTextColor(context.getResources().getColor(R.color.LineChartLabels));

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole indexes, so the int truncation in the formatter
        // never shows the same label twice.
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;

                // With mostrarIntercalado on, even indexes go blank: index 2 gives "" and index 3
                // gives label 3; out-of-range values, including negative ones, show "0".
                if (index < chartParams.getLabels().size() && index > -1) {
                    String label = "";
                    if (chartParams.isMostrarIntercalado()) {
                        if (index % 2 == 0) {
                            label = "";
                        } else {
                            label = chartParams.getLabels().get(index);
                        }
                    } else {
                        label = chartParams.getLabels().get(index);
                    }
                    return label;
                } else {
                    return "0";
                }
            }
        });

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        int labels = chartParams.getLabels().size();
        int data = chartParams.getEntries().size();
        // Asks for the smaller of entry and label counts, e.g. 12 labels but 5 entries gives 5;
        // not forced, so the library may round the spacing.
        if (data < labels) {
            xAxis.setLabelCount(data, false);
        } else {
            xAxis.setLabelCount(labels, false);
        }


        YAxis yAxis = chart.getAxisLeft();
        yAxis.setLabelCount(4, false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setAxisLineColor(Color.WHITE);
        yAxis.setTextSize(12f);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String texto = convertirNumero(value);
                return texto;
            }
        });


        if (chartFormat.isEnabledDashLine()) {
            chart.getAxisRight().enableGridDashedLine(DASH_LINE_LENGHT, DASH_SPACE_LENGTH, DASH_PHASE_LENGTH);
            // A space length of 0 makes the left-axis grid a continuous line, while the x grid
            // gets the full dashed pattern and loses its axis line.
            chart.getAxisLeft().enableGridDashedLine(DASH_LINE_LENGHT, 0, DASH_PHASE_LENGTH);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawGridLines(true);
            xAxis.enableGridDashedLine(DASH_LINE_LENGHT, DASH_SPACE_LENGTH, DASH_PHASE_LENGTH);

        } else {
            chart.getXAxis().setDrawGridLines(false);
            chart.getAxisLeft().setDrawGridLines(false);
            chart.getAxisRight().setDrawGridLines(false);
        }

        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);

        CustomMarkerChart mv = new CustomMarkerChart(
                context,
                R.layout.custom_marker_view_layout,
                chartParams.getMarkerLabels(),
                chartParams.getMarkerLabelsASumar(),
                chartParams.getMonedaSimbolo());
        chart.setMarkerView(mv);
        mv.setChartView(chart);

        setData(entries, chart, context, chartFormat);

        return chart;
    }

    /**
     * If the chart already holds data, the first dataset only gets new values and the chart is
     * notified, so its earlier styling stays. Otherwise a new styled dataset is built from
     * chartFormat and set on the chart.
     */
    public static void setData(List<Entry> entries, final LineChart chart, Context context,
                               DTChartFormat chartFormat) {

        // Casts data set 0 to LineDataSet, so the chart's first data set has to be a LineDataSet
        // for this branch.
        if (chart.getData() != null
                && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 =
                    (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {

            LineDataSet set1 =
                    new LineDataSet(entries, "DataSet 1");

            // Horizontal bezier smooths the line along x between points.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setDrawCircles(true);
            set1.setLineWidth(2.8f);
            set1.setCircleRadius(6f);
            set1.setCircleColor(context.getResources().getColor(R.color.colorWhite));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setFillColor(context.getResources().getColor(chartFormat.getLineColorId()));
            set1.setColor(context.getResources().getColor(chartFormat.getLineColorId()));
            Drawable drawable = context.getResources().getDrawable(chartFormat.getBkgResId());
            set1.setFillDrawable(drawable);
            set1.setFillAlpha(100);

            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            // A 4.5 hole inside a 6 radius circle leaves a 1.5-wide white ring around a centre
            // drawn in the chartFormat dots colour.
            set1.setCircleHoleRadius(4.5f);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleColor(context.getResources().getColor(chartFormat.getDotsColor()));


            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);

            // set data
            chart.setData(data);

        }
    }

    /**
     * Same update-or-create logic as setData, but new datasets get fixed green line and fill
     * colours and the caller's fill drawable.
     */
    public static void setData2(List<Entry> entries, final LineChart chart, Context context, int resDrawable) {

        if (chart.getData() != null
                && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 =
                    (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
// create a dataset and give it a type
            LineDataSet set1 =
                    new LineDataSet(entries, "DataSet 1");

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // Intensity 0.2 sets how far the cubic curve bends between points.
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setCircleColor(context.getResources().getColor(R.color.color2));
            set1.setLineWidth(0.8f);
            set1.setCircleRadius(4f);
            // Overrides the color2 circle colour set three lines up; circles are switched off
            // here, so neither colour shows unless circles are enabled.
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(Color.rgb(104, 241, 175));
            set1.setFillColor(Color.rgb(104, 241, 175));
            Drawable drawable = context.getResources().getDrawable(resDrawable);
            set1.setFillDrawable(drawable);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);

            // Fills down to the left axis minimum instead of zero, so the area reaches the bottom
            // of the plot even when the axis does not start at 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });


            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);

            // set data
            chart.setData(data);


        }
    }

    /**
     * Sets up a non-touchable bar chart with a scrolling seven-unit window. Bars come from
     * chartParms.getBarEntries and are coloured by MyBarDataSet using four chartFormat colours. X
     * labels come from chartParms labels.
     */
    public static BarChart formatearBarChart(final BarChart chart, final DTChartParms chartParms,
                                             Context context, final DTChartFormat chartFormat) {

        chart.invalidate();
        chart.clear();

        chart.setDrawBarShadow(false);

        chart.setDrawValueAboveBar(true);

        chart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        // With touch off the user cannot scroll, so the window chosen by moveViewToX below is the
        // one that stays on screen.
        chart.setTouchEnabled(false);

        chart.setExtraBottomOffset(2);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setDrawLabels(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Indexes the label list directly by the truncated value, so the list needs an
                // entry for every x index the axis draws.
                return chartParms.getLabels().get((int) value);
            }
        });
        xAxis.setDrawAxisLine(false);
        xAxis.setYOffset(10f);
        xAxis.setTextColor(context.getResources().getColor(R.color.colorBlack));
        if (chartFormat.isRotateLabel()) {
            xAxis.setLabelRotationAngle(-45f);
        }


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(35f);
        // This later call sets the count to 4, replacing the 8 requested above; the non-forced
        // flag stays as set there.
        leftAxis.setLabelCount(4);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(35f);
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);


        if (chartFormat.isEnabledDashLine()) {
            rightAxis.enableGridDashedLine(DASH_LINE_LENGHT, DASH_SPACE_LENGTH, DASH_PHASE_LENGTH);
            leftAxis.enableGridDashedLine(DASH_LINE_LENGHT, DASH_SPACE_LENGTH, DASH_PHASE_LENGTH);
            xAxis.enableGridDashedLine(DASH_LINE_LENGHT, DASH_SPACE_LENGTH, DASH_PHASE_LENGTH);
        } else {
            chart.getXAxis().setDrawGridLines(false);
            chart.getAxisLeft().setDrawGridLines(false);
            chart.getAxisRight().setDrawGridLines(false);
        }


        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String n = convertirNumero(value);
                return n;
            }
        });
        leftAxis.setTextColor(context.getResources().getColor(R.color.colorBlack));


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        // The four colours are stored in order as active, disabled, negative and
        // negative-disabled; MyBarDataSet.getColor picks among them by list position.
        MyBarDataSet set1 = new MyBarDataSet(chartParms.getBarEntries(), "");
        set1.setColors(ContextCompat.getColor(context, chartFormat.getColorBar()),
                ContextCompat.getColor(context, chartFormat.getColorBarDisabled()),
                ContextCompat.getColor(context, chartFormat.getColorBarNegative()),
                ContextCompat.getColor(context, chartFormat.getColorBarNegativeDisabled()));
        dataSets.add(set1);
        // BarData.setValueTextSize below applies to every set it holds, so the value text ends up
        // at 12, not 1.
        set1.setValueTextSize(1f);
        BarData barData = new BarData(dataSets);

        barData.setValueTextSize(12f);
        barData.setBarWidth(0.5f);
        barData.setValueTextColor(context.getResources().getColor(R.color.colorBlack));

        // The visible-range limit is applied after setData. The view is then moved so its left
        // edge asks for x = entry count − 3; with 10 entries that is x=7, within the 7-unit
        // maximum and the viewport's limits.
        chart.setData(barData);
        //Cuantos items a mostrar
        chart.setVisibleXRangeMaximum(7);
        //Indice de donde partir
        chart.moveViewToX(chartParms.getBarEntries().size() - 3);

        return chart;
    }

    /**
     * Formats pie slice values as percentages with one decimal, collapsing small values to a fixed
     * "<5 %" text.
     */
    private static class CustomPercentFormatter extends ValueFormatter {

        private final DecimalFormat mFormat;

        private CustomPercentFormatter() {
            // Pattern gives thousands grouping and exactly one decimal.
            mFormat = new DecimalFormat("###,###,##0.0");
        }

        public CustomPercentFormatter(DecimalFormat mFormat) {
            this.mFormat = mFormat;
        }

        @Override
        public String getFormattedValue(float value) {
            // Inclusive threshold: 5.0 gives "<5 %", while 37.26 gives "37.3 %".
            if (value <= Float.valueOf(5)) {
                return "<5 %";
            } else {
                return mFormat.format(value) + " %";
            }
        }


    }

    /**
     * Builds a ring-style pie chart with per-slice colours and a "%" centre text. Values are
     * switched to percentages, slice values are not drawn, and entry labels and the legend are
     * hidden.
     */
    public static PieChart cargarTorta(PieChart pieChart, ArrayList<PieEntry> yVals1,
                                       ArrayList<Integer> colors, Context context) {
        pieChart.invalidate();
        pieChart.clear();

        PieDataSet dataSet = new PieDataSet(yVals1, "");

        dataSet.setSliceSpace(3f);
        dataSet.setDrawValues(false);
        PieData data = new PieData(dataSet);
        pieChart.setData(data);

        pieChart.setRotationEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.getDescription().setTextSize(12f);
        pieChart.getDescription().setTextColor(R.color.color2);


        dataSet.setColors(colors);
        dataSet.setValueTextSize(12f);
        dataSet.setValueFormatter(new CustomPercentFormatter());


        // Percent mode makes each slice value its share of the total, which CustomPercentFormatter
        // then renders.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 0, 10, 0);
        // The cast requires the chart's parent to be a LinearLayout; any other layout params type
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pieChart.getLayoutParams();
        // Negative top and bottom margins of 100 pixels pull the neighbouring views over the
        // chart's vertical padding.
        params.setMargins(0, -100, 0, -100);
        pieChart.setLayoutParams(params);
        // Sets the content rectangle from the view's current width and height, which are 0 before
        // the view has been laid out.
        pieChart.getContentRect().set(0, 0, pieChart.getWidth(), pieChart.getHeight());

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterText("%");

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setCenterTextSize(40f);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // The transparent circle (51%) is smaller than the hole (73% of the radius), so it lies
        // inside the white hole.
        pieChart.setHoleRadius(73f);
        pieChart.setTransparentCircleRadius(51f);

        pieChart.setDrawCenterText(true);


        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(10f);
        // Overrides the left offset of 5 set by setExtraOffsets above, leaving 110 on the left.
        pieChart.setExtraLeftOffset(110);

        pieChart.setDrawRoundedSlices(true);
        pieChart.setHoleColor(context.getResources().getColor(R.color.colorWhite));
        pieChart.setCenterTextColor(context.getResources().getColor(R.color.colorBlack));

        return pieChart;
    }

    /**
     * Builds a larger pie chart that draws slice values in white through CustomPercentFormatter
     * and keeps the legend, with only its text colour changed.
     */
    public static PieChart cargarTortaGrande(PieChart pieChart, ArrayList<PieEntry> yVals1,
                                             ArrayList<Integer> colors, Context context) {
        pieChart.invalidate();
        pieChart.clear();

        // The hole radius, transparent circle alpha and centre text size set here are replaced
        // further down by 70, 110 and 40, and those later values are the ones used.
        pieChart.setHoleRadius(25f);
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setCenterTextSize(10f);

        PieDataSet dataSet = new PieDataSet(yVals1, "");

        pieChart.getDescription().setEnabled(false);
        pieChart.getDescription().setTextSize(12f);
        pieChart.getDescription().setTextColor(R.color.color2);


        dataSet.setColors(colors);
        dataSet.setValueTextSize(14f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueFormatter(new CustomPercentFormatter());


        PieData data = new PieData(dataSet);
        pieChart.setData(data);


        dataSet.setSliceSpace(3f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setCenterTextSize(40f);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(51f);

        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(10f);

        pieChart.setDrawCenterText(true);



        pieChart.setHoleColor(context.getResources().getColor(R.color.colorWhite));
        pieChart.setCenterTextColor(context.getResources().getColor(R.color.colorBlack));

        pieChart.getLegend().setTextColor(context.getResources().getColor(R.color.colorBlack));

        return pieChart;
    }

    /**
     * Shortens an amount for axis labels: 2,500,000 becomes "3m" (Math.round rounds 2.5 up), 1,500
     * becomes "2k", −1,500 becomes "−1k" and 999.6 becomes "1000".
     */
    public static String convertirNumero(float numero) {

        String texto = "";

        float valor = numero / 1000000;

        // The test is strict and ignores the sign, so exactly 1,000,000 gives "1000k", and any
        // negative amount, however large, ends up in the "k" or plain branch.
        if (valor > 1) {
            texto = Math.round(valor) + "m";
        } else {
            float abs = Math.abs(numero);
            int mil = 1000;
            float valorMil = abs / mil;
            // Compares the absolute value but divides the signed one, so −2,000 gives "−2k".
            if (valorMil >= 1) {
                valorMil = numero / mil;
                texto = Math.round(valorMil) + "k";
            } else {
                valorMil = numero;
                texto = String.valueOf(Math.round(valorMil));
            }

        }

        return texto;
    }

    /**
     * Bar dataset whose colour depends on each bar's index and on whether its y value is negative.
     */
    public static class MyBarDataSet extends BarDataSet {
        /**
         * Keeps the list passed to the constructor so getColor can read each bar's y value by
         * index.
         */
        List<BarEntry> valores;

        public MyBarDataSet(List<BarEntry> entry, String label) {
            super(entry, label);
            this.valores = entry;
        }


        /**
         * Index 3 uses colour 0, or colour 2 when negative; every other index uses colour 1, or
         * colour 3 when negative. With values [5, −2, 7, −4], bar 3 gets colour 2 and bar 1 gets
         * colour 3. This needs at least four colours and an entry at every requested index.
         */
        @Override
        public int getColor(int index) {
            if (index == 3) {
                if (valores.get(index).getY() < 0) {
                    return mColors.get(2);
                } else {
                    return mColors.get(0);
                }
            } else {


                if (valores.get(index).getY() < 0) {
                    return mColors.get(3);
                } else {
                    return mColors.get(1);
                }
            }
        }
    }
}
