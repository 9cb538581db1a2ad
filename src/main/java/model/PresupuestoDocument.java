/*
 * Wraps a budget document's id and raw field map and builds a DTPresupuesto from them on demand.
 * toPresupuesto reads each field by key, turning Firestore Timestamps into Dates and missing
 * numbers into 0. It then sets the cloud id, the account's cloud id and the last-update date
 * through setters.
 */
package model;

import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

/**
 * A budget document (usuarios/{uid}/presupuestos/{id}) with the field names the upload writes.
 */
public final class PresupuestoDocument {
    public final String fsId;
    public final Map<String, Object> data;

    public PresupuestoDocument(String id, Map<String, Object> data) {
        this.fsId = id;
        this.data = data;
    }

    public DTPresupuesto toPresupuesto() {
        // The constructor's fifth argument is always 0 here and is not read from the document.
        DTPresupuesto p = new DTPresupuesto((String) data.get("PresupuestoDescripcion"), toDate(data.get("PresupuestoFechaCreacion")),
                toInt(data.get("PresupuestoGranularidad")), toDate(data.get("PresupuestoFecha")), 0,
                toInt(data.get("PresupuesotMes")), toInt(data.get("PresupuestoAnio")));
        p.setPresupuestoFSId(fsId);
        p.setPresupuestoCuentaFSId((String) data.get("PresupuestoCuentaFSId"));
        p.setPresupuestoFechaActualizado(toDate(data.get("PresupuestoLastUpdate")));
        return p;
    }

    private static int toInt(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    private static Date toDate(Object value) {
        // A null value stays null, and a value that is already a Date passes through unchanged.
        return value instanceof Timestamp ? ((Timestamp) value).toDate() : (Date) value;
    }
}
