/*
 * Handles the end of a Firestore document task for a backup. On success it passes the context and
 * item list to backupHelper, then removes the callback through the IdRemover held in
 * backupHelper's a field; on failure it only logs.
 */
package app.sync;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

import app.backup.BackupCallback;
import backup.IdRemover;

public final class BackupListener implements OnCompleteListener<DocumentSnapshot> {
    public final BackupCallback callback;
    public final Context context;
    /**
     * Raw List passed unchanged to backupHelper.b; its element type is not checked here.
     */
    public final List items;
    public final com.yandex.metrica.c_2 backupHelper;

    public BackupListener(com.yandex.metrica.c_2 backupHelper, List items, Context context, BackupCallback callback){
        this.backupHelper = backupHelper;
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            // Guardar la info y quitar el callback
            backupHelper.b(context, items);
            ((IdRemover) backupHelper.a).remove(callback);
        } else {
            // On failure the items are not saved and the callback stays registered.
            Log.w("LOGTEST", "Error getting documents.", task.getException());
        }
    }
}
