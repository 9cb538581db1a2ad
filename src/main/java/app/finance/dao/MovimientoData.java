/*
 * Mutable holder of one movement's fields, passed to MovimientoDao's insert, update and replace
 * methods. It is either filled field by field after one of the two short constructors, or copied
 * from a DTMovimiento by the copy constructor or copyFrom.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.math.BigDecimal;
import java.util.Date;

public final class MovimientoData {
    public int movimientoId;
    public String fsId;
    public String nombre;
    public String descripcion;
    public String adjunto1;
    public String adjunto2;
    public String adjunto3;
    public BigDecimal importe;
    public int signo;
    public Date fecha;
    public Date fechaCreacion;
    public int cuentaId;
    public int subCategoriaId;
    /**
     * A boxed Integer, so it can be null; the other id fields are primitive ints and default to 0.
     */
    public Integer movimientoProgramadoId;
    public String cuentaMoneda;
    public String usuarioCreador;
    public boolean pendiente;
    public boolean adelantoMovProg;
    public boolean byMic;
    public String byMicMensaje;

    // the argument is stored as the movement id
    public MovimientoData(int movimientoId) {
        this.movimientoId = movimientoId;
    }

    public MovimientoData(DTMovimiento m) {

        this.movimientoId = m.getMovimientoId();
        this.fsId = m.getMovimientoFSId();
        this.nombre = m.getMovimientoNombre();
        this.descripcion = m.getMovimientoDescripcion();
        this.importe = m.getMovimientoImporte();
        this.signo = m.getMovimientoSigno();
        this.cuentaMoneda = m.getMovimientoCuentaMonedaSimbolo();
        this.fecha = m.getMovimientoFecha();
        this.fechaCreacion = m.getMovimientoFechaCreacion();
        this.cuentaId = m.getMovimientoCuentaId();
        this.subCategoriaId = m.getMovimientoSubCategoriaId();
        // Attachment paths are read by slot number, 1 to 3, into three separate fields.
        this.adjunto1 = m.getMovimientoAdjuntoPathX(1);
        this.adjunto2 = m.getMovimientoAdjuntoPathX(2);
        this.adjunto3 = m.getMovimientoAdjuntoPathX(3);
        this.movimientoProgramadoId = m.getMovimientoMovimientoProgramadoId();
        this.usuarioCreador = m.getMovimientoUsuarioCreador();
        this.pendiente = m.isMovimientoPendiente();
        this.adelantoMovProg = m.isMovimientoAdelantoMovProg();
        this.byMic = m.isMovimientoByMic();
        this.byMicMensaje = m.getMovimientoByMicMensaje();
    }

    /**
     * Leaves every field at its Java default (null references, 0 ints, false flags); callers then
     * set the fields directly.
     */
    public MovimientoData() {
    }

    /**
     * Overwrites the copied fields in place. Unlike the copy constructor, it never touches fsId or
     * adjunto1 to adjunto3, so values set earlier survive the copy.
     */
    public void copyFrom(DTMovimiento m) {
        this.movimientoId = m.getMovimientoId();
        this.nombre = m.getMovimientoNombre();
        this.descripcion = m.getMovimientoDescripcion();
        this.importe = m.getMovimientoImporte();
        this.signo = m.getMovimientoSigno();
        // Takes the currency symbol here, as the constructor does for the same
        // field.
        this.cuentaMoneda = m.getMovimientoCuentaMonedaSimbolo();
        this.fecha = m.getMovimientoFecha();
        this.fechaCreacion = m.getMovimientoFechaCreacion();
        this.cuentaId = m.getMovimientoCuentaId();
        this.subCategoriaId = m.getMovimientoSubCategoriaId();
        this.movimientoProgramadoId = m.getMovimientoMovimientoProgramadoId();
        this.usuarioCreador = m.getMovimientoUsuarioCreador();
        this.pendiente = m.isMovimientoPendiente();
        this.adelantoMovProg = m.isMovimientoAdelantoMovProg();
        this.byMic = m.isMovimientoByMic();
        this.byMicMensaje = m.getMovimientoByMicMensaje();
    }
}
