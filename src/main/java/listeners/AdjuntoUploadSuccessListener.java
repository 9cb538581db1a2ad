/*
 * Writes a warning-level log line when an attachment upload succeeds; the snapshot is not read.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

/**
 * Logs an attachment upload that succeeded.
 */
public final class AdjuntoUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {

    @Override
    public final void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        Log.w("LOGTEST", "Attachment uploaded.");
    }
}
