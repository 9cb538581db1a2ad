/*
 * Holds a budget read during import: account id and description, creation date, frequency, budget
 * date, year and month, plus a map of DTImportPresupuestoGrupo entries keyed by Integer. The
 * constructor fills the dates and numbers and starts the map empty. The budget id is not a
 * constructor argument and stays 0 until setDTPresupuestoId is called. toString gives a short
 * ";"-joined summary.
 */
package com.fentavo.expenless.TiposDatos.Export;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DTImportPresupuesto {


    private int         DTPresupuestoAnio;
    private int         DTPresupuestoCuentaId;
    private String      DTPresupuestoCuentaDescripcion;
    private String      DTPresupuestoDescripcion;
    private Date        DTPresupuestoFecha;
    private Date        DTPresupuestoFechaCreacion;
    private int         DTPresupuestoFrecuencia;
    private int         DTPresupuestoId;
    private int         DTPresupuesotMes;
    /**
     * Package-private, so classes in this package can reach it directly as well as through
     * getGrupos; the constructor starts it as an empty HashMap.
     */
    Map<Integer, DTImportPresupuestoGrupo> grupos;

    public DTImportPresupuesto(
            int presupuestoCuentaId,
            String presupuestoCuentaDescripcion,
            Date presupuestoFechaCreacion,
            int presupuestoFrecuencia,
            Date presupuestoFecha,
            int presupuestoAnio,
            int presupuestoMes) {
        this.DTPresupuestoCuentaId = presupuestoCuentaId;
        this.DTPresupuestoDescripcion = presupuestoCuentaDescripcion;
        this.DTPresupuestoFechaCreacion = presupuestoFechaCreacion;
        this.DTPresupuestoFrecuencia = presupuestoFrecuencia;
        this.DTPresupuestoFecha = presupuestoFecha;
        this.DTPresupuestoAnio = presupuestoAnio;
        this.DTPresupuesotMes = presupuestoMes;
        grupos = new HashMap<>();
    }

    public int getDTPresupuesotMes() {
        return DTPresupuesotMes;
    }

    public int getDTPresupuestoAnio() {
        return DTPresupuestoAnio;
    }

    public String getDTPresupuestoCuentaDescripcion() {
        return DTPresupuestoCuentaDescripcion;
    }

    public int getDTPresupuestoCuentaId() {
        return DTPresupuestoCuentaId;
    }

    public String getDTPresupuestoDescripcion() {
        return DTPresupuestoDescripcion;
    }

    public Date getDTPresupuestoFecha() {
        return DTPresupuestoFecha;
    }

    public Date getDTPresupuestoFechaCreacion() {
        return DTPresupuestoFechaCreacion;
    }

    public int getDTPresupuestoFrecuencia() {
        return DTPresupuestoFrecuencia;
    }
    public int getDTPresupuestoId() {
        return DTPresupuestoId;
    }

    /**
     * Returns the map itself, not a copy, so groups put into it belong to this budget.
     */
    public Map<Integer, DTImportPresupuestoGrupo> getGrupos() {
        return grupos;
    }

    public void setDTPresupuesotMes(int DTPresupuesotMes) {
        this.DTPresupuesotMes = DTPresupuesotMes;
    }

    public void setDTPresupuestoAnio(int DTPresupuestoAnio) {
        this.DTPresupuestoAnio = DTPresupuestoAnio;
    }

    public void setDTPresupuestoCuentaDescripcion(String DTPresupuestoCuentaDescripcion) {
        this.DTPresupuestoCuentaDescripcion = DTPresupuestoCuentaDescripcion;
    }

    public void setDTPresupuestoCuentaId(int DTPresupuestoCuentaId) {
        this.DTPresupuestoCuentaId = DTPresupuestoCuentaId;
    }

    public void setDTPresupuestoDescripcion(String DTPresupuestoDescripcion) {
        this.DTPresupuestoDescripcion = DTPresupuestoDescripcion;
    }

    public void setDTPresupuestoFecha(Date DTPresupuestoFecha) {
        this.DTPresupuestoFecha = DTPresupuestoFecha;
    }
    public void setDTPresupuestoFechaCreacion(Date DTPresupuestoFechaCreacion) {
        this.DTPresupuestoFechaCreacion = DTPresupuestoFechaCreacion;
    }
    public void setDTPresupuestoFrecuencia(int DTPresupuestoFrecuencia) {
        this.DTPresupuestoFrecuencia = DTPresupuestoFrecuencia;
    }

    public void setDTPresupuestoId(int DTPresupuestoId) {
        this.DTPresupuestoId = DTPresupuestoId;
    }

    public void setGrupos(Map<Integer, DTImportPresupuestoGrupo> grupos) {
        this.grupos = grupos;
    }
    @Override
    public String toString() {
        // Joins the account id, account description, budget id and budget description with ";".
        // The values are written with no escaping, and a null string shows as "null".
        return DTPresupuestoCuentaId + ";" +
                DTPresupuestoCuentaDescripcion + ";" +
                DTPresupuestoId + ";" +
                DTPresupuestoDescripcion;
    }
}
