/*
 * Serves two user-document flows chosen by kind. Kind 0 casts owner to Z_2 and reads preferences
 * through its c field as an Application. When shouldLoad allows kind 2, it loads the accounts for
 * the user id in payload with an AccountsLoadListener. Any other kind casts owner to MovementSync
 * and payload to DTQueryParms. If kind 6 should load, it fetches scheduled movements first when
 * kind 3 should load, and otherwise goes straight to syncMovements. Both flows stop silently when
 * the document has no data.
 */
package app.sync;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.fentavo.expenless.TiposDatos.DTQueryParms;
import com.zipoapps.premiumhelper.util.Z_2;

import app.accounts.AccountUtils;
import model.UserRecord;
import scheduled.MovementQuery;
import app.remote.FirestoreDocumentLoader;

public final class UserSyncListener implements OnCompleteListener {
    public final Object owner;
    public final Object payload;
    public final int kind;
    public UserSyncListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                if (task.isSuccessful()) {
                    Log.w("LOGTEST", "Se trajo usuario!.", task.getException());

                    if (((DocumentSnapshot) task.getResult()).getData() != null) {
                        UserRecord user = FirestoreDocumentLoader.toUserRecord((DocumentSnapshot) task.getResult());
                        // Z_2's c field must hold an Application, or the cast on the next line
                        // throws.
                        Z_2 adaptadorMovimiento = (Z_2) owner;
                        SharedPreferences prefs = ((Application) adaptadorMovimiento.c).getSharedPreferences("MisFinanzasPref" , Context.MODE_PRIVATE);
                        boolean disponible = FirestoreDocumentLoader.shouldLoad(prefs, user, 2);

                        if (disponible) {
                            // In this kind, payload is the String user id; the other kind reads
                            // the id from DTQueryParms instead.
                            String id_usuario = (String) payload;
                            OnCompleteListener listener = new AccountsLoadListener(adaptadorMovimiento, user);

                            AccountUtils.loadAccountsFromCloud(id_usuario, listener);
                        }
                    }
                } else {
                    Log.w("LOGTEST", "Error getting documents. obtenerUsuario", task.getException());
                }
                break;
            default:
                if (task.isSuccessful()) {
                    Log.w("LOGTEST", "Se trajo usuario!.", task.getException());
                    if (((DocumentSnapshot) task.getResult()).getData() != null) {
                        UserRecord user = FirestoreDocumentLoader.toUserRecord((DocumentSnapshot) task.getResult());

                        MovementSync movementSync = (MovementSync) owner;
                        SharedPreferences prefs = movementSync.app.getSharedPreferences("MisFinanzasPref" , Context.MODE_PRIVATE);
                        // Kind 6 gates the whole branch, so without new kind 6 data neither
                        // scheduled movements nor movements are fetched, even when kind 3 would
                        // load.
                        boolean categoryDisponible = FirestoreDocumentLoader.shouldLoad(prefs, user, 6);
                        if (categoryDisponible) {
                            boolean programadoDisponible = FirestoreDocumentLoader.shouldLoad(prefs, user, 3);
                            DTQueryParms parms = (DTQueryParms) payload;

                            // Both branches end in syncMovements, since ScheduledMovementsListener
                            // calls it after saving the kind 3 date; only a failed scheduled query
                            // stops short of it.
                            if (programadoDisponible) {
                                MovementQuery.fetchScheduled(parms.getUserUID(), new ScheduledMovementsListener(movementSync, user, parms));
                            } else {
                                movementSync.syncMovements(parms, user);
                            }
                        }
                    }
                } else {
                    Log.w("LOGTEST", "Error getting documents. obtenerUsuario", task.getException());
                }
                break;
        }
    }
}
