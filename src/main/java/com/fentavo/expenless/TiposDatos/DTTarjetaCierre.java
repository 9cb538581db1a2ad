/*
 * A plain, non-serializable holder for a TarjetaCierre record: its id, its String id, the account
 * it belongs to in int and String form, a start and an end Date, and an int state. The getters and
 * setters store and return values as given, with no checks.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.Date;

public class DTTarjetaCierre {
    /**
     * These two fields are public, so they can be written directly as well as through their
     * setters; the rest are private.
     */
    public int TarjetaCierreId;
    public String TarjetaCierreFSId;
    private int TarjetaCierreCuentaId;
    private String TarjetaCierreCuentaFSId;
    /**
     * Nothing checks that FechaIni comes before FechaFin, and both are null until set.
     */
    private Date TarjetaCierreFechaIni, TarjetaCierreFechaFin;
    /**
     * Defaults to 0; the meaning of each value is not defined here.
     */
    private int TarjetaCierreEstado;

    public String getTarjetaCierreCuentaFSId() {
        return TarjetaCierreCuentaFSId;
    }

    public int getTarjetaCierreCuentaId() {
        return TarjetaCierreCuentaId;
    }

    public int getTarjetaCierreEstado() {
        return TarjetaCierreEstado;
    }

    public String getTarjetaCierreFSId() {
        return TarjetaCierreFSId;
    }

    public Date getTarjetaCierreFechaFin() {
        return TarjetaCierreFechaFin;
    }

    public Date getTarjetaCierreFechaIni() {
        return TarjetaCierreFechaIni;
    }

    public int getTarjetaCierreId() {
        return TarjetaCierreId;
    }

    public void setTarjetaCierreCuentaFSId(String tarjetaCierreCuentaFSId) {
        TarjetaCierreCuentaFSId = tarjetaCierreCuentaFSId;
    }

    public void setTarjetaCierreCuentaId(int tarjetaCierreCuentaId) {
        TarjetaCierreCuentaId = tarjetaCierreCuentaId;
    }

    public void setTarjetaCierreEstado(int tarjetaCierreEstado) {
        TarjetaCierreEstado = tarjetaCierreEstado;
    }

    public void setTarjetaCierreFSId(String newTarjetaCierreSId) {
        TarjetaCierreFSId = newTarjetaCierreSId;
    }

    public void setTarjetaCierreFechaFin(Date tarjetaCierreFechaFin) {
        TarjetaCierreFechaFin = tarjetaCierreFechaFin;
    }

    public void setTarjetaCierreFechaIni(Date tarjetaCierreFechaIni) {
        TarjetaCierreFechaIni = tarjetaCierreFechaIni;
    }

    public void setTarjetaCierreId(int tarjetaCierreId) {
        TarjetaCierreId = tarjetaCierreId;
    }
}
