package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The user document could not be read: the splash goes on with the local-only path.
 */
public final class UserDocumentFailureListener implements OnFailureListener {
    public final ActivityLoadData activity;

    public UserDocumentFailureListener(ActivityLoadData activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.w("LOGTEST", "Error getting user document.", e);
        activity.prepareLocalSync();
    }
}
