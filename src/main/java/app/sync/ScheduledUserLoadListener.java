/*
 * Starts the scheduled-movement sync once the user's Firestore document arrives. If the document
 * has data and FirestoreDocumentLoader.shouldLoad approves with selector 3, checked against the
 * saved preferences, it queries the scheduled movements for the user in queryParams. The results
 * go to ScheduledMovementsLoadListener, which receives the same repository and queryParams. That
 * listener therefore updates this repository's scheduledList.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import model.UserRecord;
import app.remote.FirestoreDocumentLoader;
import scheduled.MovementQuery;

public final class ScheduledUserLoadListener implements OnCompleteListener<DocumentSnapshot> {
    public final ScheduledRepository repository;
    public final DTQueryParms queryParams;

    public ScheduledUserLoadListener(ScheduledRepository repository, DTQueryParms queryParams) {
        this.repository = repository;
        this.queryParams = queryParams;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> resultUser) {
        if (resultUser.isSuccessful()) {
            Log.w("LOGTEST", "Se trajo usuario!.", resultUser.getException());

            // Si se recibió el usuario, pedir los movimientos programados y comprobar tiempo de actualización
            if (resultUser.getResult().getData() != null) {
                UserRecord userDoc = FirestoreDocumentLoader.toUserRecord(resultUser.getResult());
                SharedPreferences prefs = repository.application.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                // Selector 3 is used here; the account listener saves its date under 2 and the tag
                // chain checks 4.
                if (FirestoreDocumentLoader.shouldLoad(prefs, userDoc, 3)) {
                    FinanzasDataBase dataBase = FinanzasDataBase.getDatabase(repository.application);

                    dataBase.getReconocimientoDao2().getItemById(1);
                    OnCompleteListener<QuerySnapshot> scheduledSyncListener = new ScheduledMovementsLoadListener(repository, queryParams);
                    // This fetch runs only when shouldLoad is true; otherwise local scheduled
                    // movements and scheduledList are left as they are.
                    MovementQuery.fetchScheduled(queryParams.getUserUID(), scheduledSyncListener);
                }
            }
        } else {
            Log.w("LOGTEST", "Error getting documents. obtenerUsuario", resultUser.getException());
        }
    }
}
