/*
 * Holds totals for a group of accounts, each saldo and balance in two currency views, together
 * with the DTCuenta list they belong to. The totals are set directly and never computed from the
 * list here. Adding to or changing the list therefore leaves the four totals as they were.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;
import java.util.List;

public class DTCuentaResumen {

    private BigDecimal saldoGrupoCuentas;
    private BigDecimal balanceGrupoCuentas;
    private BigDecimal saldoGrupoCuentasMonedaOrigen;
    private BigDecimal balanceGrupoCuentasMonedaOrigen;

    /**
     * setCuentas stores the caller's list itself, not a copy, so later additions or removals by
     * the caller show up through getCuentas. A null list is kept as null.
     */
    private List<DTCuenta> cuentas;

    public BigDecimal getBalanceGrupoCuentas() {
        return balanceGrupoCuentas;
    }

    public BigDecimal getBalanceGrupoCuentasMonedaOrigen() {
        return balanceGrupoCuentasMonedaOrigen;
    }

    public List<DTCuenta> getCuentas() {
        return cuentas;
    }

    public BigDecimal getSaldoGrupoCuentas() {
        return saldoGrupoCuentas;
    }

    public BigDecimal getSaldoGrupoCuentasMonedaOrigen() {
        return saldoGrupoCuentasMonedaOrigen;
    }

    public void setBalanceGrupoCuentas(BigDecimal balanceGrupoCuentas) {
        this.balanceGrupoCuentas = balanceGrupoCuentas;
    }

    public void setBalanceGrupoCuentasMonedaOrigen(BigDecimal balanceGrupoCuentasMonedaOrigen) {
        this.balanceGrupoCuentasMonedaOrigen = balanceGrupoCuentasMonedaOrigen;
    }

    public void setCuentas(List<DTCuenta> cuentas) {
        this.cuentas = cuentas;
    }

    public void setSaldoGrupoCuentas(BigDecimal saldoGrupoCuentas) {
        this.saldoGrupoCuentas = saldoGrupoCuentas;
    }

    public void setSaldoGrupoCuentasMonedaOrigen(BigDecimal saldoGrupoCuentasMonedaOrigen) {
        this.saldoGrupoCuentasMonedaOrigen = saldoGrupoCuentasMonedaOrigen;
    }
}
