/*
 * Holds one exclusion row for a scheduled movement as public fields, built either empty or copied
 * field by field from a DTMPExclusion. The optional subcategory, account and destination-account
 * ids are Integer so they can stay null. movimientoProgramadoId, accion, estado and operacion are
 * primitives.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTMPExclusion;

import java.math.BigDecimal;
import java.util.Date;

public final class ExclusionEntity {

    public int id;

    public String fsId;

    public int movimientoProgramadoId;

    public Date fecha;

    public int accion;

    public int estado;

    public BigDecimal importe;

    public Integer subcategoriaId;

    public Integer cuentaId;

    public String descripcion;

    public Integer transfCuentaDestinoId;

    public BigDecimal transfImporteDestino;

    public int operacion;

    public BigDecimal importeTipoCambio;

    public Date hora;

    public ExclusionEntity() {}

    /**
     * Assigns whatever each getter returns, without copying here. The operation code and the
     * exchange amount come from getTipoCambioOperacion and getTipoCambioImp.
     */
    public ExclusionEntity(DTMPExclusion ex) {
        this.id = ex.getExclusionId();
        this.fsId = ex.getExclusionFSId();
        this.movimientoProgramadoId = ex.getExclusionMovimientoProgramadoId();
        this.fecha = ex.getExclusionDate();
        this.accion = ex.getExclusionAccion();
        this.estado = ex.getExclusionEstado();
        this.importe = ex.getExclusionImporte();
        this.subcategoriaId = ex.getExclusionSubcategoriaId();
        this.cuentaId = ex.getExclusionCuentaId();
        this.descripcion = ex.getExclusionDescripcion();
        this.transfCuentaDestinoId = ex.getExclusionTransfCuentaDestinoId();
        this.transfImporteDestino = ex.getExclusionTransfImporteDestino();
        this.operacion = ex.getTipoCambioOperacion();
        this.importeTipoCambio = ex.getTipoCambioImp();
        this.hora = ex.getExclusionHora();
    }
}
