/*
 * Plain mutable holder for one Presupuesto row's fields, filled either field by field or copied
 * from a DTPresupuesto.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTPresupuesto;

import java.util.Date;

public final class PresupuestoRow {
    public int   presupuestoId;

    public String presupuestoDescripcion;

    public Date  presupuestoFechaCreacion;

    public int   presupuestoGranularidad;

    public Date  presupuestoFecha;

    public int   presupuestoCuentaId;

    public int     presupuestoMes;

    public int     presupuestoAnio;

    public String presupuestoFSId;

    public Date presupuestoFechaActualizado;

    public int   presupuestoEstado;


    public PresupuestoRow() {}

    /**
     * Copies each field one to one from the DTPresupuesto getters, with the month coming from
     * getPresupuesotMes. A null dto throws NullPointerException on the first call.
     */
    public PresupuestoRow(DTPresupuesto dto) {
        this.presupuestoId                = dto.getPresupuestoId();
        this.presupuestoDescripcion       = dto.getPresupuestoDescripcion();
        this.presupuestoFechaCreacion     = dto.getPresupuestoFechaCreacion();
        this.presupuestoGranularidad      = dto.getPresupuestoGranularidad();
        this.presupuestoFecha             = dto.getPresupuestoFecha();
        this.presupuestoCuentaId          = dto.getPresupuestoCuentaId();
        this.presupuestoMes               = dto.getPresupuesotMes();
        this.presupuestoAnio              = dto.getPresupuestoAnio();
        this.presupuestoFSId              = dto.getPresupuestoFSId();
        this.presupuestoFechaActualizado  = dto.getPresupuestoFechaActualizado();
        this.presupuestoEstado            = dto.getPresupuestoEstado();
    }

    /**
     * The int argument is ignored, so this builds the same empty row as the no-argument
     * constructor: ints 0, Dates and strings null.
     */
    public PresupuestoRow(int unused) {}
}
