/*
 * Fills a chart marker popup for the highlighted entry with a date label, the entry's amount plus
 * currency symbol, and a matching label from a second list. The entry's x value is cut to an int
 * and used as an index into both label lists, so each list needs an item at every x position the
 * chart can highlight. getOffset draws the marker centered above the touched point.
 */
package com.fentavo.expenless.Auxiliares;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fentavo.expenless.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.util.FinanzasUtil;

public class CustomMarkerChart extends MarkerView {

    private final TextView montoTV;
    private final TextView montoSumadoTV;
    private final TextView fechaTV;

    private final ArrayList<String> labels;
    private final ArrayList<String> labelsSumado;
    private final String monedaSimbolo;

    public CustomMarkerChart(Context context, int layoutResource, ArrayList<String> labels, ArrayList<String> labelsSumado, String monedaSimbolo) {
        super(context, layoutResource);

        fechaTV = findViewById(R.id.fechaMarkerTV);
        montoTV = findViewById(R.id.montoMarkerTV);
        montoSumadoTV = findViewById(R.id.montoSumadoMarkerTV);

        this.monedaSimbolo = monedaSimbolo;
        this.labels = labels;
        this.labelsSumado = labelsSumado;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For example, x = 3.0 selects labels.get(3), and the same index is used for labelsSumado
        // below.
        fechaTV.setText(labels.get((int) e.getX()));
        // y is cast to int before formatting, so a value of 12.75 is shown as 12.
        montoTV.setText(FinanzasUtil.formatAmount(BigDecimal.valueOf((int) e.getY())) + " " + monedaSimbolo);
        montoSumadoTV.setText(labelsSumado.get((int) e.getX()) + " " + monedaSimbolo);

        // The base class is called after the texts are set, so it works with the updated views.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width centers the marker horizontally, and shifting up by the
        // full height puts its bottom edge at the point.
        return (new MPPointF(-(getWidth() / 2), -getHeight()));
    }
}
