package repo;

import android.app.Application;
import android.content.Context;

import com.fentavo.expenless.TiposDatos.DTQueryParms;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import app.remote.FirestoreDocumentLoader;
import app.sync.MovementSync;
import app.sync.MovimientoRepo;
import model.UserRecord;

/**
 * Receives the user document of a movements refresh. When the cloud movements changed after the
 * local copy, they are pulled (MovementSync), and the repository's list is read again afterwards by
 * the next load.
 */
public final class RemoteMovementsCallback implements OnCompleteListener<DocumentSnapshot> {
    public final MovimientoRepo movimientoRepo;
    public final DTQueryParms query;

    public RemoteMovementsCallback(MovimientoRepo movimientoRepo, DTQueryParms query) {
        this.movimientoRepo = movimientoRepo;
        this.query = query;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful() && task.getResult() != null && task.getResult().getData() != null) {
            UserRecord user = FirestoreDocumentLoader.toUserRecord(task.getResult());
            Application app = (Application) movimientoRepo.context.getApplicationContext();
            if (FirestoreDocumentLoader.shouldLoad(app.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE), user, 13)) {
                new MovementSync(app).syncMovements(query, user);
            }
        }
    }
}
