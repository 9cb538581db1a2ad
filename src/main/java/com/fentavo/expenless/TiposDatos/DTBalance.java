/*
 * Mutable holder for one balance view. It keeps the date range, income and expense amounts split
 * into in-range, total and pending figures, movement counts, a currency symbol, the movements
 * themselves, the account ids and a granularity value. It also has flags for showing account names
 * and for read-only display. No value is computed here: every field keeps only what its setter
 * receives, and the BigDecimal amounts stay null until they are set.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DTBalance {

    private Date fechaDesde;
    private Date fechaHasta;
    /**
     * Each BigDecimal starts as null rather than zero, so callers must set or null-check an amount
     * before doing arithmetic on it.
     */
    private BigDecimal ingresos;
    private BigDecimal gastos;
    private BigDecimal ingresosTotal;
    private BigDecimal gastosTotal;
    private BigDecimal ingresosPendientes;
    private BigDecimal gastosPendiente;
    /**
     * Counts are ints that default to 0 until set.
     */
    private int cantidadMovPendientes;
    private String monedaSimbolo;
    /**
     * The getter returns this same list reference, so changes made through it change this
     * balance's list too.
     */
    private List<DTMovimiento> movimientos;
    /**
     * The array is stored and returned as the same reference, not copied, so later changes to the
     * caller's array show up here.
     */
    private int[] CuentaIds;
    /**
     * A plain int; this class gives its values no meaning and does not check their range.
     */
    private int granularidad;
    private boolean showCuentaNombre;
    private boolean readOnly;
    private int cantIngresos;
    private int cantEgresos;

    public DTBalance() {
    }

    public int getCantEgresos() {
        return cantEgresos;
    }

    public void setCantEgresos(int cantEgresos) {
        this.cantEgresos = cantEgresos;
    }

    public int getCantIngresos() {
        return cantIngresos;
    }

    public void setCantIngresos(int cantIngresos) {
        this.cantIngresos = cantIngresos;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isShowCuentaNombre() {
        return showCuentaNombre;
    }

    /**
     * Sets showCuentaNombre even though the parameter is named viewallaccount.
     */
    public void setShowCuentaNombre(boolean viewallaccount) {
        this.showCuentaNombre = viewallaccount;
    }

    public BigDecimal getIngresosTotal() {
        return ingresosTotal;
    }

    public void setIngresosTotal(BigDecimal ingresosTotal) {
        this.ingresosTotal = ingresosTotal;
    }

    public BigDecimal getGastosTotal() {
        return gastosTotal;
    }

    public void setGastosTotal(BigDecimal gastosTotal) {
        this.gastosTotal = gastosTotal;
    }

    public BigDecimal getIngresosPendientes() {
        return ingresosPendientes;
    }

    public void setIngresosPendientes(BigDecimal ingresosPendientes) {
        this.ingresosPendientes = ingresosPendientes;
    }

    public BigDecimal getGastosPendiente() {
        return gastosPendiente;
    }

    public void setGastosPendiente(BigDecimal gastosPendiente) {
        this.gastosPendiente = gastosPendiente;
    }

    public int getCantidadMovPendientes() {
        return cantidadMovPendientes;
    }

    public void setCantidadMovPendientes(int cantidadMovPendientes) {
        this.cantidadMovPendientes = cantidadMovPendientes;
    }

    public Date getFechaDesde() {
        return fechaDesde;
    }

    public void setFechaDesde(Date fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    public Date getFechaHasta() {
        return fechaHasta;
    }

    public void setFechaHasta(Date fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

    public BigDecimal getIngresos() {
        return ingresos;
    }

    public void setIngresos(BigDecimal ingresos) {
        this.ingresos = ingresos;
    }

    public BigDecimal getGastos() {
        return gastos;
    }

    public void setGastos(BigDecimal gastos) {
        this.gastos = gastos;
    }

    public String getMonedaSimbolo() {
        return monedaSimbolo;
    }

    public void setMonedaSimbolo(String monedaSimbolo) {
        this.monedaSimbolo = monedaSimbolo;
    }

    public List<DTMovimiento> getMovimientos() {
        return movimientos;
    }

    public void setMovimientos(List<DTMovimiento> movimientos) {
        this.movimientos = movimientos;
    }

    public int[] getCuentaIds() {
        return CuentaIds;
    }

    public void setCuentaIds(int[] cuentaIds) {
        CuentaIds = cuentaIds;
    }

    public int getGranularidad() {
        return granularidad;
    }

    public void setGranularidad(int granularidad) {
        this.granularidad = granularidad;
    }
}
