/*
 * Holds one snapshot of figures for a single screen: BigDecimal balances and totals, Date bounds,
 * int counts and limits, and lists of DTCuenta, DTMovimiento, DTMovimientoProgramado, DTFrase,
 * DTCuentaGrafico and DTChartCuentaParms objects. A caller can start from the no-argument
 * constructor and fill it through setters. It can instead use the six-argument constructor for the
 * budget summary, the recent, pending and generated movements and the two programmed totals, then
 * set the rest. Nothing here computes or checks a value. Each getter returns what its setter or
 * the constructor last stored, or the Java default if nothing did.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Nothing here is synchronized or volatile, so an instance filled on one thread and read on
 * another needs outside coordination.
 */
public class DTFragmentHome {
    /**
     * Both balance fields start null, not BigDecimal.ZERO, so a caller doing arithmetic on the
     * getter result has to handle the unset case.
     */
    private BigDecimal balanaceMovimientos;
    private BigDecimal balanaceOrigenMovimientos;
    private int cantMovimientosForAnuncio;
    private int cantidadPresupuestos;
    /**
     * chartsParms and dtCuentaGraficos are separate lists with no link kept between them here, so
     * their sizes may differ.
     */
    private List<DTChartCuentaParms> chartsParms;
    private DTCuenta cuenta;
    private String cuentaFSIdPresupuesto;
    private int cuentaIdPresupuesto;
    /**
     * Unlike the list fields this is a raw int array, and storing it keeps the caller's array, so
     * later writes to that array show through getCuentaIds.
     */
    private int[] cuentaIds;
    private List<DTCuenta> cuentas;
    private List<DTCuentaGrafico> dtCuentaGraficos;
    /**
     * firstDay and lastDay are independent mutable Date references; nothing here orders them, so a
     * lastDay before firstDay is stored as given.
     */
    private Date firstDay;
    private List<DTFrase> frases;
    private Date lastDay;
    /**
     * Both limits are plain ints that default to 0 when unset; no range is enforced, so a negative
     * value is kept as given.
     */
    private int limiteDeudaMovimientos;
    private int limiteLastMovimientos;
    private BigDecimal monto30Dias;
    private BigDecimal monto7Dias;
    private List<DTMovimiento> movimientos30Dias;
    private List<DTMovimiento> movimientos7Dias;
    private List<DTMovimiento> movimientosAnio;
    private List<DTMovimiento> movimientosDeudas;
    private List<DTMovimiento> movimientosMes;
    private List<DTMovimientoProgramado> movimientosProgramados;
    private BigDecimal saldoCuentas;
    private BigDecimal saldoGeneralCuentas;
    private BigDecimal saldoOrigenCuentas;
    private BigDecimal saldoOrigenGeneralCuentas;
    private DTCuenta tarjeta;
    private Date tarjetaFechaCierre;
    private Date tarjetaFechaPago;
    private BigDecimal tarjetaMontoTotal;
    /**
     * An int, so any fractional progress has to be rounded or truncated by the caller before
     * setTarjetaProgreso.
     */
    private int tarjetaProgreso;
    private DTPresupuesto dtPresupuestoResumen;
    private List<DTMovimiento> lastMovimientos;
    private List<DTMovimiento> movimientosPendientes;
    private List<DTMovimiento> movimientosGenerados;
    /**
     * The egreso and ingreso totals are kept apart; nothing here nets or sums them, so any
     * combined figure is computed by the caller.
     */
    private BigDecimal totalEgresoProgramado;
    private BigDecimal totalIngresoProgramado;

    /**
     * Leaves every reference field null and every int 0 until setters run.
     */
    public DTFragmentHome() {
    }

    public BigDecimal getBalanaceMovimientos() {
        return balanaceMovimientos;
    }

    public BigDecimal getBalanaceOrigenMovimientos() {
        return balanaceOrigenMovimientos;
    }

    public int getCantMovimientosForAnuncio() {
        return cantMovimientosForAnuncio;
    }

    public int getCantidadPresupuestos() {
        return cantidadPresupuestos;
    }

    public List<DTChartCuentaParms> getChartsParms() {
        return chartsParms;
    }

    public DTCuenta getCuenta() {
        return cuenta;
    }

    public String getCuentaFSIdPresupuesto() {
        return cuentaFSIdPresupuesto;
    }

