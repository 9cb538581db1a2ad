/*
 * Holds one summary row keyed by account, month and year: the account's currency and description,
 * an income amount, an expense amount, and optional category and subcategory ids and names. A row
 * is built in one of two ways. Explicit account and period values leave the amounts null. A
 * DTMovimiento takes the period from the movement date and routes its amount to income or expense
 * by sign. The currency id, the symbol and both amounts are public, so callers can read or assign
 * them without the accessors.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;

import app.util.DateUtils;

public class DTExcelResumen {

    private int CuentaId;
    private String CuentaDescripcion;
    private int Mes;
    private int Anio;
    public int CuentaMonedaId;
    private String CuentaMoneda;
    public String CuentaMonedaSimbolo;
    public BigDecimal PeriodoMontoIngreso;
    public BigDecimal PeriodoMontoEgreso;

    private int CategoriaId;
    private String CategoriaNombre;
    private int SubCategoriaId;
    private String SubCategoriaNombre;

    /**
     * Leaves every field at its Java default: ids, month and year are 0, and names and amounts are
     * null.
     */
    public DTExcelResumen(){}

    public int getAnio() {

        return Anio;
    }

    public int getCategoriaId() {
        return CategoriaId;
    }

    public String getCategoriaNombre() {
        return CategoriaNombre;
    }

    public String getCuentaDescripcion() {
        return CuentaDescripcion;
    }

    public int getCuentaId() {
        return CuentaId;
    }

    public String getCuentaMoneda() {
        return CuentaMoneda;
    }

    public int getCuentaMonedaId() {
        return CuentaMonedaId;
    }

    public String getCuentaMonedaSimbolo() {
        return CuentaMonedaSimbolo;
    }

    public int getMes() {
        return Mes;
    }

    public BigDecimal getPeriodoMontoEgreso() {
        return PeriodoMontoEgreso;
    }

    public BigDecimal getPeriodoMontoIngreso() {
        return PeriodoMontoIngreso;
    }

    public int getSubCategoriaId() {
        return SubCategoriaId;
    }

    public String getSubCategoriaNombre() {
        return SubCategoriaNombre;
    }

    public void setAnio(int anio) {
        Anio = anio;
    }

    public void setCategoriaId(int categoriaId) {
        CategoriaId = categoriaId;
    }

    public void setCategoriaNombre(String categoriaNombre) {
        CategoriaNombre = categoriaNombre;
    }

    public void setCuentaDescripcion(String cuentaDescripcion) {
        CuentaDescripcion = cuentaDescripcion;
    }

    public void setCuentaId(int cuentaId) {
        CuentaId = cuentaId;
    }

    public void setCuentaMoneda(String cuentaMoneda) {
        CuentaMoneda = cuentaMoneda;
    }

    public void setCuentaMonedaId(int cuentaMonedaId) {
        CuentaMonedaId = cuentaMonedaId;
    }

    public void setCuentaMonedaSimbolo(String cuentaMonedaSimbolo) {
        CuentaMonedaSimbolo = cuentaMonedaSimbolo;
    }

    public void setMes(int mes) {
        Mes = mes;
    }

    public void setPeriodoMontoEgreso(BigDecimal periodoMontoEgreso) {
        PeriodoMontoEgreso = periodoMontoEgreso;
    }

    public void setPeriodoMontoIngreso(BigDecimal periodoMontoIngreso) {
        PeriodoMontoIngreso = periodoMontoIngreso;
    }

    public void setSubCategoriaId(int subCategoriaId) {
        SubCategoriaId = subCategoriaId;
    }

    public void setSubCategoriaNombre(String subCategoriaNombre) {
        SubCategoriaNombre = subCategoriaNombre;
    }

    /**
     * cuentaNombre is stored in CuentaDescripcion. The two Periodo amounts and all category fields
     * are not set here, so they stay null or 0.
     */
    public DTExcelResumen(int cuentaId, String cuentaNombre, int mes, int anio, int cuentaMonedaId, String cuentaMoneda, String cuentaMonedaSimbolo) {
        this.CuentaId = cuentaId;
        this.CuentaDescripcion = cuentaNombre;
        this.Mes=mes;
        this.Anio=anio;
        this.CuentaMonedaId=cuentaMonedaId;
        this.CuentaMoneda=cuentaMoneda;
        this. CuentaMonedaSimbolo=cuentaMonedaSimbolo;
    }

    /**
     * Both amounts start at BigDecimal.ZERO, so the side not chosen below is zero rather than
     * null.
     */
    public DTExcelResumen(DTMovimiento movimiento) {
        PeriodoMontoIngreso=BigDecimal.ZERO;
        PeriodoMontoEgreso=BigDecimal.ZERO;
        CuentaId=movimiento.getMovimientoCuentaId();
        CuentaDescripcion =movimiento.getMovimientoCuentaDescripcion();
        // Month and year both come from DateUtils applied to the same movement date, using
        // whatever numbering DateUtils returns.
        Mes= DateUtils.getMonth(movimiento.getMovimientoFecha());
        Anio= DateUtils.getYear((movimiento.getMovimientoFecha()));
        CuentaMonedaId=movimiento.getMovimientoCuentaMonedaId();
        CuentaMoneda=movimiento.getMovimientoCuentaMonedaDesc();
        CuentaMonedaSimbolo=movimiento.getMovimientoCuentaMonedaSimbolo();
        // Only a sign of exactly -1 counts as an expense; any other value, 0 included, goes to
        // income. For example, sign -1 with amount 50 gives egreso 50 and ingreso 0, while sign 1
        // with amount 50 gives ingreso 50 and egreso 0. The amount is stored as given, without
        // negation.
        if (movimiento.getMovimientoSigno() == -1 ){
            setPeriodoMontoEgreso(movimiento.getMovimientoImporte());
        }else{
            setPeriodoMontoIngreso(movimiento.getMovimientoImporte());
        }
    }
}
