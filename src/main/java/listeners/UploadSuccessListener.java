/*
 * Success callback for an attachment upload. The snapshot is ignored and only a debug line is
 * written.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

/**
 * An attachment reached the cloud storage: logged only.
 */
public final class UploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    @Override
    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
        Log.d("LOGTEST", "Upload attachment success");
    }
}
