package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Delete of a stored file failed: logged only.
 */
public final class DeleteFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception exception) {
        Log.d("LOGTEST", "Delete of a stored file failed", exception);
    }
}
