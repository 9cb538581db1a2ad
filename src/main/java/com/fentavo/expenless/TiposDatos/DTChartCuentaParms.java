/*
 * Describes one chart slot: which chart it is, where it sits in the order, whether it is shown,
 * and an optional description that only the setter fills.
 */
package com.fentavo.expenless.TiposDatos;

public class DTChartCuentaParms {
    private int chartId;
    private int chartPosition;
    private String descripcion;
    private boolean habilitado;

    public DTChartCuentaParms(int chartId, int chartPosition, boolean habilitado) {
        this.chartId = chartId;
        this.chartPosition = chartPosition;
        this.habilitado = habilitado;
    }

    /**
     * Orders by chartPosition only and returns -1, 0 or 1. Positions 2 and 5 give -1, 5 and 2 give
     * 1, and equal positions give 0 whatever the chart ids are. Comparing instead of subtracting
     * avoids int overflow when the positions are far apart. o must not be null.
     */
    public int compareTo(DTChartCuentaParms o) {
        int result = 0;
        if (this.getChartPosition() < o.getChartPosition()) {
            result = -1;
        }
        if (this.getChartPosition() > o.getChartPosition()) {
            result = 1;
        }
        return result;
    }

    public int getChartId() {
        return chartId;
    }

    public int getChartPosition() {
        return chartPosition;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public boolean isHabilitado() {
        return habilitado;
    }

    public void setChartId(int chartId) {
        this.chartId = chartId;
    }

    public void setChartPosition(int chartPosition) {
        this.chartPosition = chartPosition;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setHabilitado(boolean habilitado) {
        this.habilitado = habilitado;
    }
}
