/*
 * Keeps the local tag table in step with the user's cloud tags. fetch reads
 * usuarios/{uid}/etiquetas, and importEtiquetas merges the resulting snapshot into the local table
 * by cloud document id. deleteAll clears tags locally. removeAll first issues cloud deletes for a
 * premium, signed-in user and then runs the same local clear. Those cloud deletes are not awaited,
 * so the local rows are removed whether or not the deletes succeed.
 */
package app.tags;

import android.app.Activity;
import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import access.AccessChecker;
import app.finance.dao.EtiquetaDao;
import app.finance.dao.EtiquetaEntity;
import app.util.FinanzasUtil;

/**
 * Tags in the splash download: the user's "etiquetas" documents (etiquetaNombre, etiquetaColor)
 * are stored locally by FSId, as synced rows (estado 2).
 */
public final class EtiquetaSync {

    public static void fetch(String uid, OnCompleteListener<QuerySnapshot> listener) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid)
                .collection("etiquetas").get().addOnCompleteListener(listener);
    }

    /** Removes every tag, with its links to movements and scheduled movements. */
    public static void deleteAll(Context context) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        // Only tags not already marked deleted are visited, and each tag's link rows are removed
        // before the tag row itself.
        for (Object etiqueta : db.getEtiquetaDao().getEtiquetasNotDeleted()) {
            int id = ((DTEtiqueta) etiqueta).getEtiquetaId();
            db.getReconocimientoLinkDao().deleteByEtiqueta(id);
            db.getMovimientoProgramadoExclusionDao().deleteById(id);
            db.getEtiquetaDao().deleteEtiqueta(id);
        }
    }

    /** Every tag deleted here and, for a signed-in premium user, in the cloud (the reset of all data). */
    public static void removeAll(Context context) {
        // An empty uid skips the cloud step entirely, leaving only the local delete.
        String uid = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getString("fsUserId", "");
        if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(uid)) {
            for (Object etiqueta : FinanzasDataBase.getDatabase(context).getEtiquetaDao().getEtiquetasNotDeleted()) {
                // A tag without a cloud id has no document to delete.
                if (((DTEtiqueta) etiqueta).getEtiquetaFSId() != null) {
                    FirebaseFirestore.getInstance().collection("usuarios").document(uid).collection("etiquetas")
                            .document(((DTEtiqueta) etiqueta).getEtiquetaFSId()).delete();
                }
            }
        }
        // The local delete runs as soon as the cloud deletes are issued, without waiting for them
        // to finish.
        deleteAll(context);
    }

    /**
     * Call this only with a task that succeeded, because getResult on a failed task throws.
     */
    public static void importEtiquetas(Context activity, Task<QuerySnapshot> task) {
        EtiquetaDao dao = FinanzasDataBase.getDatabase(activity).getEtiquetaDao();
        for (QueryDocumentSnapshot document : task.getResult()) {
            // Matching on the document id makes a repeated import update existing rows instead of
            // adding new ones. Importing the same two documents twice still leaves two rows.
            EtiquetaEntity existente = dao.findEtiquetaByFSId(document.getId());
            EtiquetaEntity etiqueta = existente == null ? new EtiquetaEntity() : existente;
            etiqueta.nombre = document.getString("etiquetaNombre");
            etiqueta.color = document.getString("etiquetaColor");
            etiqueta.fsId = document.getId();
            // Every imported row is set to estado 2, overwriting whatever state an existing row
            // had.
            etiqueta.estado = 2;
            if (existente == null) {
                dao.insertEtiqueta(etiqueta);
            } else {
                dao.updateEtiqueta(etiqueta);
            }
        }
    }
}
