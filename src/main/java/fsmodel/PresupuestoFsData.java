/*
 * Holds a budget's plain fields; toMap copies them into a new HashMap keyed by the Firestore field
 * names, one entry per field except fsId.
 */
package fsmodel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A budget as the fields of its usuarios/{uid}/presupuestos document (the same keys the upload
 * sync writes).
 */
public final class PresupuestoFsData {
    public String descripcion;
    public Date fechaCreacion;
    public int granularidad;
    public Date fecha;
    public int anio;
    public int mes;
    public String cuentaFSId;
    public Date fechaActualizado;
    public String fsId;

    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>();
        data.put("PresupuestoDescripcion", descripcion);
        data.put("PresupuestoFechaCreacion", fechaCreacion);
        // The int fields are autoboxed, so granularidad, anio and mes always appear, as 0 when
        // unset, while unset Strings and Dates go in as null entries.
        data.put("PresupuestoGranularidad", granularidad);
        data.put("PresupuestoFecha", fecha);
        data.put("PresupuestoAnio", anio);
        data.put("PresupuesotMes", mes);
        data.put("PresupuestoCuentaFSId", cuentaFSId);
        data.put("PresupuestoLastUpdate", fechaActualizado);
        return data;
    }
}
