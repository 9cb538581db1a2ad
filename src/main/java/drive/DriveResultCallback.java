package drive;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentavo.expenless.Actividades.ActivityMain;

/**
 * Result of ActivityDrive: the main screen reloads the selected accounts and the open tab.
 */
public final class DriveResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityMain activity;

    public DriveResultCallback(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.actualizarCuentas();
    }
}
