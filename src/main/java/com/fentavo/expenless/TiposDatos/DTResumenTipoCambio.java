/*
 * Groups Integer-keyed DTTipoCambio values with an error flag, an array of account ids and a
 * currency count. Unlike its neighbours it is not Serializable.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.HashMap;

public class DTResumenTipoCambio {
    private HashMap<Integer, DTTipoCambio> tipoCambios;
    private boolean hayError;
    private int[] CuentaIds;
    private int cantMonedas=0;

    /**
     * Leaves tipoCambios and CuentaIds null and cantMonedas 0.
     */
    public DTResumenTipoCambio() {
    }

    public int getCantMonedas() {
        return cantMonedas;
    }

    public int[] getCuentaIds() {
        return CuentaIds;
    }

    /**
     * Returns the stored map itself, so changes made through it show in this object.
     */
    public HashMap<Integer, DTTipoCambio> getTipoCambios() {
        return tipoCambios;
    }

    public boolean isHayError() {
        return hayError;
    }

    public void setCantMonedas(int cantMonedas) {
        this.cantMonedas = cantMonedas;
    }

    public void setCuentaIds(int[] cuentaIds) {
        CuentaIds = cuentaIds;
    }

    public void setHayError(boolean hayError) {
        this.hayError = hayError;
    }

    public void setTipoCambios(HashMap<Integer, DTTipoCambio> tipoCambios) {
        this.tipoCambios = tipoCambios;
    }

    /**
     * Sets only the map and the flag; CuentaIds stays null and cantMonedas 0.
     */
    public DTResumenTipoCambio(HashMap<Integer, DTTipoCambio> tipoCambios, boolean hayError) {
        this.tipoCambios = tipoCambios;
        this.hayError = hayError;
    }
}
