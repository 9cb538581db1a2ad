package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Download of an attachment failed: logged only.
 */
public final class AttachmentDownloadFailure implements OnFailureListener {
    @Override
    public void onFailure(Exception exception) {
        Log.d("LOGTEST", "Download of an attachment failed", exception);
    }
}
