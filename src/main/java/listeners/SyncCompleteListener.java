package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of a Firestore batch commit; the code tells which sync wrote it.
 */
public final class SyncCompleteListener implements OnCompleteListener<Void> {
    public final int code;

    public SyncCompleteListener(int code) {
        this.code = code;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.w("LOGTEST", "Sync " + code + " completed.");
        } else {
            Log.w("LOGTEST", "Sync " + code + " failed.", task.getException());
        }
    }
}
