package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentavo.expenless.Actividades.ActivityMain;

/**
 * Result of ActivityLoadData: the main screen reloads the selected accounts and the open tab.
 */
public final class LoadDataResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityMain activity;

    public LoadDataResultCallback(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.actualizarCuentas();
    }
}
