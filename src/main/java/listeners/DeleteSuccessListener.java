package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * A stored attachment file was deleted: logged only.
 */
public final class DeleteSuccessListener implements OnSuccessListener<Void> {
    @Override
    public void onSuccess(Void unused) {
        Log.d("LOGTEST", "Attachment deleted");
    }
}