    public int getCuentaIdPresupuesto() {
        return cuentaIdPresupuesto;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller writing into it changes this
     * object's state.
     */
    public int[] getCuentaIds() {
        return cuentaIds;
    }

    /**
     * Returns the held list reference, which may be null; the same is true of every other list
     * getter here.
     */
    public List<DTCuenta> getCuentas() {
        return cuentas;
    }

    public List<DTCuentaGrafico> getDtCuentaGraficos() {
        return dtCuentaGraficos;
    }

    public DTPresupuesto getDtPresupuestoResumen() {
        return dtPresupuestoResumen;
    }

    public Date getFirstDay() {
        return firstDay;
    }

    public List<DTFrase> getFrases() {
        return frases;
    }

    public Date getLastDay() {
        return lastDay;
    }

    public List<DTMovimiento> getLastMovimientos() {
        return lastMovimientos;
    }

    public int getLimiteDeudaMovimientos() {
        return limiteDeudaMovimientos;
    }

    public int getLimiteLastMovimientos() {
        return limiteLastMovimientos;
    }

    public BigDecimal getMonto30Dias() {
        return monto30Dias;
    }

    public BigDecimal getMonto7Dias() {
        return monto7Dias;
    }

    public List<DTMovimiento> getMovimientos30Dias() {
        return movimientos30Dias;
    }

    public List<DTMovimiento> getMovimientos7Dias() {
        return movimientos7Dias;
    }

    public List<DTMovimiento> getMovimientosAnio() {
        return movimientosAnio;
    }

    public List<DTMovimiento> getMovimientosDeudas() {
        return movimientosDeudas;
    }

    public List<DTMovimiento> getMovimientosGenerados() {
        return movimientosGenerados;
    }

    public List<DTMovimiento> getMovimientosMes() {
        return movimientosMes;
    }

    public List<DTMovimiento> getMovimientosPendientes() {
        return movimientosPendientes;
    }

    public List<DTMovimientoProgramado> getMovimientosProgramados() {
        return movimientosProgramados;
    }

    public BigDecimal getSaldoCuentas() {
        return saldoCuentas;
    }

    public BigDecimal getSaldoGeneralCuentas() {
        return saldoGeneralCuentas;
    }

    public BigDecimal getSaldoOrigenCuentas() {
        return saldoOrigenCuentas;
    }

    public BigDecimal getSaldoOrigenGeneralCuentas() {
        return saldoOrigenGeneralCuentas;
    }

    public DTCuenta getTarjeta() {
        return tarjeta;
    }

    public Date getTarjetaFechaCierre() {
        return tarjetaFechaCierre;
    }

    public Date getTarjetaFechaPago() {
        return tarjetaFechaPago;
    }

    public BigDecimal getTarjetaMontoTotal() {
        return tarjetaMontoTotal;
    }

    public int getTarjetaProgreso() {
        return tarjetaProgreso;
    }

    public BigDecimal getTotalEgresoProgramado() {
        return totalEgresoProgramado;
    }

    public BigDecimal getTotalIngresoProgramado() {
        return totalIngresoProgramado;
    }

    /**
     * Like every setter here, stores the argument as is, with no null check, copy or validation,
     * and the last call wins.
     */
    public void setBalanaceMovimientos(BigDecimal balanaceMovimientos) {
        this.balanaceMovimientos = balanaceMovimientos;
    }

    public void setBalanaceOrigenMovimientos(BigDecimal balanaceOrigenMovimientos) {
        this.balanaceOrigenMovimientos = balanaceOrigenMovimientos;
    }

    public void setCantMovimientosForAnuncio(int cantMovimientosForAnuncio) {
        this.cantMovimientosForAnuncio = cantMovimientosForAnuncio;
    }

    public void setCantidadPresupuestos(int cantidadPresupuestos) {
        this.cantidadPresupuestos = cantidadPresupuestos;
    }

    public void setChartsParms(List<DTChartCuentaParms> chartsParms) {
        this.chartsParms = chartsParms;
    }

    public void setCuenta(DTCuenta cuenta) {
        this.cuenta = cuenta;
    }

    public void setCuentaFSIdPresupuesto(String cuentaFSIdPresupuesto) {
        this.cuentaFSIdPresupuesto = cuentaFSIdPresupuesto;
    }

    public void setCuentaIdPresupuesto(int cuentaIdPresupuesto) {
        this.cuentaIdPresupuesto = cuentaIdPresupuesto;
    }

    /**
     * A null array is accepted and later handed back unchanged by getCuentaIds.
     */
    public void setCuentaIds(int[] cuentaIds) {
        this.cuentaIds = cuentaIds;
    }

    public void setCuentas(List<DTCuenta> cuentas) {
        this.cuentas = cuentas;
    }

    public void setDtCuentaGraficos(List<DTCuentaGrafico> dtCuentaGraficos) {
        this.dtCuentaGraficos = dtCuentaGraficos;
    }

    public void setDtPresupuestoResumen(DTPresupuesto dtPresupuestoResumen) {
        this.dtPresupuestoResumen = dtPresupuestoResumen;
    }

    /**
     * Keeps the caller's Date object, and because Date is mutable, a later setTime on it also
     * shifts what getFirstDay reports.
     */
    public void setFirstDay(Date firstDay) {
        this.firstDay = firstDay;
    }

    public void setFrases(List<DTFrase> frases) {
        this.frases = frases;
    }

    public void setLastDay(Date lastDay) {
        this.lastDay = lastDay;
    }

    public void setLastMovimientos(List<DTMovimiento> lastMovimientos) {
        this.lastMovimientos = lastMovimientos;
    }

    public void setLimiteDeudaMovimientos(int limiteDeudaMovimientos) {
        this.limiteDeudaMovimientos = limiteDeudaMovimientos;
    }

    public void setLimiteLastMovimientos(int limiteLastMovimientos) {
        this.limiteLastMovimientos = limiteLastMovimientos;
    }

    public void setMonto30Dias(BigDecimal monto30Dias) {
        this.monto30Dias = monto30Dias;
    }

    public void setMonto7Dias(BigDecimal monto7Dias) {
        this.monto7Dias = monto7Dias;
    }

    public void setMovimientos30Dias(List<DTMovimiento> movimientos30Dias) {
        this.movimientos30Dias = movimientos30Dias;
    }

    public void setMovimientos7Dias(List<DTMovimiento> movimientos7Dias) {
        this.movimientos7Dias = movimientos7Dias;
    }

    public void setMovimientosAnio(List<DTMovimiento> movimientosAnio) {
        this.movimientosAnio = movimientosAnio;
    }

    public void setMovimientosDeudas(List<DTMovimiento> movimientosDeudas) {
        this.movimientosDeudas = movimientosDeudas;
    }

    public void setMovimientosGenerados(List<DTMovimiento> movimientosGenerados) {
        this.movimientosGenerados = movimientosGenerados;
    }

    public void setMovimientosMes(List<DTMovimiento> movimientosMes) {
        this.movimientosMes = movimientosMes;
    }

    public void setMovimientosPendientes(List<DTMovimiento> movimientosPendientes) {
        this.movimientosPendientes = movimientosPendientes;
    }

    public void setMovimientosProgramados(List<DTMovimientoProgramado> movimientosProgramados) {
        this.movimientosProgramados = movimientosProgramados;
    }

    public void setSaldoCuentas(BigDecimal saldoCuentas) {
        this.saldoCuentas = saldoCuentas;
    }

    public void setSaldoGeneralCuentas(BigDecimal saldoGeneralCuentas) {
        this.saldoGeneralCuentas = saldoGeneralCuentas;
    }

    public void setSaldoOrigenCuentas(BigDecimal saldoOrigenCuentas) {
        this.saldoOrigenCuentas = saldoOrigenCuentas;
    }

    public void setSaldoOrigenGeneralCuentas(BigDecimal saldoOrigenGeneralCuentas) {
        this.saldoOrigenGeneralCuentas = saldoOrigenGeneralCuentas;
    }

    public void setTarjeta(DTCuenta tarjeta) {
        this.tarjeta = tarjeta;
    }

    public void setTarjetaFechaCierre(Date tarjetaFechaCierre) {
        this.tarjetaFechaCierre = tarjetaFechaCierre;
    }

    public void setTarjetaFechaPago(Date tarjetaFechaPago) {
        this.tarjetaFechaPago = tarjetaFechaPago;
    }

    public void setTarjetaMontoTotal(BigDecimal tarjetaMontoTotal) {
        this.tarjetaMontoTotal = tarjetaMontoTotal;
    }

    public void setTarjetaProgreso(int tarjetaProgreso) {
        this.tarjetaProgreso = tarjetaProgreso;
    }

    public void setTotalEgresoProgramado(BigDecimal totalEgresoProgramado) {
        this.totalEgresoProgramado = totalEgresoProgramado;
    }

    public void setTotalIngresoProgramado(BigDecimal totalIngresoProgramado) {
        this.totalIngresoProgramado = totalIngresoProgramado;
    }

    /**
     * Sets only these six fields and leaves the rest at their defaults. For example, getCuenta
     * returns null and getLimiteLastMovimientos returns 0 until their setters are called.
     */
    public DTFragmentHome(DTPresupuesto dtPresupuestoResumen, List<DTMovimiento> lastMovimientos,
                          List<DTMovimiento> movimientosPendientes, List<DTMovimiento> movimientosGenerados,
                          BigDecimal totalEgresoProgramado, BigDecimal totalIngresoProgramado) {
        this.dtPresupuestoResumen = dtPresupuestoResumen;
        this.lastMovimientos = lastMovimientos;
        this.movimientosPendientes = movimientosPendientes;
        this.movimientosGenerados = movimientosGenerados;
        this.totalEgresoProgramado = totalEgresoProgramado;
        this.totalIngresoProgramado = totalIngresoProgramado;
    }
}
