/*
 * Starts the tag sync once the user's Firestore document arrives. If the document has data and
 * FirestoreDocumentLoader.shouldLoad approves with selector 4, checked against the saved
 * preferences, it fetches the tags for userId. MovementsLoadListener then imports them and
 * rebuilds tagsLiveData. A failed task only logs, and a document without data stops the chain
 * silently.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import model.UserRecord;
import app.remote.FirestoreDocumentLoader;
import app.tags.EtiquetaSync;

public final class UserLoadListener2 implements OnCompleteListener<DocumentSnapshot> {
    public final ExpenseRepository repository;
    public final String userId;

    public UserLoadListener2(ExpenseRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> resultUser) {
        if (resultUser.isSuccessful()) {
            Log.w("LOGTEST", "Se trajo usuario!.", resultUser.getException());

            // Si se recibió el usuario, pedir las etiquetas y comprobar tiempo de actualización
            if (resultUser.getResult().getData() != null) {
                UserRecord userDoc = FirestoreDocumentLoader.toUserRecord(resultUser.getResult());
                // Same preferences file that ScheduledUserLoadListener reads, so both chains run
                // their shouldLoad check against one store.
                SharedPreferences prefs = repository.application.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                if (FirestoreDocumentLoader.shouldLoad(prefs, userDoc, 4)) {
                    // Obtener etiquetas
                    OnCompleteListener<QuerySnapshot> etiquetasSyncListener = new MovementsLoadListener(repository);
                    // Tags are fetched for the userId given to the constructor, not an id read
                    // from the downloaded document.
                    EtiquetaSync.fetch(userId, etiquetasSyncListener);
                }
            }
        } else {
            Log.w("LOGTEST", "Error getting documents. obtenerUsuario", resultUser.getException());
        }
    }
}
