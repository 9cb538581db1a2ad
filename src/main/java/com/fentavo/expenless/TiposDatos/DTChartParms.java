/*
 * Gathers in one object what a chart needs to be drawn: the chart id, colours, format strings,
 * legend entries, the pie, line and bar entry lists from the charting library, and the axis and
 * marker labels. It also holds extra data: income and expense series, an account balance, a
 * currency symbol and per-category totals. The large constructor fills the drawing fields, and the
 * rest are filled through setters. Every list and array is stored and returned by reference, so
 * the code that builds them and the code that reads them share the same objects.
 */
package com.fentavo.expenless.TiposDatos;

import com.github.mikephil.charting.components.LegendEntry;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DTChartParms {
    private int chartId;
    private ArrayList<Integer> colors;
    /**
     * A plain array with no length enforced here; the code that reads it decides what each slot
     * means.
     */
    private String[] formatos;
    private List<LegendEntry> legendEntradas;
    private ArrayList<PieEntry> pieEntries;
    /**
     * Entries holds the line-chart points, and pieEntries and barEntries hold the points for the
     * other chart kinds; nothing here requires the unused ones to be set.
     */
    private ArrayList<Entry> Entries;
    private ArrayList<BarEntry> barEntries;
    private ArrayList<String> labels;
    private ArrayList<String> markerLabels;
    /**
     * A label list kept separate from markerLabels; both are stored as given, with no check that
     * their sizes match the entries.
     */
    private ArrayList<String> markerLabelsASumar;

    //campos que se necesitan para el chart
    private HashMap<Integer,String> labelsHashMap;
    private boolean mostrarIntercalado;
    private String monedaSimbolo;
    /**
     * Income and expense amounts are kept as parallel BigDecimal lists, and nothing checks that
     * they have the same length.
     */
    private ArrayList<BigDecimal> ingresos;
    private ArrayList<BigDecimal> gastos;
    /**
     * Stored as a float, so it has float precision rather than the exact decimals of the
     * BigDecimal fields; it defaults to 0.
     */
    private float saldoCuenta;
    private List<DTCategoriaMonto> itemsMonto;

    /**
     * Stores each argument by reference, so later changes to the caller's lists show through this
     * object; the fields declared after markerLabelsASumar stay null, false or 0.
     */
    public DTChartParms(int chartId, ArrayList<Integer> colors, String[] formatos, List<LegendEntry> legendEntradas, ArrayList<PieEntry> pieEntries, ArrayList<Entry> entries, ArrayList<BarEntry> barEntries, ArrayList<String> labels, ArrayList<String> markerLabels, ArrayList<String> markerLabelsASumar) {
        this.chartId = chartId;
        this.colors = colors;
        this.formatos = formatos;
        this.legendEntradas = legendEntradas;
        this.pieEntries = pieEntries;
        Entries = entries;
        this.barEntries = barEntries;
        this.labels = labels;
        this.markerLabels = markerLabels;
        this.markerLabelsASumar = markerLabelsASumar;
    }

    /**
     * Leaves every field null, 0 or false so it can be filled through the setters.
     */
    public DTChartParms() {
    }

    public ArrayList<BarEntry> getBarEntries() {
        return barEntries;
    }

    public int getChartId() {
        return chartId;
    }

    public ArrayList<Integer> getColors() {
        return colors;
    }

    public ArrayList<Entry> getEntries() {
        return Entries;
    }

    public String[] getFormatos() {
        return formatos;
    }

    public ArrayList<BigDecimal> getGastos() {
        return gastos;
    }

    public ArrayList<BigDecimal> getIngresos() {
        return ingresos;
    }

    public List<DTCategoriaMonto> getItemsMonto() {
        return itemsMonto;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public HashMap<Integer, String> getLabelsHashMap() {
        return labelsHashMap;
    }

    public List<LegendEntry> getLegendEntradas() {
        return legendEntradas;
    }

    public ArrayList<String> getMarkerLabels() {
        return markerLabels;
    }

    public ArrayList<String> getMarkerLabelsASumar() {
        return markerLabelsASumar;
    }

    public String getMonedaSimbolo() {
        return monedaSimbolo;
    }

    public ArrayList<PieEntry> getPieEntries() {
        return pieEntries;
    }

    public float getSaldoCuenta() {
        return saldoCuenta;
    }

    public boolean isMostrarIntercalado() {
        return mostrarIntercalado;
    }

    public void setBarEntries(ArrayList<BarEntry> barEntries) {
        this.barEntries = barEntries;
    }

    public void setChartId(int chartId) {
        this.chartId = chartId;
    }

    public void setColors(ArrayList<Integer> colors) {
        this.colors = colors;
    }

    public void setEntries(ArrayList<Entry> entries) {
        Entries = entries;
    }

    public void setFormatos(String[] formatos) {
        this.formatos = formatos;
    }

    public void setGastos(ArrayList<BigDecimal> gastos) {
        this.gastos = gastos;
    }

    public void setIngresos(ArrayList<BigDecimal> ingresos) {
        this.ingresos = ingresos;
    }

    public void setItemsMonto(List<DTCategoriaMonto> itemsMonto) {
        this.itemsMonto = itemsMonto;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public void setLabelsHashMap(HashMap<Integer, String> labelsHashMap) {
        this.labelsHashMap = labelsHashMap;
    }

    public void setLegendEntradas(List<LegendEntry> legendEntradas) {
        this.legendEntradas = legendEntradas;
    }

    public void setMarkerLabels(ArrayList<String> markerLabels) {
        this.markerLabels = markerLabels;
    }

    public void setMarkerLabelsASumar(ArrayList<String> markerLabelsASumar) {
        this.markerLabelsASumar = markerLabelsASumar;
    }

    public void setMonedaSimbolo(String monedaSimbolo) {
        this.monedaSimbolo = monedaSimbolo;
    }

    public void setMostrarIntercalado(boolean mostrarIntercalado) {
        this.mostrarIntercalado = mostrarIntercalado;
    }

    public void setPieEntries(ArrayList<PieEntry> pieEntries) {
        this.pieEntries = pieEntries;
    }

    public void setSaldoCuenta(float saldoCuenta) {
        this.saldoCuenta = saldoCuenta;
    }
}
