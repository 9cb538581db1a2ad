/*
 * Static setup routines that configure MPAndroidChart pie, line and bar charts for display. Each
 * setup method first invalidates and clears its chart, then styles the chart, its axes and its
 * data set, and finally attaches the data. DTChartParms supplies entries, labels and marker
 * values, DTChartFormat supplies color and drawable resource ids plus the dashed-line and
 * label-rotation flags, and the Context resolves those ids. abbreviate is shared with the axis
 * formatter classes, while the nested classes format pie percentages and pick a color for each
 * bar.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.MarkerView;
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
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.fentavo.expenless.Auxiliares.CustomMarkerChart;
import com.fentavo.expenless.Auxiliares.RoundedBarChart;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTChartFormat;
import com.fentavo.expenless.TiposDatos.DTChartParms;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class ChartStyler {

    /** Formats a number for chart axis labels: 3200000 → "3m", 45000 → "45k", 250 → "250". */
    public static String abbreviate(float v) {
        // The millions test uses the magnitude. Exactly 1000000 gives "1m", and -5000000
        // gives "-5m".
        if ((Math.abs(v) / 1_000_000) >= 1) return Math.round(v / 1_000_000) + "m";
        // Math.round rounds halves up, so 1500 gives "2k" and -1500 gives "-1k"; 999999 misses the
        // millions test and yields "1000k".
        if ((Math.abs(v) / 1_000f) >= 1)   return Math.round(v / 1_000f) + "k";
        // Values below 1000 in magnitude are rounded to a whole number, e.g. 249.6 gives "250" and
        // -0.4 gives "0".
        return String.valueOf(Math.round(v));
    }

    // =========================================================
    // PIE CHART
    // =========================================================

    public static final class PercentValueFormatter extends ValueFormatter {
        /**
         * The pattern groups thousands and keeps exactly one decimal, e.g. 1234.5 becomes
         * "1,234.5" and 37.46 becomes "37.5".
         */
        public final DecimalFormat df = new DecimalFormat("###,###,##0.0");

        @Override
        public String getFormattedValue(float value) {
            // Slices at or below 5, including exactly 5.0, show one fixed label instead of their
            // number.
            if (value <= 5) {
                return "<5 %";
            } else {
                return df.format(value) + " %";
            }
        }
    }

    /**
     * Rebuilds the pie from the given entries and one color per slice. The raw list is handed
     * straight to PieDataSet, so it must hold PieEntry objects. Values, legend and entry labels
     * are all off, so the donut shows only slice colors and the centre "%" text.
     */
    public static void setupPieChart(PieChart chart, ArrayList pieEntriesArrayList, ArrayList<Integer> colorsSlice, Context context) {

        // Clearing before new data is set makes a repeated call replace the old pie rather than
        // add to it.
        chart.invalidate();
        chart.clear();

        PieDataSet dataSet = new PieDataSet(pieEntriesArrayList, "");
        dataSet.setSliceSpace(3.0f);
        dataSet.setDrawValues(false);
        chart.setData(new PieData(dataSet));

        chart.setRotationEnabled(false);

        chart.getDescription().setEnabled(false);
        chart.getDescription().setTextSize(12f);
        chart.getDescription().setTextColor(R.color.descriptionPieChartColor);

        // Colors go to slices in order, and with fewer colors than slices MPAndroidChart cycles
        // through the list.
        dataSet.setColors(colorsSlice);
        dataSet.setValueTextSize(12f);


        dataSet.setValueFormatter(new PercentValueFormatter());

        // Percent mode turns slice values into shares of the total, which is the range
        // PercentValueFormatter is written for.
        chart.setUsePercentValues(true);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setCenterText("%");
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setCenterTextSize(40.0f);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(60.0f);
        chart.setTransparentCircleRadius(51.0f);

        chart.setDrawCenterText(true);

        chart.getLegend().setEnabled(false);

        chart.setDrawEntryLabels(false);

        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(10f);

        chart.setDrawRoundedSlices(true);
        // This replaces the white hole color set above; the last call is the one in effect.
        chart.setHoleColor(context.getResources().getColor(R.color.backgroupChartRelleno));
        chart.setCenterTextColor(context.getResources().getColor(R.color.textoColorPrimary));
    }


    // =========================================================
    // LINE CHART
    // =========================================================

    public static void setupLineChart(LineChart chart, DTChartParms dataParms, Context context, DTChartFormat dataFormat) {

        LineDataSet dataSet;

        // The entries are read once here and used by whichever data set branch runs below.
        ArrayList<Entry> values = dataParms.getEntries();
        chart.invalidate();
        chart.clear();
        // no description text
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        chart.setDragEnabled(true);
        // Dragging stays on while scaling and pinch zoom are off, so the user can pan but not
        // zoom.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        // A touch within 300 dp of an entry still highlights it and shows the marker.
        chart.setMaxHighlightDistance(300);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(context.getResources().getColor(R.color.textoGrisMedium));


        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(context.getResources().getColor(R.color.textoGrisMedium));

        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);

        // Granularity 1 keeps x labels on whole positions, so each label maps to one index in
        // IntervalLabelFormatter.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        xAxis.setValueFormatter(new IntervalLabelFormatter(dataParms));


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // label count is the smaller of the entry and label counts
        if (dataParms.getEntries().size() < dataParms.getLabels().size()) {
            // For example, 5 entries and 12 labels give 5 x labels; equal counts take the else
            // branch.
            xAxis.setLabelCount(dataParms.getEntries().size());
        } else {
            xAxis.setLabelCount(dataParms.getLabels().size());
        }


        YAxis rightAxis = chart.getAxisLeft();

        // The left value axis gets four labels drawn outside the plot, with values shortened
        // through abbreviate.
        rightAxis.setLabelCount(4);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setAxisLineColor(Color.WHITE);
        rightAxis.setTextSize(12f);

        rightAxis.setValueFormatter(new AbbreviatedAxisFormatter());

        // In dashed mode the left axis grid gets a zero-length gap, which draws as unbroken
        // segments, while the x grid is dashed 5 on, 10 off.
        if (dataFormat.isEnabledDashLine()) {
            chart.getAxisRight().enableGridDashedLine(5f, 10f, 30f);
            chart.getAxisLeft().enableGridDashedLine(5f, 0f, 30f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawGridLines(true);
            xAxis.enableGridDashedLine(5f, 10f, 30f);
        } else {
            chart.getXAxis().setDrawGridLines(false);
            chart.getAxisLeft().setDrawGridLines(false);
            chart.getAxisRight().setDrawGridLines(false);
        }

        // The right axis is disabled after it is styled, so its dash setting above is not drawn.
        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(false);

        // The marker is built from the marker values in dataParms and appears on a highlighted
        // point; setChartView lets it read the chart bounds when placing itself.
        MarkerView mv = new CustomMarkerChart(context, R.layout.custom_marker_view_layout, (dataParms.getMarkerLabels()), dataParms.getMarkerLabelsASumar(), dataParms.getMonedaSimbolo());
        chart.setMarkerView(mv);
        mv.setChartView(chart);


        // reuse the existing data set if the chart already has data
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            // The values of the first data set are replaced, then both the data and the chart are
            // notified so that bounds and drawing are recomputed.
            dataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
            dataSet.setValues(values);

            chart.getData().notifyDataChanged();

            chart.notifyDataSetChanged();


        } else {
            // create a data set and give it a type

            dataSet = new LineDataSet(values, "DataSet 1");

            // Horizontal bezier curves the line between points while keeping each point's y.
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet.setDrawCircles(true);

            dataSet.setLineWidth(2.8f);
            dataSet.setCircleRadius(6f);

            // The circles are filled with the background color also used for the pie hole, and
            // their inner hole takes dataFormat's dot color, which gives each point a ring look.
            int puntoColor = context.getResources().getColor(R.color.backgroupChartRelleno);
            dataSet.setCircleColor(puntoColor);

            dataSet.setHighLightColor(Color.rgb(244, 117, 117));

            // setFillColor also drops any fill drawable.
            dataSet.setFillColor(context.getResources().getColor(dataFormat.getLineColorId()));


            int color;
            color = context.getResources().getColor(dataFormat.getLineColorId());

            dataSet.setColor(color);


            // This fill drawable is replaced further down, so the one kept is the drawable from
            // getLineChartFillColor.
            dataSet.setFillDrawable(ContextCompat.getDrawable(context, dataFormat.getBkgResId()));


            // Fill alpha is 100 out of 255.
            dataSet.setFillAlpha(100);

            dataSet.setDrawHorizontalHighlightIndicator(false);

            // The fill is bounded by the left axis minimum of this chart, so the shaded area
            // reaches the bottom of the axis rather than y = 0.
            dataSet.setFillFormatter(new ChartFillFormatter(chart));

            dataSet.setCircleHoleRadius(4.5f);
            dataSet.setDrawCircleHole(true);
            dataSet.setCircleHoleColor(context.getResources().getColor(dataFormat.getDotsColor()));

            // set data
            LineData lineData = new LineData(dataSet);

            lineData.setValueTextSize(9f);

            // Point values are not drawn, so the 9f text size has no visible effect.
            lineData.setDrawValues(false);

            dataSet.setDrawFilled(true);
            dataSet.setFillDrawable(ContextCompat.getDrawable(context, dataFormat.getLineChartFillColor()));
            chart.setData(lineData);


        }

    }


    // =========================================================
    // BAR CHART
    // =========================================================

    public static final class ColoredBarDataSet extends BarDataSet {
        /**
         * getColor reads this list. The constructor does not set it, so setupBarChart assigns it
         * before the chart draws.
         */
        public ArrayList<BarEntry> barEntries;

        public ColoredBarDataSet(String label, ArrayList<BarEntry> barEntries) {
            super(barEntries, label);
        }

        // index 7 uses the active colors, the rest the disabled ones; negatives use the negative pair
        @Override
        public int getColor(int index) {
            List<BarEntry> entries = this.barEntries;
            List<Integer> a = getColors();
            // For example, index 7 with y = -20 returns colors entry 2, and index 3 with y = 50
            // returns entry 1.
            if (index == 7) {
                return (entries.get(index)).getY() < 0 ? a.get(2) : a.get(0);
            } else {
                return entries.get(index).getY() < 0 ? a.get(3) : a.get(1);
            }
        }
    }

    /**
     * Builds a bar chart that ignores touch from the bar entries in dataParms, colors each bar
     * through ColoredBarDataSet, shows at most 8 bars and scrolls toward the end. When
     * initialChartColor is 2 the value axis minimum follows the data, so it can go below zero; any
     * other value pins the minimum at 0.
     */
    public static void setupBarChart(RoundedBarChart chart, DTChartParms dataParms, Context context, DTChartFormat dataFormat, int initialChartColor) {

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
        chart.getLegend().setEnabled(false);
        // With touch disabled, no bar can be highlighted or dragged.
        chart.setTouchEnabled(false);
        chart.setExtraBottomOffset(2f);


        if (initialChartColor != 2) {
            YAxis left = chart.getAxisLeft();
            left.setAxisMinimum(0f);
        } else {
            chart.getAxisLeft().resetAxisMinimum();

        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Seven labels with granularity 1 let CategoryLabelFormatter map each bar's x position to
        // one category label.
        xAxis.setLabelCount(7);
        xAxis.setDrawLabels(true);
        xAxis.setValueFormatter(new CategoryLabelFormatter(dataParms));
        xAxis.setDrawAxisLine(false);
        xAxis.setYOffset(10f);
        xAxis.setTextColor(context.getResources().getColor(R.color.textoColorPrimary));

        // The rotation tilts category labels by -45 degrees.
        if (dataFormat.isRotateLabel()) {
            xAxis.setLabelRotationAngle(-45f);
        }

        YAxis rightAxis = chart.getAxisLeft();
        rightAxis.setLabelCount(8);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Adds 35 percent of extra space above the tallest bar, which leaves room for the values
        // drawn above the bars.
        rightAxis.setSpaceTop(35f);

        YAxis leftAxis = chart.getAxisLeft();
        // This is the same left axis as the handle above, so the count of 4 replaces the 8 set
        // there.
        leftAxis.setLabelCount(4);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis1 = chart.getAxisRight();
        rightAxis1.setDrawGridLines(false);
        rightAxis1.setLabelCount(8);
        rightAxis1.setSpaceTop(35f);
        rightAxis1.setDrawLabels(false);
        rightAxis1.setEnabled(false);


        // Dashes are 5 on and 10 off with phase 30 on all three axes.
        if (dataFormat.isEnabledDashLine()) {
            rightAxis1.enableGridDashedLine(5f, 10f, 30f);
            leftAxis.enableGridDashedLine(5f, 10f, 30f);
            xAxis.enableGridDashedLine(5f, 10f, 30f);
        } else {
            chart.getXAxis().setDrawGridLines(false);
            chart.getAxisLeft().setDrawGridLines(false);
            chart.getAxisRight().setDrawGridLines(false);
        }

        leftAxis.setValueFormatter(new AbbreviatedAxisFormatter());
        leftAxis.setTextColor(context.getResources().getColor(R.color.textoColorPrimary));


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();

        // The data set and getColor both read this same list.
        ArrayList<BarEntry> valueSet1 = dataParms.getBarEntries();

        ColoredBarDataSet customBarDataSet = new ColoredBarDataSet("", valueSet1);

        for (int i = 0; i < valueSet1.size(); i++) {
            if (valueSet1.get(i).getY() < 0) {
                valueSet1.get(i);
            }

        }

        for (int i = 0; i < valueSet1.size(); i++) {
            if (valueSet1.get(i).getY() < 0) {
                valueSet1.get(i);
            }

        }

        customBarDataSet.barEntries = valueSet1;
        // The order matters: getColor uses entries 0 and 1 for non-negative bars and entries 2 and
        // 3 for negative ones.
        int[] colorsArray = {ContextCompat.getColor(context, dataFormat.getColorBar()),
                ContextCompat.getColor(context, dataFormat.getColorBarDisabled()),
                ContextCompat.getColor(context, dataFormat.getColorBarNegative()),
                ContextCompat.getColor(context, dataFormat.getColorBarNegativeDisabled())};

        ArrayList<Integer> listDataSetColors = new ArrayList<>();
        for (int resId : colorsArray) {
            listDataSetColors.add(resId);
        }


        customBarDataSet.setColors(listDataSetColors);

        dataSets.add(customBarDataSet);
        // The size of 1 is replaced by BarData's setValueTextSize of 12 below, which applies to
        // every data set.
        customBarDataSet.setValueTextSize(1f);

        // Bar values use ShortValueFormatter, e.g. 1500 shows as "1.5k".
        customBarDataSet.setValueFormatter(new ShortValueFormatter());


        BarData barData = new BarData(dataSets);
        // change the width of the bars
        barData.setBarWidth(0.85f);
        barData.setValueTextSize(12f);

        // The bar width in effect is 0.5 of each x unit, because it is set last.
        barData.setBarWidth(0.5f);
        int color = context.getResources().getColor(R.color.textoColorPrimary);

        barData.setValueTextColor(color);

        chart.setData(barData);
        // This is called after setData because it scales by the axis range computed from the data.
        // The following moveViewToX uses the entry count minus 3, so 10 bars move the left edge to
        // x = 7 and an empty list gives -3.
        chart.setVisibleXRangeMaximum(8f);

        // scroll the view so the last bars are visible
        float xValue = (float) (dataParms.getBarEntries().size() - 3);

        // Runs once the view has a size.
        chart.moveViewToX(xValue);
    }
}
