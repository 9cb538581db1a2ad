package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of a cloud write of a tag or transfer; the number tells which screen wrote it.
 */
public final class SyncCompleteListener implements OnCompleteListener<Void> {
    public final int source;

    public SyncCompleteListener(int source) {
        this.source = source;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.w("LOGTEST", "Sync " + source + " committed.");
        } else {
            Log.w("LOGTEST", "Sync " + source + " failed.", task.getException());
        }
    }
}
