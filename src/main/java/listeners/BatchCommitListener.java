package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of a Firestore batch commit; the number tells which step committed it.
 */
public final class BatchCommitListener implements OnCompleteListener<Void> {
    public final int step;

    public BatchCommitListener(int step) {
        this.step = step;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.w("LOGTEST", "Batch " + step + " committed.");
        } else {
            Log.w("LOGTEST", "Batch " + step + " failed.", task.getException());
        }
    }
}
