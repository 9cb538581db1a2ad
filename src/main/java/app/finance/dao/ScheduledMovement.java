/*
 * Holds one scheduled movement as plain public fields, either filled from a DTMovimientoProgramado
 * or left for the caller to set, and is the type that ScheduledMovementDao inserts, updates and
 * deletes.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;

import java.math.BigDecimal;
import java.util.Date;

public final class ScheduledMovement {
    public int id;

    public String fsId;

    public String nombre;

    public String descripcion;

    /**
     * BigDecimal keeps amounts as exact decimals; like the other object-typed fields, it stays
     * null until something sets it.
     */
    public BigDecimal importe;

    public int signo;

    public String moneda;

    public Date fechaCreacion;

    public int cuentaId;

    public int subCategoriaId;

    public int frecuencia;

    public int anio;

    public int mes;

    public int dia;

    public int diaSemana;

    public Date fecha;

    public Date fin;

    public int anioFin;

    public int mesFin;

    public int diaFin;

    public boolean habilitado;

    public Date fechaHabilitado;

    /**
     * The boxed Integer fields can hold null, unlike the int fields, which start at 0.
     */
    public Integer cuentaDestinoId;

    public BigDecimal origenImporte;

    public BigDecimal destinoImporte;

    public BigDecimal tipoCambioImporte;

    public Integer tipoCambioOperacion;

    public Date fechaUltimoMov;

    public boolean pendiente;

    public Integer cantRep;

    /**
     * A fresh instance starts with tipoCambioOperacion 1 and every other field at its Java
     * default: 0, false or null.
     */
    public ScheduledMovement() {
        tipoCambioOperacion = 1;
    }

    /**
     * Takes every field from the matching DTO getter, transfer and repetition values included, so
     * no constructor default survives; a null tipoCambioOperacion from the DTO stays null rather
     * than becoming 1.
     */
    public ScheduledMovement(DTMovimientoProgramado dto) {
        this.id = dto.getMovimientoProgramadoId();
        this.fsId = dto.getMovimientoProgramadoFSId();
        this.nombre = dto.getMovimientoProgramadoNombre();
        this.descripcion = dto.getMovimientoProgramadoDescripcion();
        this.importe = dto.getMovimientoProgramadoImporte();
        this.signo = dto.getMovimientoProgramadoSigno();
        this.moneda = dto.getMovimientoProgramadoMoneda();
        this.fechaCreacion = dto.getMovimientoProgramadoFechaCreacion();
        this.cuentaId = dto.getMovimientoProgramadoCuentaId();
        this.subCategoriaId = dto.getMovimientoProgramadoSubCategoriaId();
        this.frecuencia = dto.getMovimientoProgramadoFrecuencia();
        this.anio = dto.getMovimientoProgramadoAnio();
        this.mes = dto.getMovimientoProgramadoMes();
        this.dia = dto.getMovimientoProgramadoDia();
        this.diaSemana = dto.getMovimientoProgramadoDiaSemana();
        this.fecha = dto.getMovimientoProgramadoFecha();
        this.fin = dto.getMovimientoProgramadoFin();
        this.anioFin = dto.getMovimientoProgramadoAnioFin();
        this.mesFin = dto.getMovimientoProgramadoMesFin();
        this.diaFin = dto.getMovimientoProgramadoDiaFin();
        this.habilitado = dto.isMovimientoProgramadoHabilitado();
        this.fechaHabilitado = dto.getMovimientoProgramadoFechaHabilitado();
        this.cuentaDestinoId = dto.getMovProgTransfCuentaDestinoId();
        this.origenImporte = dto.getMovProgTransfOrigenImporte();
        this.destinoImporte = dto.getMovProgTransfDestinoImporte();
        this.tipoCambioImporte = dto.getMovProgTransfTipoCambioImp();
        this.tipoCambioOperacion = dto.getMovProgTransfTipoCambioOperacion();
        this.fechaUltimoMov = dto.getMovimientoProgramadoFechaUltimoMov();
        this.pendiente = dto.isMovimientoPendiente();
        this.cantRep = dto.getMovimientoProgramadoCantRep();
    }

    /**
     * The argument is ignored and no field is set, so tipoCambioOperacion is null here, unlike the
     * no-argument constructor, which sets it to 1.
     */
    public ScheduledMovement(int i) { }

}
