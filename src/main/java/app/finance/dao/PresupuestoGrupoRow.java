/*
 * Row object for a presupuesto group. presupuestoId, monto and descripcion are final once built,
 * while grupoId and grupoFSId stay assignable.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;

import java.math.BigDecimal;

public final class PresupuestoGrupoRow {

    public int grupoId;

    public final int presupuestoId;

    public final BigDecimal monto;

    public final String descripcion;

    public String grupoFSId;

    /**
     * This constructor leaves grupoId at 0 and grupoFSId null; the DTPresupuestoGrupo one copies
     * all five values from its getters.
     */
    public PresupuestoGrupoRow(int presupuestoId, BigDecimal monto, String descripcion) {
        this.presupuestoId = presupuestoId;
        this.monto = monto;
        this.descripcion = descripcion;
    }

    public PresupuestoGrupoRow(DTPresupuestoGrupo grupo) {
        this.grupoId = grupo.getDTGrupoId();
        this.grupoFSId = grupo.getDTGrupoFSId();
        this.presupuestoId = grupo.getDTPresupuestoId();
        this.descripcion = grupo.getDTPresupuestoDescripcion();
        this.monto = grupo.getDTPresupuestoMonto();
    }

}
