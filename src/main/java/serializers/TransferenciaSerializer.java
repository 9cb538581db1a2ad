/*
 * Holds a transfer's fields in mutable public fields, filled either from a DTTransferencia or one
 * by one after the empty constructor, and then turned into a Firestore map by toMap. The two
 * movement amounts and the exchange rate are written as text. Every other value is stored as it
 * is.
 */
package serializers;

import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Firestore document of a transfer, with the field names TransferSync.importTransfers reads back.
 * Amounts travel as strings.
 */
public final class TransferenciaSerializer {
    /**
     * Copied from the transfer but not put into the map by toMap.
     */
    public String transferenciaFSId;
    public Date fecha;
    public String descripcion;
    public String cierreFSId;
    public BigDecimal tipoCambioImp;
    /**
     * A primitive int, so after the empty constructor it is 0 and can never be null.
     */
    public int tipoCambioOperacion;
    public String tipoCambioFSId;
    public BigDecimal origenImporte;
    public BigDecimal destinoImporte;
    public String cuentaOrigenFSId;
    public String cuentaDestinoFSId;
    public String movimientoProgramadoFSId;
    public String movimientoOrigenFSId;
    public String movimientoDestinoFSId;

    /**
     * Leaves the reference fields null and tipoCambioOperacion 0 until the caller sets them.
     */
    public TransferenciaSerializer() {
    }

    public TransferenciaSerializer(DTTransferencia transferencia) {
        transferenciaFSId = transferencia.getTransferenciaFSId();
        fecha = transferencia.getTransferenciaFecha();
        descripcion = transferencia.getTransferenciaDescripcion();
        cierreFSId = transferencia.getTransferenciaCierreFSId();
        tipoCambioImp = transferencia.getMovimientoTipoCambioImp();
        tipoCambioOperacion = transferencia.getMovimientoTipoCambioOperacion();
        tipoCambioFSId = transferencia.getMovimientoTipoCambioFSId();
        origenImporte = transferencia.getMovimientoOrigenMonto();
        destinoImporte = transferencia.getMovimientoDestinoMonto();
        cuentaOrigenFSId = transferencia.getCuentaOrigenFSId();
        cuentaDestinoFSId = transferencia.getCuentaDestinoFSId();
        movimientoProgramadoFSId = transferencia.getTransferenciaMovProgFSId();
        movimientoOrigenFSId = transferencia.getMovimientoOrigenFSId();
        movimientoDestinoFSId = transferencia.getMovimientoDestinoFSId();
    }

    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>();
        data.put("TransferenciaFecha", fecha);
        data.put("TransferenciaDescripcion", descripcion);
        data.put("TransferenciaCierreFSId", cierreFSId);
        data.put("MovimientoOrigenFSId", movimientoOrigenFSId);
        data.put("MovimientoDestinoFSId", movimientoDestinoFSId);
        // String.valueOf turns a null amount into the four-letter text "null" rather than a null
        // entry; a set amount such as 100.00 is written as "100.00".
        data.put("MovimientoOrigenImporte", String.valueOf(origenImporte));
        data.put("MovimientoDestinoImporte", String.valueOf(destinoImporte));
        // Unlike the amounts above, a null rate stays a null entry, and a set rate is written as
        // its BigDecimal text.
        data.put("MovimientoTipoCambioImp", tipoCambioImp == null ? null : tipoCambioImp.toString());
        data.put("MovimientoTipoCambioOperacion", tipoCambioOperacion);
        data.put("MovimientoTipoCambioFSId", tipoCambioFSId);
        data.put("TransferenciaMovProgFSId", movimientoProgramadoFSId);
        data.put("CuentaOrigenFSId", cuentaOrigenFSId);
        data.put("CuentaDestinoFSId", cuentaDestinoFSId);
        return data;
    }
}
