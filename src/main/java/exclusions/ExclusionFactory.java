/*
 * Moves scheduled-movement exclusions between the local database and the user's Firestore
 * sub-collection. build fills a DTMPExclusion from loose values, sync uploads one and keeps the
 * generated document id locally, and fromSnapshot turns a query result into local rows. Both
 * directions key on Firestore ids: uploads carry FSIds, and downloads map each FSId back to a
 * local id through the scheduled-movement, subcategory and account DAOs, so those rows must
 * already be stored.
 */
package exclusions;

import android.app.Activity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTMPExclusion;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.math.BigDecimal;
import java.util.Date;

import app.finance.dao.ExclusionEntity;
import app.util.DateUtils;
import serializers.ExclusionSerializer;

/**
 * Exclusions of scheduled-movement occurrences: the downloaded "exclusiones" documents (the fields
 * ExclusionSerializer writes) become local rows, their FSIds turned into local ids.
 */
public final class ExclusionFactory {

    /**
     * An exclusion of the occurrence "adelanto" of a scheduled movement. accion 2 skips it,
     * 3 replaces it with the values given (new date/time "fecha", account, subcategory, amount,
     * name; the transfer fields for a scheduled transfer), 4 marks it paid early.
     */
    public static DTMPExclusion build(int accion, int exclusionId, String exclusionFsId, int movProgId, String movProgFsId,
                                      Date adelanto, Date fecha, int subCategoriaId, String subCategoriaFsId,
                                      int cuentaId, String cuentaFsId, BigDecimal importe, String nombre,
                                      int cuentaDestinoId, String cuentaDestinoFsId, BigDecimal importeDestino,
                                      int operacion, BigDecimal tasa) {
        DTMPExclusion exclusion = new DTMPExclusion();
        exclusion.setExclusionAccion(accion);
        exclusion.setExclusionId(exclusionId);
        exclusion.setExclusionFSId(exclusionFsId);
        exclusion.setExclusionMovimientoProgramadoId(movProgId);
        exclusion.setExclusionMovimientoProgramadoFSId(movProgFsId);
        // adelanto is stored as the exclusion date and fecha as its time; the parameter and setter
        // names differ, so keep this pairing when editing.
        exclusion.setExclusionDate(adelanto);
        exclusion.setExclusionHora(fecha);
        exclusion.setExclusionSubcategoriaId(subCategoriaId);
        exclusion.setExclusionSubcategoriaFSId(subCategoriaFsId);
        exclusion.setExclusionCuentaId(cuentaId);
        exclusion.setExclusionCuentaFSId(cuentaFsId);
        exclusion.setExclusionImporte(importe);
        exclusion.setExclusionDescripcion(nombre);
        exclusion.setExclusionTransfCuentaDestinoId(cuentaDestinoId);
        exclusion.setExclusionTransfCuentaDestinoFSId(cuentaDestinoFsId);
        exclusion.setExclusionTransfImporteDestino(importeDestino);
        exclusion.setTipoCambioOperacion(operacion);
        exclusion.setTipoCambioImp(tasa);
        return exclusion;
    }

    /**
     * Writes the exclusion (row exclusionId) to usuarios/{uid}/exclusiones: a new document when it
     * has no FSId yet (the id is stored locally first), the same document otherwise.
     */
    public static void sync(Activity activity, String uid, DTMPExclusion exclusion, int exclusionId,
                            OnCompleteListener<Void> listener) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference usuario = firestore.collection("usuarios").document(uid);
        DocumentReference doc;
        if (exclusion.getExclusionFSId() == null || exclusion.getExclusionFSId().isEmpty()) {
            doc = usuario.collection("exclusiones").document();
            exclusion.setExclusionFSId(doc.getId());
            // The id is saved on the object and in the local row before the commit, so a failed
            // commit leaves it in place and a later sync writes to that same document instead of
            // creating another.
            FinanzasDataBase.getDatabase(activity).getExclusionDao().setExclusionFSId(exclusionId, doc.getId());
        } else {
            doc = usuario.collection("exclusiones").document(exclusion.getExclusionFSId());
        }
        // The batch commits the document and the user's lastUpdateMPExclusion stamp together or
        // not at all; the update fails if usuarios/{uid} does not exist, which fails the whole
        // batch. The listener receives the commit's outcome.
        WriteBatch batch = firestore.batch();
        batch.set(doc, new ExclusionSerializer(exclusion).toMap());
        batch.update(usuario, "lastUpdateMPExclusion", DateUtils.now());
        batch.commit().addOnCompleteListener(listener);
    }

    /**
     * Inserts one local exclusion per downloaded document whose scheduled movement is found by
     * FSId; the task must be complete and successful, as getResult throws otherwise.
     */
    public static void fromSnapshot(Activity activity, Task<QuerySnapshot> task) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        for (QueryDocumentSnapshot document : task.getResult()) {
            DTMovimientoProgramado mp = db.getScheduledMovementDao().getByFsId(document.getString("ExclusionMovimientoProgramadoFSId"));
            // Documents for a scheduled movement not stored locally are skipped, since the row
            // needs its local id.
            if (mp == null) {
                continue;
            }
            ExclusionEntity exclusion = new ExclusionEntity();
            exclusion.fsId = document.getId();
            exclusion.movimientoProgramadoId = mp.getMovimientoProgramadoId();
            exclusion.fecha = fecha(document.get("ExclusionDate"));
            exclusion.accion = entero(document.getLong("ExclusionAccion"));
            exclusion.estado = 2;
            exclusion.importe = decimal(document.getString("ExclusionImporte"));
            DTSubCategoria sub = db.getSubCategoriaDao().getByFsId(document.getString("ExclusionSubcategoriaFSId"));
            // An unknown or absent FSId leaves the reference null rather than failing the
            // document.
            exclusion.subcategoriaId = sub == null ? null : sub.getSubCategoriaId();
            DTCuenta cuenta = db.getCuentaDao().getDtByFsId(document.getString("ExclusionCuentaFSId"));
            exclusion.cuentaId = cuenta == null ? null : cuenta.getCuentaId();
            exclusion.descripcion = document.getString("ExclusionDescripcion");
            exclusion.hora = fecha(document.get("ExclusionHora"));
            DTCuenta destino = db.getCuentaDao().getDtByFsId(document.getString("ExclusionTransfCuentaDestinoFSId"));
            exclusion.transfCuentaDestinoId = destino == null ? null : destino.getCuentaId();
            exclusion.transfImporteDestino = decimal(document.getString("ExclusionTransfImporteDestino"));
            exclusion.importeTipoCambio = decimal(document.getString("TipoCambioImp"));
            exclusion.operacion = entero(document.getLong("TipoCambioOperacion"));
            db.getExclusionDao().insertExclusion(exclusion);
        }
    }

    /**
     * Amounts travel as strings; absent gives null, and text BigDecimal cannot parse throws
     * NumberFormatException, ending the loop with earlier rows already inserted.
     */
    private static BigDecimal decimal(String texto) {
        return texto == null ? null : new BigDecimal(texto);
    }

    /**
     * A missing number reads as 0; intValue keeps only the low 32 bits of the long.
     */
    private static int entero(Long valor) {
        return valor == null ? 0 : valor.intValue();
    }

    /**
     * Firestore returns timestamp fields as Timestamp, converted here; null passes through, and
     * any other type fails the Date cast.
     */
    private static Date fecha(Object valor) {
        return valor instanceof Timestamp ? ((Timestamp) valor).toDate() : (Date) valor;
    }
}
