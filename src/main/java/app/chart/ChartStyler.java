package app.chart;

import A0.Q_2;

import S1.h;
import S1.j_2;

import T1.l_2;
import T1.m_2;
import T1.o_2;
import T1.p_2;

import android.content.Context;
import android.graphics.Color;

import c2.i_2;

import app.util.ChartMarkerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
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
        // The millions test is strict and signed. Exactly 1000000 gives "1000k", and -5000000
        // gives "-5000k", never "m".
        if ((v / 1_000_000) > 1) return Math.round(v / 1_000_000) + "m";
        if ((Math.abs(v) / 1_000f) >= 1)   return Math.round(v / 1_000f) + "k";
        return String.valueOf(Math.round(v));
    }

    // =========================================================
    // PIE CHART
    // =========================================================

    public static final class PercentValueFormatter extends U1.d_2 {
        public final DecimalFormat df = new DecimalFormat("###,###,##0.0");

        @Override
        public String a(float value) {
            // Values are percentages here because setUsePercentValues is on. Slices at or below 5
            // show "<5 %", and 12.34 shows "12.3 %".
            if (value <= 5) {
                return "<5 %";
            } else {
                return df.format(value) + " %";
            }
        }
    }

    /**
     * Applies colorsSlice to the slices in list order. Data, formatter and styling are all
     * reassigned on every call.
     */
    public static void setupPieChart(PieChart chart, ArrayList pieEntriesArrayList, ArrayList<Integer> colorsSlice, Context context) {

        chart.invalidate();
        chart.e();

        p_2 dataSet = new p_2(pieEntriesArrayList);
        dataSet.t = i_2.c(3.0f);
        dataSet.j = false;
        chart.setData(new o_2(dataSet));

        chart.setRotationEnabled(false);

        chart.getDescription().a = false;
        chart.getDescription().a();
        chart.getDescription().e = R.color.descriptionPieChartColor;

        dataSet.a = colorsSlice;
        dataSet.z(12f);


        dataSet.f = new PercentValueFormatter();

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

        chart.getLegend().a = false;

        chart.setDrawEntryLabels(false);

        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(10f);

        chart.setDrawRoundedSlices(true);
        // This replaces the white hole colour set above, because the last setHoleColor call wins.
        chart.setHoleColor(context.getResources().getColor(R.color.backgroupChartRelleno));
        chart.setCenterTextColor(context.getResources().getColor(R.color.textoColorPrimary));
    }


    // =========================================================
    // LINE CHART
    // =========================================================

    public static void setupLineChart(LineChart chart, DTChartParms dataParms, Context context, DTChartFormat dataFormat) {

        // If the chart already has data, only the entries are swapped in. The format-driven
        // styling in the else branch runs only on the first build.
        m_2 dataSet;

        ArrayList<Entry> values = dataParms.getEntries();
        chart.invalidate();
        chart.e();
        // no description text
        chart.getDescription().a = false;

        // enable touch gestures
        chart.setTouchEnabled(true);

        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        chart.setMaxHighlightDistance(300);

        j_2 leftAxis = chart.getAxisLeft();
        leftAxis.e = context.getResources().getColor(R.color.textoGrisMedium);


        S1.i_2 xAxis = chart.getXAxis();
        xAxis.e = context.getResources().getColor(R.color.textoGrisMedium);

        xAxis.s = true;
        xAxis.q = false;

        xAxis.o = 1f;
        xAxis.p = true;

        xAxis.f = new IntervalLabelFormatter(dataParms);


        xAxis.F = S1.i_2.a_2.BOTTOM;

        // label count is the smaller of the entry and label counts
        if (dataParms.getEntries().size() < dataParms.getLabels().size()) {
            xAxis.g(dataParms.getEntries().size());
        } else {
            xAxis.g(dataParms.getLabels().size());
        }


        // Despite its name this is the left axis, so the label count, position and formatter below
        // apply to the left axis.
        j_2 rightAxis = chart.getAxisLeft();

        rightAxis.g(4);
        rightAxis.G = j_2.b_2.OUTSIDE_CHART;
        rightAxis.i = Color.WHITE;
        rightAxis.a();

        rightAxis.f = new AbbreviatedValueFormatter();

        if (dataFormat.isEnabledDashLine()) {
            chart.getAxisRight().c(10f);
            chart.getAxisLeft().c(0f);
            xAxis.F = S1.i_2.a_2.BOTTOM;
            xAxis.r = false;
            xAxis.q = true;
            xAxis.c(10f);
        } else {
            chart.getXAxis().q = false;
            chart.getAxisLeft().q = false;
            chart.getAxisRight().q = false;
        }

        // The right axis is switched off after the dash settings, so its c(10f) takes effect only
        // if the axis is re-enabled.
        chart.getAxisRight().a = false;

        chart.getLegend().a = false;

        h mv = new ChartMarkerView(context, (dataParms.getMarkerLabels()), dataParms.getMarkerLabelsASumar(), dataParms.getMonedaSimbolo());
        chart.setMarkerView(mv);
        mv.setChartView(chart);


        // reuse the existing data set if the chart already has data
        if (chart.getData() != null &&
                ((l_2) chart.getData()).c() > 0) {
            // Entries are replaced in place on data set 0, so colours, fill and mode from the
            // earlier build stay as they were.
            dataSet = (m_2) ((l_2) chart.getData()).b(0);
            dataSet.o = values;
            dataSet.I0();

            ((l_2) chart.getData()).a();

            chart.l();


        } else {
            // create a data set and give it a type

            dataSet = new m_2("DataSet 1", values);
            dataSet.u = true;
            dataSet.v = true;
            dataSet.w = 0.5f;
            dataSet.w = i_2.c(0.5f);


            dataSet.x = Color.rgb(140, 234, 255);
            dataSet.z = 85;
            dataSet.A = 2.5f;
            dataSet.B = false;
            dataSet.C = m_2.a_2.LINEAR;


            dataSet.D = null;
            dataSet.E = Color.WHITE;
            dataSet.F = 8f;
            dataSet.G = 4f;
            dataSet.H = 0.2f;
            dataSet.I = new Q_2();
            dataSet.J = true;
            dataSet.K = true;

            dataSet.D = new ArrayList<>();
            dataSet.D.clear();
            dataSet.D.add(Color.rgb(140, 234, 255));

            // This replaces the LINEAR mode set above.
            dataSet.C = m_2.a_2.HORIZONTAL_BEZIER;
            dataSet.J = true;

            dataSet.A = i_2.c(2.8f);
            dataSet.F = i_2.c(6f);

            int puntoColor = context.getResources().getColor(R.color.backgroupChartRelleno);
            if (dataSet.D == null) {
                dataSet.D = new ArrayList<>();
            }
            dataSet.D.clear();
            dataSet.D.add(puntoColor);

            dataSet.t = Color.rgb(244, 117, 117);

            dataSet.x = context.getResources().getColor(dataFormat.getLineColorId());
            dataSet.y = null;


            int color;
            color = context.getResources().getColor(dataFormat.getLineColorId());

            if (dataSet.a == null) {
                dataSet.a = new ArrayList<>();
            }
            dataSet.a.clear();
            dataSet.a.add(color);


            dataSet.y = D.b_2.getDrawable(context, dataFormat.getBkgResId());


            dataSet.z = 100;

            dataSet.v = false;

            // Built around the chart, so the LineChart cast in ChartFillFormatter.a succeeds.
            // Passing an Intent here would throw while drawing.
            dataSet.I = new ChartFillFormatter(chart);

            dataSet.G = i_2.c(4.5f);
            dataSet.K = true;
            dataSet.E = context.getResources().getColor(dataFormat.getDotsColor());

            // set data
            T1.i_2 lineData = new l_2(dataSet);


            for (Object iSet : lineData.i) {
                ((X1.e_2) iSet).z(9f);
            }

            for (Object iSet : lineData.i) {
                ((X1.e_2) iSet).v();
            }

            dataSet.B = true;
            // This replaces the getBkgResId() drawable assigned earlier.
            dataSet.y = D.b_2.getDrawable(context, dataFormat.getLineChartFillColor());
            chart.setData(lineData);


        }

    }


    // =========================================================
    // BAR CHART
    // =========================================================

    public static final class ColoredBarDataSet extends T1.b_2 {
        /**
         * Must be set before the chart draws, because k0 reads it and a null list throws
         * NullPointerException. setupBarChart assigns it before setData.
         */
        public ArrayList<BarEntry> barEntries;

        public ColoredBarDataSet(String label, ArrayList<BarEntry> barEntries) {
            super(label, barEntries);
        }

        // index 7 uses the active colors, the rest the disabled ones; negatives use the negative pair
        @Override
        public int k0(int index) {
            List<BarEntry> entries = this.barEntries;
            if (index == 7) {
                // Indices follow colorsArray in setupBarChart: 0 active, 1 disabled, 2 negative, 3
                // negative disabled. Reordering that array swaps the colours.
                return (entries.get(index)).b < 0 ? a.get(2) : a.get(0);
            } else {
                return entries.get(index).b < 0 ? a.get(3) : a.get(1);
            }
        }
    }

    /**
     * When initialChartColor is 2, the left-axis block below is skipped, and the A value already
     * on the axis stays.
     */
    public static void setupBarChart(RoundedBarChart chart, DTChartParms dataParms, Context context, DTChartFormat dataFormat, int initialChartColor) {

        chart.invalidate();
        chart.e();
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);

        chart.getDescription().a = false;

