package listeners;

import android.util.Log;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

/**
 * Progress of an attachment upload: logged with the code the caller gives.
 */
public final class UploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final int code;

    public UploadProgressListener(int code) {
        this.code = code;
    }

    @Override
    public void onProgress(UploadTask.TaskSnapshot snapshot) {
        Log.d("LOGTEST", "Upload progress " + code);
    }
}
