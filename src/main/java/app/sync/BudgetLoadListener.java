/*
 * Handles the result of fetching one budget document from Firestore. When the document holds an
 * account reference, it turns it into a budget object, copies in the local row's id and the local
 * account id, and keeps the local update date. If the remote copy is newer, or either date is
 * missing, it asks BudgetSync for the budget's groups. A GroupLoadListener receives them and
 * continues the group chain in BudgetRepository. A failed task is only logged.
 */
package app.sync;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;

import java.util.Date;

import app.finance.dao.PresupuestoRow;
import app.movements.BudgetSync;
import model.PresupuestoDocument;

public final class BudgetLoadListener implements OnCompleteListener<DocumentSnapshot> {
    public final BudgetRepository repository;
    public final String userId;

    public BudgetLoadListener(BudgetRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DTPresupuesto presupuestoDoc;
            BudgetRepository repo = this.repository;
            Application application = repo.application;
            FinanzasDataBase database = FinanzasDataBase.getDatabase(application);
            DocumentSnapshot snapshot = task.getResult();
            Date localActualizado = null;

            // The account-reference key decides whether the document is parsed. A document without
            // data, or without that key, leaves the budget null, so no group request is made.
            if (snapshot.getData() != null && snapshot.getData().containsKey("PresupuestoCuentaFSId")) {
                PresupuestoDocument response = new PresupuestoDocument(snapshot.getId(), snapshot.getData());
                presupuestoDoc = response.toPresupuesto();
                // The local row is found by the document's Firestore id. Its id is copied onto the
                // parsed budget, and its update date is kept for the newer-than comparison below.
                PresupuestoRow local = FinanzasDataBase.getDatabase(application).getPresupuestoDao().findPresupuestoByFSId(response.fsId);
                presupuestoDoc.setPresupuestoId(local.presupuestoId);
                localActualizado = local.presupuestoFechaActualizado;
                // Maps the remote account's Firestore id to the local account id through the
                // account DAO, so the budget points at the local account row.
                presupuestoDoc.setPresupuestoCuentaId(database.getCuentaDao().getDtByFsId(presupuestoDoc.getPresupuestoCuentaFSId()).getCuentaId());
            } else {
                presupuestoDoc = null;
            }

            // Group sync starts only for a parsed budget changed remotely after the local copy (or
            // without dates to compare). The same object is passed as both budget arguments.
            if (presupuestoDoc != null && (presupuestoDoc.getPresupuestoFechaActualizado() == null || localActualizado == null ||
                    localActualizado.compareTo(presupuestoDoc.getPresupuestoFechaActualizado()) < 0)) {
                String presupuestoFSId = presupuestoDoc.getPresupuestoFSId();
                String userId = this.userId;
                BudgetSync.fetchBudgetGroups(userId, presupuestoFSId, new GroupLoadListener(repo, presupuestoDoc, userId, presupuestoDoc));
            }
        } else {
            // Only a failed document read reaches this branch; a successful read of a document
            // without the key ends silently above.
            Log.w("LOGTEST", "Error getting documents.", task.getException());
        }
    }
}
