package callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentavo.expenless.Actividades.ActivityInitial;
import com.fentavo.expenless.Actividades.ActivityLoadData;

/**
 * Result of the sign-in screen opened from ActivityInitial. A signed-in user skips the first
 * account: the first run is marked done and the splash downloads the user's data.
 */
public final class RegisterResultCallback implements ActivityResultCallback<ActivityResult> {

    public final ActivityInitial activity;

    public RegisterResultCallback(ActivityInitial activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                    .putBoolean("FirstRun", false).apply();
            activity.startActivity(new Intent(activity, ActivityLoadData.class));
            activity.finish();
        }
    }
}
