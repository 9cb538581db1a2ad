/*
 * Checks the signed-in user's Firestore document before re-reading a budget. It goes on only when
 * the document has data and FirestoreDocumentLoader.shouldLoad approves it against the app's
 * private preferences. It then fetches the budget document at
 * usuarios/{userId}/presupuestos/{budget Firestore id} and hands the result to BudgetLoadListener.
 * A user document without data, a refusal from shouldLoad or a failed task ends the flow; only the
 * failure is logged.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;

import app.remote.FirestoreDocumentLoader;
import model.UserRecord;

public final class UserLoadListener implements OnCompleteListener<DocumentSnapshot> {
    public final BudgetRepository repository;
    public final String userId;
    public final DTPresupuesto budget;

    public UserLoadListener(BudgetRepository repository, String userId, DTPresupuesto budget) {
        this.repository = repository;
        this.userId = userId;
        this.budget = budget;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            Log.w("LOGTEST", "Se trajo usuario!.", task.getException());
            DocumentSnapshot userDoc = task.getResult();
            // getData is null when the user document does not exist, which ends the flow without
            // logging.
            if (userDoc.getData() != null) {
                UserRecord userRecord = FirestoreDocumentLoader.toUserRecord(task.getResult());
                // The check reads the app's private MisFinanzasPref preferences file.
                SharedPreferences preferences = repository.application.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                if (FirestoreDocumentLoader.shouldLoad(preferences, userRecord, 5)) {
                    // The budget is dereferenced here, so it must be non-null and carry a
                    // Firestore id for the document path to be built.
                    String presupuestoFSId = this.budget.getPresupuestoFSId();
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    DocumentReference docRef = db.collection("usuarios").document(this.userId)
                            .collection("presupuestos").document(presupuestoFSId);
                    docRef.get().addOnCompleteListener(
                            new BudgetLoadListener(this.repository, this.userId));
                }
            }
        } else {
            Log.w("LOGTEST", "Error getting documents. obtenerUsuario", task.getException());
        }
    }
}
