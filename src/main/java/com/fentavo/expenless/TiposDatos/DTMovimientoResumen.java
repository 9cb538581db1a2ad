/*
 * Holds a summary of account movements: the lists of settled and pending movements, income and
 * expense totals with their counts, pending totals and counts, display flags, a currency symbol,
 * from/to dates, a DTParams list and a balance. It is a plain mutable carrier, and no method
 * computes or checks any value, so whoever fills it must keep totals, counts and lists consistent.
 * The full constructor sets only the eight income and expense figures and leaves the rest at Java
 * defaults.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DTMovimientoResumen
{
    /**
     * Stored and returned by reference in setCuentaIds and getCuentaIds, so changes a caller makes
     * to the array also show up in this object.
     */
    private int[] CuentaIds;
    /**
     * Both movement lists are kept exactly as handed in, with no copy made by the setters. They
     * stay null until set, because neither constructor assigns them.
     */
    private List<DTMovimiento> movimientos;
    private List<DTMovimiento> movimientosPendientes;
    /**
     * Each BigDecimal total is paired with an int count below it, and nothing ties the count to a
     * list size. For example, ingresos 150.00 with cantIngresos 3 is accepted as given.
     */
    private BigDecimal ingresos;
    private int cantIngresos;
    private BigDecimal egresos;
    private int cantEgresos;
    private BigDecimal ingresosPendiente;
    private int cantIngresosPend;
    private BigDecimal egresosPendientes;
    private int cantEgresosPendientes;
    private boolean showCuentaNombre;
    /**
     * cantMovimientos and montoTotal are set on their own and are not derived from the income and
     * expense fields. A caller who changes one must update the others itself.
     */
    private int cantMovimientos;
    private BigDecimal montoTotal;
    private String monedaSimbolo;
    private boolean readOnly;
    private Date fechaDesde, fechaHasta;
    /**
     * A bare int with no range check.
     */
    private int granularidad;
    private ArrayList<DTParams> data;
    private DTBalance balance;

    /**
     * Leaves every reference field null, every count 0 and both flags false, so callers fill it
     * through setters.
     */
    public DTMovimientoResumen()
    {
    }

    /**
     * Sets only the income and expense figures. The movement lists, dates, currency symbol,
     * montoTotal, cantMovimientos, data and balance remain null or 0, so readers of a summary
     * built this way must expect those nulls.
     */
    public DTMovimientoResumen(BigDecimal ingresos, int cantIngresos, BigDecimal egresos, int cantEgresos, BigDecimal ingresosPendiente, int cantIngresosPend, BigDecimal egresosPendientes, int cantEgresosPendientes) {
        this.ingresos = ingresos;
        this.cantIngresos = cantIngresos;
        this.egresos = egresos;
        this.cantEgresos = cantEgresos;
        this.ingresosPendiente = ingresosPendiente;
        this.cantIngresosPend = cantIngresosPend;
        this.egresosPendientes = egresosPendientes;
        this.cantEgresosPendientes = cantEgresosPendientes;
    }

    public DTBalance getBalance() {
        return balance;
    }

    public int getCantEgresos() {
        return cantEgresos;
    }

    public int getCantEgresosPendientes() {
        return cantEgresosPendientes;
    }

    public int getCantIngresos() {
        return cantIngresos;
    }

    public int getCantIngresosPend() {
        return cantIngresosPend;
    }

    public int getCantMovimientos() {
        return cantMovimientos;
    }

    public int[] getCuentaIds() {
        return CuentaIds;
    }

    public ArrayList<DTParams> getData() {
        return data;
    }

    public BigDecimal getEgresos() {
        return egresos;
    }

    public BigDecimal getEgresosPendientes() {
        return egresosPendientes;
    }

    public Date getFechaDesde() {
        return fechaDesde;
    }

    public Date getFechaHasta() {
        return fechaHasta;
    }

    public int getGranularidad() {
        return granularidad;
    }

    public BigDecimal getIngresos() {
        return ingresos;
    }

    public BigDecimal getIngresosPendiente() {
        return ingresosPendiente;
    }

    public String getMonedaSimbolo() {
        return monedaSimbolo;
    }

    public BigDecimal getMontoTotal() {
        return montoTotal;
    }

    public List<DTMovimiento> getMovimientos() {
        return movimientos;
    }

    public List<DTMovimiento> getMovimientosPendientes() {
        return movimientosPendientes;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isShowCuentaNombre() {
        return showCuentaNombre;
    }

    public void setBalance(DTBalance balance) {
        this.balance = balance;
    }

    public void setCantEgresos(int cantEgresos) {
        this.cantEgresos = cantEgresos;
    }

    public void setCantEgresosPendientes(int cantEgresosPendientes) {
        this.cantEgresosPendientes = cantEgresosPendientes;
    }

    public void setCantIngresos(int cantIngresos) {
        this.cantIngresos = cantIngresos;
    }

    public void setCantIngresosPend(int cantIngresosPend) {
        this.cantIngresosPend = cantIngresosPend;
    }

    public void setCantMovimientos(int cantMovimientos) {
        this.cantMovimientos = cantMovimientos;
    }

    /**
     * Assigns the capitalised field directly; no this qualifier is needed because the parameter
     * name differs in case.
     */
    public void setCuentaIds(int[] cuentaIds) {
        CuentaIds = cuentaIds;
    }

    public void setData(ArrayList<DTParams> data) {
        this.data = data;
    }

    public void setEgresos(BigDecimal egresos) {
        this.egresos = egresos;
    }

    public void setEgresosPendientes(BigDecimal egresosPendientes) {
        this.egresosPendientes = egresosPendientes;
    }

    public void setFechaDesde(Date fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    public void setFechaHasta(Date fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

    public void setGranularidad(int granularidad) {
        this.granularidad = granularidad;
    }

    public void setIngresos(BigDecimal ingresos) {
        this.ingresos = ingresos;
    }

    public void setIngresosPendiente(BigDecimal ingresosPendiente) {
        this.ingresosPendiente = ingresosPendiente;
    }

    public void setMonedaSimbolo(String monedaSimbolo) {
        this.monedaSimbolo = monedaSimbolo;
    }

    public void setMontoTotal(BigDecimal montoTotal) {
        this.montoTotal = montoTotal;
    }

    public void setMovimientos(List<DTMovimiento> movimientos) {
        this.movimientos = movimientos;
    }

    public void setMovimientosPendientes(List<DTMovimiento> movimientosPendientes) {
        this.movimientosPendientes = movimientosPendientes;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setShowCuentaNombre(boolean showCuentaNombre) {
        this.showCuentaNombre = showCuentaNombre;
    }
}
