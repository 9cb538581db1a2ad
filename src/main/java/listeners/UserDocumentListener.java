package listeners;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import com.zipoapps.premiumhelper.util.Z_2;

import app.remote.FirestoreDocumentLoader;
import app.sync.UserSyncListener;

/**
 * Reads the user document. A user whose data was already uploaded gets the download steps, with
 * the document's last-update dates, accounts first; a user not yet initialised uploads the local data first.
 */
public final class UserDocumentListener implements OnCompleteListener<DocumentSnapshot> {
    public final ActivityLoadData activity;

    public UserDocumentListener(ActivityLoadData activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            if (document.exists() && Boolean.TRUE.equals(document.getBoolean("usuarioInicializado"))) {
                activity.viewModel.lastUpdates = FirestoreDocumentLoader.toUserRecord(document);
                // The accounts come first (their answer is queued before the categories'): every
                // later step links its rows to the accounts by cloud id.
                new UserSyncListener(0, new Z_2(activity.getApplication()), activity.viewModel.fsUserId).onComplete(task);
                activity.downloadCategorias();
            } else {
                activity.uploadMonedas();
            }
        }
    }
}
