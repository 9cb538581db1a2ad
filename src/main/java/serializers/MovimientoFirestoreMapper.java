package serializers;

import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.google.firebase.Timestamp;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A movement as a document of usuarios/{uid}/movimientos, both ways: from a movement (a transfer
 * leg also carries the transfer's document id, the other account and which side it is) to the
 * document's fields, and from a downloaded document back to a movement that refers to account,
 * subcategory, transfer and scheduled movement by their document ids.
 */
public final class MovimientoFirestoreMapper {
    public String fsId;
    public String cuentaFSId;
    public String subCategoriaFSId;
    public String nombre;
    public String descripcion;
    public BigDecimal importe;
    public int signo;
    public Date fecha;
    public boolean pendiente;
    public String transferenciaFSId;
    public String cuentaContraparteFSId;
    public boolean esDestino;
    public String movimientoProgramadoFSId;
    public boolean adelantoMovProg;
    public String[] adjuntos = new String[3];
    public String usuarioCreador;
    public Date fechaCreacion;
    public Date fechaActualizacion;
    public boolean eliminado;

    public MovimientoFirestoreMapper(DTMovimiento m) {
        fsId = m.getMovimientoFSId();
        cuentaFSId = m.getMovimientoCuentaFSId();
        subCategoriaFSId = m.getMovimientoSubCategoriaFSId();
        nombre = m.getMovimientoNombre();
        descripcion = m.getMovimientoDescripcion();
        importe = m.getMovimientoImporte();
        signo = m.getMovimientoSigno();
        fecha = m.getMovimientoFecha();
        pendiente = m.isMovimientoPendiente();
        transferenciaFSId = m.getMovimientoTransferenciaFSId();
        movimientoProgramadoFSId = m.getMovimientoProgramadoFSId();
        adelantoMovProg = m.isMovimientoAdelantoMovProg();
        for (int i = 0; i < 3; i++) {
            adjuntos[i] = m.getMovimientoAdjuntoPathX(i + 1);
        }
        usuarioCreador = m.getMovimientoUsuarioCreador();
        fechaCreacion = m.getMovimientoFechaCreacion();
        fechaActualizacion = new Date();
        eliminado = m.isMovimientoEliminado();
    }

    public MovimientoFirestoreMapper(DTMovimiento m, DTTransferencia transferencia) {
        this(m);
        transferenciaFSId = transferencia.getTransferenciaFSId();
    }

    public MovimientoFirestoreMapper(String docId, Map<String, Object> data) {
        fsId = docId;
        cuentaFSId = (String) data.get("movimientoCuentaFSId");
        subCategoriaFSId = (String) data.get("movimientoSubCategoriaFSId");
        nombre = (String) data.get("movimientoNombre");
        descripcion = (String) data.get("movimientoDescripcion");
        importe = data.get("movimientoImporte") != null ? new BigDecimal(String.valueOf(data.get("movimientoImporte"))) : BigDecimal.ZERO;
        signo = data.get("movimientoSigno") != null ? ((Number) data.get("movimientoSigno")).intValue() : 0;
        fecha = fecha(data.get("movimientoFecha"));
        pendiente = Boolean.TRUE.equals(data.get("movimientoPendiente"));
        transferenciaFSId = (String) data.get("movimientoTransferenciaFSId");
        cuentaContraparteFSId = (String) data.get("movimientoCuentaContraparteFSId");
        esDestino = Boolean.TRUE.equals(data.get("movimientoEsDestino"));
        movimientoProgramadoFSId = (String) data.get("movimientoProgramadoFSId");
        adelantoMovProg = Boolean.TRUE.equals(data.get("movimientoAdelantoMovProg"));
        for (int i = 0; i < 3; i++) {
            adjuntos[i] = (String) data.get("movimientoAdjunto" + (i + 1));
        }
        usuarioCreador = (String) data.get("movimientoUsuarioCreador");
        fechaCreacion = fecha(data.get("movimientoFechaCreacion"));
        fechaActualizacion = fecha(data.get("movimientoFechaActualizacion"));
        eliminado = Boolean.TRUE.equals(data.get("movimientoEliminado"));
    }

    private static Date fecha(Object value) {
        return value instanceof Timestamp ? ((Timestamp) value).toDate() : (Date) value;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>();
        data.put("movimientoCuentaFSId", cuentaFSId);
        data.put("movimientoSubCategoriaFSId", subCategoriaFSId);
        data.put("movimientoNombre", nombre);
        data.put("movimientoDescripcion", descripcion);
        data.put("movimientoImporte", importe != null ? importe.toPlainString() : null);
        data.put("movimientoSigno", signo);
        data.put("movimientoFecha", fecha);
        data.put("movimientoPendiente", pendiente);
        data.put("movimientoTransferenciaFSId", transferenciaFSId);
        data.put("movimientoCuentaContraparteFSId", cuentaContraparteFSId);
        data.put("movimientoEsDestino", esDestino);
        data.put("movimientoProgramadoFSId", movimientoProgramadoFSId);
        data.put("movimientoAdelantoMovProg", adelantoMovProg);
        for (int i = 0; i < 3; i++) {
            data.put("movimientoAdjunto" + (i + 1), adjuntos[i]);
        }
        data.put("movimientoUsuarioCreador", usuarioCreador);
        data.put("movimientoFechaCreacion", fechaCreacion);
        data.put("movimientoFechaActualizacion", fechaActualizacion);
        data.put("movimientoEliminado", eliminado);
        return data;
    }

    public DTMovimiento map() {
        DTMovimiento m = new DTMovimiento();
        m.setMovimientoFSId(fsId);
        m.setMovimientoCuentaFSId(cuentaFSId);
        m.setMovimientoSubCategoriaFSId(subCategoriaFSId);
        m.setMovimientoNombre(nombre);
        m.setMovimientoDescripcion(descripcion);
        m.setMovimientoImporte(importe);
        m.setMovimientoSigno(signo);
        m.setMovimientoFecha(fecha);
        m.setMovimientoPendiente(pendiente);
        m.setMovimientoTransferenciaFSId(transferenciaFSId);
        m.setMovimientoProgramadoFSId(movimientoProgramadoFSId);
        m.setMovimientoAdelantoMovProg(adelantoMovProg);
        for (int i = 0; i < 3; i++) {
            m.setMovimientoAdjuntoPathX(i + 1, adjuntos[i]);
        }
        m.setMovimientoUsuarioCreador(usuarioCreador);
        m.setMovimientoFechaCreacion(fechaCreacion);
        m.setMovimientoFechaActualizacion(fechaActualizacion);
        m.setMovimientoEliminado(eliminado);
        return m;
    }
}
