package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of a Firestore batch commit; the number tells which step committed it.
 */
public final class BatchCompleteListener implements OnCompleteListener<Void> {
    public final int step;

    public BatchCompleteListener() {
        this(0);
    }

    public BatchCompleteListener(int step) {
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
