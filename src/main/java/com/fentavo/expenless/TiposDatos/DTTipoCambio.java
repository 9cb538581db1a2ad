/*
 * Carries one conversion record between an origin account and a destination account. It holds
 * numeric and FS string ids for the record and for both accounts, optional DTCuenta objects for
 * each side, currency ids, a state code, an operation code and a BigDecimal amount. An instance is
 * built either empty, with the amount preset to 1, or from a TipoCambioEntity, which fills only
 * the record ids, the two account ids, the amount and the operation. Every other field keeps its
 * default until a setter runs. No setter keeps the int id, FS id and DTCuenta of one side in step
 * with each other.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;

import app.finance.dao.TipoCambioEntity;

public class DTTipoCambio {
    private String CuentaDestinoFSId;

    private String CuentaOrigenFSId;

    private int MonedaIdDestino;

    private int MonedaIdOrigen;

    private int TipoCambioEstado;

    private DTCuenta cuentaDestino;

    private DTCuenta cuentaOrigen;

    /**
     * Non-null after the no-arg constructor, which sets it to 1. The entity constructor and the
     * setter copy whatever they receive, null included.
     */
    private BigDecimal TipoCambioImp;

    private int TipoCambioId;

    private String TipoCambioFSId;

    private int CuentaIdOrigen;

    private int CuentaIdDestino;

    private int TipoCambioOperacion;

    public DTTipoCambio() {
        this.TipoCambioImp = new BigDecimal(1);
    }

    public DTCuenta getCuentaDestino() {
        return this.cuentaDestino;
    }

    public String getCuentaDestinoFSId() {
        return this.CuentaDestinoFSId;
    }

    public int getCuentaIdDestino() {
        return this.CuentaIdDestino;
    }

    public int getCuentaIdOrigen() {
        return this.CuentaIdOrigen;
    }

    public DTCuenta getCuentaOrigen() {
        return this.cuentaOrigen;
    }

    public String getCuentaOrigenFSId() {
        return this.CuentaOrigenFSId;
    }

    public int getMonedaIdDestino() {
        return this.MonedaIdDestino;
    }

    public int getMonedaIdOrigen() {
        return this.MonedaIdOrigen;
    }

    public int getTipoCambioEstado() {
        return this.TipoCambioEstado;
    }

    public String getTipoCambioFSId() {
        return this.TipoCambioFSId;
    }

    public int getTipoCambioId() {
        return this.TipoCambioId;
    }

    public BigDecimal getTipoCambioImp() {
        return this.TipoCambioImp;
    }

    public int getTipoCambioOperacion() {
        return this.TipoCambioOperacion;
    }

    public void setCuentaDestino(DTCuenta cuentaDestino) {
        this.cuentaDestino = cuentaDestino;
    }

    public void setCuentaDestinoFSId(String cuentaDestinoFSId) {
        this.CuentaDestinoFSId = cuentaDestinoFSId;
    }

    public void setCuentaIdDestino(int cuentaIdDestino) {
        this.CuentaIdDestino = cuentaIdDestino;
    }

    public void setCuentaIdOrigen(int cuentaIdOrigen) {
        this.CuentaIdOrigen = cuentaIdOrigen;
    }

    public void setCuentaOrigen(DTCuenta cuentaOrigen) {
        this.cuentaOrigen = cuentaOrigen;
    }

    public void setCuentaOrigenFSId(String cuentaOrigenFSId) {
        this.CuentaOrigenFSId = cuentaOrigenFSId;
    }

    public void setMonedaIdDestino(int monedaIdDestino) {
        this.MonedaIdDestino = monedaIdDestino;
    }

    public void setMonedaIdOrigen(int monedaIdOrigen) {
        this.MonedaIdOrigen = monedaIdOrigen;
    }

    public void setTipoCambioEstado(int tipoCambioEstado) {
        this.TipoCambioEstado = tipoCambioEstado;
    }

    public void setTipoCambioFSId(String tipoCambioFSId) {
        this.TipoCambioFSId = tipoCambioFSId;
    }

    public void setTipoCambioId(int tipoCambioId) {
        this.TipoCambioId = tipoCambioId;
    }

    public void setTipoCambioImp(BigDecimal tipoCambioImp) {
        this.TipoCambioImp = tipoCambioImp;
    }

    public void setTipoCambioOperacion(int tipoCambioOperacion) {
        this.TipoCambioOperacion = tipoCambioOperacion;
    }

    /**
     * Reads the entity's public fields directly, so a null entity throws NullPointerException.
     * MonedaIdOrigen, MonedaIdDestino and TipoCambioEstado stay 0, and both account FS ids and
     * both DTCuenta references stay null.
     */
    public DTTipoCambio(TipoCambioEntity tipoCambioEntity) {
        this.TipoCambioId = tipoCambioEntity.id;
        this.TipoCambioFSId = tipoCambioEntity.fsId;
        this.CuentaIdOrigen = tipoCambioEntity.cuentaIdOrigen;
        this.CuentaIdDestino = tipoCambioEntity.cuentaIdDestino;
        this.TipoCambioImp = tipoCambioEntity.importe;
        this.TipoCambioOperacion = tipoCambioEntity.operacion;
    }
}
