package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;

/**
 * End of an attachment upload (first listener the movement editor hands to the upload): logged.
 */
public final class ProgramadoInsertAdapter implements OnCompleteListener<UploadTask.TaskSnapshot> {
    @Override
    public void onComplete(Task<UploadTask.TaskSnapshot> task) {
        Log.d("LOGTEST", "Upload attachment complete: " + task.isSuccessful());
    }
}