// if more than 60 entries are displayed in the chart, no values will be
// drawn
        chart.setMaxVisibleValueCount(60);

// scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);
        chart.getLegend().a = false;
        chart.setTouchEnabled(false);
        chart.setExtraBottomOffset(2f);


        if (initialChartColor != 2) {
            j_2 left = chart.getAxisLeft();
            left.y = true;

            left.A = 0f;
            // B is recomputed from the new A, so with z at 500 it becomes 500.
            left.B = Math.abs(left.z - left.A);
        } else {
            chart.getAxisLeft().y = false;

        }

        S1.i_2 xAxis = chart.getXAxis();
        xAxis.F = S1.i_2.a_2.BOTTOM;
        xAxis.q = false;
        xAxis.o = 1f;
        xAxis.p = true;
        xAxis.g(7);
        xAxis.s = true;
        xAxis.f = new CategoryLabelFormatter(dataParms);
        xAxis.r = false;
        xAxis.c = i_2.c(10f);
        xAxis.e = context.getResources().getColor(R.color.textoColorPrimary);

        if (dataFormat.isRotateLabel()) {
            xAxis.E = -45f;
        }

        // This is the same object as leftAxis below, so leftAxis.g(4) later overrides this g(8).
        j_2 rightAxis = chart.getAxisLeft();
        rightAxis.g(8);
        rightAxis.G = j_2.b_2.OUTSIDE_CHART;
        rightAxis.E = 35f;

        j_2 leftAxis = chart.getAxisLeft();
        leftAxis.g(4);
        leftAxis.r = false;

        // Only this variable refers to the real right axis.
        j_2 rightAxis1 = chart.getAxisRight();
        rightAxis1.q = false;
        rightAxis1.g(8);
        rightAxis1.E = 35f;
        rightAxis1.s = false;
        rightAxis1.a = false;


        if (dataFormat.isEnabledDashLine()) {
            rightAxis1.c(10f);
            leftAxis.c(10f);
            xAxis.c(10f);
        } else {
            chart.getXAxis().q = false;
            chart.getAxisLeft().q = false;
            chart.getAxisRight().q = false;
        }

        leftAxis.f = new AbbreviatedAxisFormatter();
        leftAxis.e = context.getResources().getColor(R.color.textoColorPrimary);


        ArrayList<X1.e_2> dataSets = new ArrayList<>();

        ArrayList<BarEntry> valueSet1 = dataParms.getBarEntries();

        ColoredBarDataSet customBarDataSet = new ColoredBarDataSet("", valueSet1);
        customBarDataSet.u = 1;

        customBarDataSet.v = Color.rgb(215, 215, 215);


        customBarDataSet.w = Color.BLACK;


        customBarDataSet.x = 120;

        customBarDataSet.y = new String[]
                {"Stack"}

        ;

        customBarDataSet.t = Color.rgb(0, 0, 0);

        for (int i = 0; i < valueSet1.size(); i++) {
            if (valueSet1.get(i).b < 0) {
                valueSet1.get(i);
            }

        }

        for (int i = 0; i < valueSet1.size(); i++) {
            if (valueSet1.get(i).b < 0) {
                valueSet1.get(i);
            }

        }

        // k0 reads this list, so it must point at the same entries passed to the constructor.
        customBarDataSet.barEntries = valueSet1;
        // The order here must match the indices used in ColoredBarDataSet.k0.
        int[] colorsArray = {D.b_2.getColor(context, dataFormat.getColorBar()),
                D.b_2.getColor(context, dataFormat.getColorBarDisabled()),
                D.b_2.getColor(context, dataFormat.getColorBarNegative()),
                D.b_2.getColor(context, dataFormat.getColorBarNegativeDisabled())};

        int mColorShadowSlice = c2.a_2.a;

        ArrayList<Integer> listDataSetColors = new ArrayList<>();
        for (int resId : colorsArray) {
            listDataSetColors.add(resId);
        }


        customBarDataSet.a = listDataSetColors;

        dataSets.add(customBarDataSet);
        customBarDataSet.z(1f);

        customBarDataSet.f = new ShortValueFormatter();


        T1.a_2 barData = new T1.a_2(0);
        // change the width of the bars
        barData.j = (0.85f);
        // -3.4028235E38f equals -Float.MAX_VALUE, so each pair starts at the opposite float
        // extremes.
        barData.a = -3.4028235E38f;
        barData.b = Float.MAX_VALUE;
        barData.c = -3.4028235E38f;
        barData.d = Float.MAX_VALUE;
        barData.e = -3.4028235E38f;
        barData.f = Float.MAX_VALUE;
        barData.g = -3.4028235E38f;
        barData.h = Float.MAX_VALUE;
        barData.i = dataSets;
        barData.a();
        for (Object iSet : barData.i) {
            ((X1.e_2) iSet).z(12f);
        }

        // This replaces the 0.85 width set above, so bars end at 0.5.
        barData.j = (0.5f);
        int color = context.getResources().getColor(R.color.textoColorPrimary);

        for (Object iSet : barData.i) {
            ((X1.e_2) iSet).c0(color);
        }

        chart.setData(barData);
        // At most 8 x values are visible at once, so older bars scroll off to the left.
        chart.setVisibleXRangeMaximum(8f);

        // scroll the view so the last bars are visible
        float xValue = (float) (dataParms.getBarEntries().size() - 3);

        c2.j_2 viewPortHandler = chart.t;
        c2.g_2 valueProvider = chart.b(j_2.a_2.LEFT);
        Y1.b_2 job = (Y1.a_2) Y1.a_2.h.b();
        job.d = viewPortHandler;
        job.e = xValue;
        job.f = valueProvider;
        job.g = chart;

        c2.j_2 viewPortHandler1 = chart.t;

        // run now if the view already has a size, otherwise defer
        if (viewPortHandler1.d > 0f && viewPortHandler1.c > 0f) {
            // post runs the job after the current layout pass. The queued branch holds it until
            // the view has a size.
            chart.post(job);
        } else {
            chart.E.add(job);
        }

    }
}
