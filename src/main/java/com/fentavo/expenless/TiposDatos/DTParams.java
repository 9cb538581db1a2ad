/*
 * Holds the settings of one chart or list: which chart and where it sits, which accounts, range,
 * category and dates to query, and currency and display options. Instances sort by their position
 * alone, so a sorted list follows the saved chart order.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.Date;

/** Query parameters of one dashboard chart or movements list. */
public class DTParams implements Comparable<DTParams> {
    private int chartId;
    private int posicion;
    /**
     * The array of account ids is kept by reference; a caller that edits its array afterwards
     * changes these parameters.
     */
    private int[] cuentaId;
    private int rango;
    private int categoriaId;
    private int tipoCategoria;
    private boolean porCategoria;
    /**
     * The Dates are stored and returned without copying, so changing one from outside shifts this
     * query's range.
     */
    private Date fechaInicio;
    private Date fechaFin;
    private String monedaSimbolo;
    private boolean convertirImporte;
    private boolean convertirImportePref;
    private String descripcion;
    private boolean habilitado;

    /**
     * Every field keeps its default here: 0 for ints and false for booleans, with null for the
     * array, the Dates and the Strings.
     */
    public DTParams() {
    }

    /**
     * Only the query fields are set here. The currency symbol, both conversion flags, the
     * description and the enabled flag keep their defaults until set.
     */
    public DTParams(int chartId, int posicion, int[] cuentaId, int rango, int categoriaId, int tipoCategoria,
                    boolean porCategoria, Date fechaInicio, Date fechaFin) {
        this.chartId = chartId;
        this.posicion = posicion;
        this.cuentaId = cuentaId;
        this.rango = rango;
        this.categoriaId = categoriaId;
        this.tipoCategoria = tipoCategoria;
        this.porCategoria = porCategoria;
        this.fechaInicio = fechaInicio;
        this.fechaFin = fechaFin;
    }

    /** Charts are ordered by their saved position. */
    @Override
    public int compareTo(DTParams o) {
        // Integer.compare avoids the overflow that subtracting two positions could cause. For
        // example, positions 3 and 1 give a positive result, so the first sorts after. Equal
        // positions give 0, so their order depends on the sort.
        return Integer.compare(posicion, o.posicion);
    }

    public int getChartId() {
        return chartId;
    }

    public void setChartId(int chartId) {
        this.chartId = chartId;
    }

    public int getPosicion() {
        return posicion;
    }

    public void setPosicion(int posicion) {
        this.posicion = posicion;
    }

    /**
     * This returns the stored array itself, not a copy.
     */
    public int[] getCuentaId() {
        return cuentaId;
    }

    public void setCuentaId(int[] cuentaId) {
        this.cuentaId = cuentaId;
    }

    public int getRango() {
        return rango;
    }

    public void setRango(int rango) {
        this.rango = rango;
    }

    public int getCategoriaId() {
        return categoriaId;
    }

    public void setCategoriaId(int categoriaId) {
        this.categoriaId = categoriaId;
    }

    public int getTipoCategoria() {
        return tipoCategoria;
    }

    public void setTipoCategoria(int tipoCategoria) {
        this.tipoCategoria = tipoCategoria;
    }

    public boolean isPorCategoria() {
        return porCategoria;
    }

    public void setPorCategoria(boolean porCategoria) {
        this.porCategoria = porCategoria;
    }

    public Date getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public String getMonedaSimbolo() {
        return monedaSimbolo;
    }

    public void setMonedaSimbolo(String monedaSimbolo) {
        this.monedaSimbolo = monedaSimbolo;
    }

    public boolean isConvertirImporte() {
        return convertirImporte;
    }

    public void setConvertirImporte(boolean convertirImporte) {
        this.convertirImporte = convertirImporte;
    }

    public boolean isConvertirImportePref() {
        return convertirImportePref;
    }

    public void setConvertirImportePref(boolean convertirImportePref) {
        this.convertirImportePref = convertirImportePref;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public boolean isHabilitado() {
        return habilitado;
    }

    public void setHabilitado(boolean habilitado) {
        this.habilitado = habilitado;
    }
}
