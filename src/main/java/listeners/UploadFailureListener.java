package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Upload of an attachment failed: logged only.
 */
public final class UploadFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception exception) {
        Log.d("LOGTEST", "Upload of an attachment failed", exception);
    }
}
