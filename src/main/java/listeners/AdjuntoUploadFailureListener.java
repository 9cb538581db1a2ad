/*
 * Logs a failed attachment upload as a warning together with its exception. Nothing else changes
 * and no retry starts.
 */
package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs an attachment upload that failed.
 */
public final class AdjuntoUploadFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.w("LOGTEST", "Attachment upload error!", e);
    }
}
