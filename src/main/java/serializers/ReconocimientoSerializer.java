/*
 * Builds the map for one receipt recognition by copying eight getter values unchanged under fixed
 * keys. The recognition's own FSId is not one of them.
 */
package serializers;

import com.fentavo.expenless.TiposDatos.DTReconocimiento;

import java.util.HashMap;
import java.util.Map;

/**
 * Firestore document of a receipt recognition (account linked by FSId).
 */
public final class ReconocimientoSerializer {
    public final DTReconocimiento reconocimiento;

    public ReconocimientoSerializer(DTReconocimiento reconocimiento) {
        this.reconocimiento = reconocimiento;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>();
        data.put("ReconocimientoProductos", reconocimiento.getReconocimientoProductos());
        // This key is spelled ReconocimientosPrecios, with an s after Reconocimiento, unlike the
        // other keys; readers must match it exactly.
        data.put("ReconocimientosPrecios", reconocimiento.getReconocimientosPrecios());
        data.put("ReconocimientoCoincidenListas", reconocimiento.isReconocimientoCoincidenListas());
        data.put("ReconocimientoFecha", reconocimiento.getReconocimientoFecha());
        data.put("ReconocimientoFechaTicket", reconocimiento.getReconocimientoFechaTicket());
        data.put("ReconocimientoTicket", reconocimiento.getReconocimientoTicket());
        data.put("ReconocimientoCuentaFSId", reconocimiento.getReconocimientoCuentaFSId());
        data.put("ReconocimientoFechaActualizado", reconocimiento.getReconocimientoFechaActualizado());
        return data;
    }
}
