/*
 * Plain mutable holder for one Transferencia row, the form that MovimientoInsertAdapter and
 * MovimientoUpdateAdapter bind. It is built empty or copied from a DTTransferencia.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.math.BigDecimal;
import java.util.Date;

public final class TransferenciaRow {
    public int   transferenciaId;

    public Date  transferenciaFecha;

    public String transferenciaDescripcion;

    public int   cuentaOrigenId;

    public int   cuentaDestinoId;

    /**
     * Boxed so that a missing cierre can be held as null, which the adapters bind as SQL NULL;
     * transferenciaMovProgId works the same way.
     */
    public Integer transferenciaCierreId;

    public int   movimientoOrigenId;

    public int   movimientoDestinoId;

    public BigDecimal movimientoOrigenMonto;

    public BigDecimal movimientoDestinoMonto;

    public float movimientoTipoCambio;

    public float movimientoOrigenImporte;

    public float movimientoDestinoImporte;

    public BigDecimal movimientoTipoCambioImp;

    public int     movimientoTipoCambioOperacion;

    public Integer transferenciaMovProgId;

    public String transferenciaFSId;

    public int   transferenciaEstado;

    public TransferenciaRow() {}

    /**
     * The copy leaves movimientoTipoCambio, movimientoOrigenImporte and movimientoDestinoImporte
     * untouched, so a row built from a DTTransferencia carries 0 in those three floats. Every
     * other field comes from the matching getter. A null pojo throws NullPointerException.
     */
    public TransferenciaRow(DTTransferencia pojo) {
        this.transferenciaId                 = pojo.getTransferenciaId();
        this.transferenciaFSId               = pojo.getTransferenciaFSId();
        this.transferenciaFecha              = pojo.getTransferenciaFecha();
        this.transferenciaDescripcion        = pojo.getTransferenciaDescripcion();
        this.cuentaOrigenId                  = pojo.getCuentaOrigenId();
        this.cuentaDestinoId                 = pojo.getCuentaDestinoId();
        this.transferenciaCierreId           = pojo.getTransferenciaCierreId();
        this.movimientoOrigenId              = pojo.getMovimientoOrigenId();
        this.movimientoDestinoId             = pojo.getMovimientoDestinoId();
        this.movimientoOrigenMonto           = pojo.getMovimientoOrigenMonto();
        this.movimientoDestinoMonto          = pojo.getMovimientoDestinoMonto();
        this.movimientoTipoCambioImp         = pojo.getMovimientoTipoCambioImp();
        this.movimientoTipoCambioOperacion   = pojo.getMovimientoTipoCambioOperacion();
        this.transferenciaMovProgId          = pojo.getTransferenciaMovProgId();
        this.transferenciaEstado             = pojo.getTransferenciaEstado();
    }

    /**
     * The int argument is unused, so this yields the same empty row as the no-argument
     * constructor, with ints at 0 and references null.
     */
    public TransferenciaRow(int unused) {}
}
