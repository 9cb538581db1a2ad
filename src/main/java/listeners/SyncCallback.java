/*
 * Completion logger for a movements upload task. Both outcomes go to the LOGTEST tag at warning
 * level, the failure together with the task's exception. Nothing is retried and no state is
 * changed.
 */
package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of an upload of movements.
 */
public final class SyncCallback implements OnCompleteListener<Void> {
    /**
     * The object that started the upload; onComplete does not read it.
     */
    public final Object source;

    public SyncCallback(Object source) {
        this.source = source;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.w("LOGTEST", "Se subieron movimientos.");
        } else {
            Log.w("LOGTEST", "Error uploading movements.", task.getException());
        }
    }
}
