/*
 * Holds one chart's id, display order and enabled flag. It has no constructor, so all three start
 * at 0 or false, and the fields are package-private, so code in the same package can also write
 * them directly.
 */
package com.fentavo.expenless.TiposDatos;

public class DTChartPreferences {
    int chartId;
    int chartOrder;
    boolean chartEnabled;

    public int getChartId() {
        return chartId;
    }

    public int getChartOrder() {
        return chartOrder;
    }

    public boolean isChartEnabled() {
        return chartEnabled;
    }

    public void setChartEnabled(boolean chartEnabled) {
        this.chartEnabled = chartEnabled;
    }

    public void setChartId(int chartId) {
        this.chartId = chartId;
    }

    public void setChartOrder(int chartOrder) {
        this.chartOrder = chartOrder;
    }
}
