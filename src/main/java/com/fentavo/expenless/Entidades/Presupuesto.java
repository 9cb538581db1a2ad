/*
 * Plain value holder with no persistence annotations, bundling a description, creation date,
 * granularity, reference date, account id, month and year under an int id. Every field except the
 * key comes from the constructor, and the id stays 0 until setPresupuestoId is called. Granularity
 * is final, so its setter cannot change it.
 */
package com.fentavo.expenless.Entidades;

import java.util.Date;

public class Presupuesto {

    private int PresupuestoId;
    private String PresupuestoDescripcion;
    private Date PresupuestoFechaCreacion;
    /**
     * Final, so the value passed to the constructor is the only one this object ever has.
     */
    private final int PresupuestoGranularidad;
    private Date PresupuestoFecha;
    private int PresupuestoCuenta;
    /**
     * The field, getter and setter all use the spelling PresupuesotMes, so any code that binds by
     * property name must use that exact spelling.
     */
    private int PresupuesotMes;
    private int PresupuestoAnio;

    /**
     * The constructor does not set PresupuestoId, which keeps its default of 0.
     */
    public Presupuesto(String presupuestoDescripcion, Date presupuestoFechaCreacion, int presupuestoGranularidad, Date presupuestoFecha, int cuenta, int mes, int anio) {
        PresupuestoDescripcion = presupuestoDescripcion;
        PresupuestoFechaCreacion = presupuestoFechaCreacion;
        PresupuestoGranularidad = presupuestoGranularidad;
        PresupuestoFecha = presupuestoFecha;
        PresupuestoCuenta = cuenta;
        PresupuesotMes = mes;
        PresupuestoAnio = anio;
    }

    public int getPresupuestoId() {
        return PresupuestoId;
    }

    public void setPresupuestoId(int presupuestoId) {
        PresupuestoId = presupuestoId;
    }

    public String getPresupuestoDescripcion() {
        return PresupuestoDescripcion;
    }

    public void setPresupuestoDescripcion(String presupuestoDescripcion) {
        PresupuestoDescripcion = presupuestoDescripcion;
    }

    public Date getPresupuestoFechaCreacion() {
        return PresupuestoFechaCreacion;
    }

    public void setPresupuestoFechaCreacion(Date presupuestoFechaCreacion) {
        PresupuestoFechaCreacion = presupuestoFechaCreacion;
    }

    public int getPresupuestoGranularidad() {
        return PresupuestoGranularidad;
    }

    public void setPresupuestoGranularidad(int presupuestoGranularidad) {
        // Granularity is fixed at construction; this setter does nothing.
    }

    public Date getPresupuestoFecha() {
        return PresupuestoFecha;
    }

    public void setPresupuestoFecha(Date presupuestoFecha) {
        PresupuestoFecha = presupuestoFecha;
    }

    public int getPresupuestoAnio() {
        return PresupuestoAnio;
    }

    public void setPresupuestoAnio(int presupuestoAnio) {
        PresupuestoAnio = presupuestoAnio;
    }

    public int getPresupuesotMes() {
        return PresupuesotMes;
    }

    public void setPresupuesotMes(int presupuesotMes) {
        PresupuesotMes = presupuesotMes;
    }

    public int getPresupuestoCuenta() {
        return PresupuestoCuenta;
    }

    public void setPresupuestoCuenta(int presupuestoCuenta) {
        PresupuestoCuenta = presupuestoCuenta;
    }
}
