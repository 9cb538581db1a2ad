package app.categories.statements;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of the add-movement launcher in ActivityTarjeta. The screen reloads its list in
 * onResume, so the result itself needs no handling.
 */
public final class SingletonLists implements ActivityResultCallback<ActivityResult> {
    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
