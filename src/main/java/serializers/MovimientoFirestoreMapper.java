/*
 * Converts a movement between its local data object and the key-value map kept in Firestore, in
 * both directions. The two movement constructors serve toFirestore, and the id-and-map constructor
 * serves toMovimiento; each leaves the other direction's source field null, so a mapper works only
 * one way. The public override fields, when set before toFirestore, are applied after the whole
 * map is built from the movement, so they replace those entries. Reading back fills gaps with
 * defaults: a missing amount becomes zero, a missing sign 0, missing flags false and missing tags
 * an empty list.
 */
package serializers;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.google.firebase.Timestamp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Firestore document of a movement (usuarios/{uid}/movimientos/{id}). Links travel as FS ids (account,
 * subcategory, scheduled movement, transfer and the transfer's other account, tags), attachments by
 * file name, the amount as a
 * string; dates are written as Date and read back as Timestamp.
 */
public final class MovimientoFirestoreMapper {
    /**
     * Source of toFirestore; null in a mapper built from a stored document.
     */
    private final DTMovimiento movimiento;
    private final String id;
    /**
     * Raw stored fields read by toMovimiento; null in a mapper built from a movement.
     */
    private final Map<String, Object> data;
    // Set by a caller that writes a transfer leg: they replace the movement's own values.
    public String cuentaContraparteFSId;
    public Boolean esDestino;
    public String transferenciaFSId;
    /**
     * Sign and amount overrides; importe is written with toString, the same form as the movement's
     * own amount.
     */
    public Integer signo;
    public BigDecimal importe;
    public String cuentaFSId;

    public MovimientoFirestoreMapper(DTMovimiento movimiento) {
        this.movimiento = movimiento;
        this.id = movimiento.getMovimientoFSId();
        this.data = null;
    }

    /**
     * Presets the transferenciaFSId override, so the written document carries this transfer's id
     * in place of the movement's own movimientoTransferenciaFSId.
     */
    public MovimientoFirestoreMapper(DTMovimiento movimiento, DTTransferencia transferencia) {
        this(movimiento);
        this.transferenciaFSId = transferencia.getTransferenciaFSId();
    }

    public MovimientoFirestoreMapper(String id, Map<String, Object> data) {
        this.movimiento = null;
        this.id = id;
        this.data = data;
    }

    /**
     * Every field is put from the movement first, and then each non-null override is put under the
     * same key, so an override always wins. Null getter values stay in the map as null-valued
     * entries. The amount goes in as its BigDecimal text, which keeps its scale: 12.50 is stored
     * as "12.50".
     */
    public Map<String, Object> toFirestore() {
        Map<String, Object> map = new HashMap<>();
        map.put("movimientoNombre", movimiento.getMovimientoNombre());
        map.put("movimientoDescripcion", movimiento.getMovimientoDescripcion());
        map.put("movimientoImporte", movimiento.getMovimientoImporte() == null ? null : movimiento.getMovimientoImporte().toString());
        map.put("movimientoSigno", movimiento.getMovimientoSigno());
        map.put("movimientoFecha", movimiento.getMovimientoFecha());
        map.put("movimientoFechaCreacion", movimiento.getMovimientoFechaCreacion());
        // With no update stamp on the movement, the current time is written, so every written
        // document has an update date.
        map.put("movimientoFechaActualizacion", movimiento.getMovimientoFechaActualizacion() == null ? new Date() : movimiento.getMovimientoFechaActualizacion());
        map.put("movimientoEliminado", movimiento.isMovimientoEliminado());
        map.put("movimientoPendiente", movimiento.isMovimientoPendiente());
        map.put("movimientoCuentaFSId", movimiento.getMovimientoCuentaFSId());
        map.put("movimientoSubCategoriaFSId", movimiento.getMovimientoSubCategoriaFSId());
        map.put("movimientoProgramadoFSId", movimiento.getMovimientoProgramadoFSId());
        map.put("movimientoTransferenciaFSId", movimiento.getMovimientoTransferenciaFSId());
        // The counterpart account comes from the movement's getMovProgTransfCuentaDestinoFSId,
        // unless cuentaContraparteFSId replaces it further down.
        map.put("movimientoTransferenciaCuenta", movimiento.getMovProgTransfCuentaDestinoFSId());
        map.put("movimientoTransferenciaDestino", movimiento.isMovimientoCuentaEsDestino());
        map.put("movimientoReconocimientoItemFSId", movimiento.getMovReconocimientoItemFSId());
        map.put("movimientoReconocimientoTicket", movimiento.getMovimientoReconocimientoTicket());
        map.put("movimientoUsuarioCreador", movimiento.getMovimientoUsuarioCreador());
        map.put("movimientoAdelantoMovProg", movimiento.isMovimientoAdelantoMovProg());
        map.put("movimientoByMic", movimiento.isMovimientoByMic());
        map.put("movimientoByMicMensaje", movimiento.getMovimientoByMicMensaje());
        // The attachments' file names: the files themselves are kept in the cloud storage under them.
        for (int i = 1; i <= 3; i++) {
            // Slot 1 has no suffix and slots 2 and 3 append their number, giving
            // movimientoAdjuntoPath, movimientoAdjuntoPath2 and movimientoAdjuntoPath3.
            // toMovimiento reads the same keys.
            map.put("movimientoAdjuntoPath" + (i == 1 ? "" : i), movimiento.getMovimientoAdjuntoPathX(i));
        }
        // Tags are stored as a list of maps with the FS id, name and colour. A movement without
        // tags still gets an empty list, so the field is always present.
        List<Map<String, Object>> etiquetas = new ArrayList<>();
        if (movimiento.getEtiquetas() != null) {
            for (DTEtiqueta etiqueta : movimiento.getEtiquetas()) {
                Map<String, Object> e = new HashMap<>();
                e.put("etiquetaFSId", etiqueta.getEtiquetaFSId());
                e.put("etiquetaNombre", etiqueta.getEtiquetaNombre());
                e.put("etiquetaColor", etiqueta.getEtiquetaColor());
                etiquetas.add(e);
            }
        }
        map.put("etiquetas", etiquetas);
        if (cuentaContraparteFSId != null) map.put("movimientoTransferenciaCuenta", cuentaContraparteFSId);
        if (esDestino != null) map.put("movimientoTransferenciaDestino", esDestino);
        if (transferenciaFSId != null) map.put("movimientoTransferenciaFSId", transferenciaFSId);
        if (signo != null) map.put("movimientoSigno", signo);
        if (importe != null) map.put("movimientoImporte", importe.toString());
        if (cuentaFSId != null) map.put("movimientoCuentaFSId", cuentaFSId);
        return map;
    }

    /**
     * Needs the id-and-map constructor. The document id becomes the movement's FSId, and each
     * field is read back under the key toFirestore writes.
     */
    public DTMovimiento toMovimiento() {
        DTMovimiento m = new DTMovimiento();
        m.setMovimientoFSId(id);
        m.setMovimientoNombre((String) data.get("movimientoNombre"));
        m.setMovimientoDescripcion((String) data.get("movimientoDescripcion"));
        Object importe = data.get("movimientoImporte");
        // The amount is parsed from toString, so either a stored string or a stored number works:
        // "12.50" gives 12.50. A missing amount gives zero, and text that is not a number throws
        // NumberFormatException.
        m.setMovimientoImporte(importe == null ? BigDecimal.ZERO : new BigDecimal(importe.toString()));
        m.setMovimientoSigno(toInt(data.get("movimientoSigno")));
        m.setMovimientoFecha(toDate(data.get("movimientoFecha")));
        m.setMovimientoFechaCreacion(toDate(data.get("movimientoFechaCreacion")));
        m.setMovimientoFechaActualizacion(toDate(data.get("movimientoFechaActualizacion")));
        // Boolean.TRUE.equals reads a missing or non-boolean value as false.
        m.setMovimientoEliminado(Boolean.TRUE.equals(data.get("movimientoEliminado")));
        m.setMovimientoPendiente(Boolean.TRUE.equals(data.get("movimientoPendiente")));
        m.setMovimientoCuentaFSId((String) data.get("movimientoCuentaFSId"));
        m.setMovimientoSubCategoriaFSId((String) data.get("movimientoSubCategoriaFSId"));
        m.setMovimientoProgramadoFSId((String) data.get("movimientoProgramadoFSId"));
        m.setMovimientoTransferenciaFSId((String) data.get("movimientoTransferenciaFSId"));
        m.setMovimientoTransferenciaCuenta((String) data.get("movimientoTransferenciaCuenta"));
        m.setMovimientoTransferenciaDestino(Boolean.TRUE.equals(data.get("movimientoTransferenciaDestino")));
        m.setMovReconocimientoItemFSId((String) data.get("movimientoReconocimientoItemFSId"));
        m.setMovimientoReconocimientoTicket((String) data.get("movimientoReconocimientoTicket"));
        m.setMovimientoUsuarioCreador((String) data.get("movimientoUsuarioCreador"));
        m.setMovimientoAdelantoMovProg(Boolean.TRUE.equals(data.get("movimientoAdelantoMovProg")));
        m.setMovimientoByMic(Boolean.TRUE.equals(data.get("movimientoByMic")));
        m.setMovimientoByMicMensaje((String) data.get("movimientoByMicMensaje"));
        for (int i = 1; i <= 3; i++) {
            m.setMovimientoAdjuntoPathX(i, (String) data.get("movimientoAdjuntoPath" + (i == 1 ? "" : i)));
        }
        ArrayList<DTEtiqueta> etiquetas = new ArrayList<>();
        Object lista = data.get("etiquetas");
        if (lista instanceof List) {
            for (Object o : (List) lista) {
                Map e = (Map) o;
                // The local id is 0 because only the FS id is known. Each list entry must be a
                // map, or the cast throws ClassCastException.
                etiquetas.add(new DTEtiqueta(0, (String) e.get("etiquetaNombre"), (String) e.get("etiquetaColor"), (String) e.get("etiquetaFSId")));
            }
        }
        m.setEtiquetas(etiquetas);
        return m;
    }

    /**
     * Accepts any Number type, such as the Long Firestore returns for integers, and narrows it to
     * int. Null gives 0.
     */
    private static int toInt(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    /**
     * A Timestamp, the type a read returns, is converted to a Date. A Date passes through
     * unchanged, null returns null, and any other type throws ClassCastException.
     */
    private static Date toDate(Object value) {
        if (value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        return (Date) value;
    }
}
