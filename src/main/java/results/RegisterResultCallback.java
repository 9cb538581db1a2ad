package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentavo.expenless.Actividades.ActivityMain;

/**
 * Result of the sign-in or profile screen: the drawer header shows the current user again.
 */
public final class RegisterResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityMain activity;
    public final int source;

    public RegisterResultCallback(ActivityMain activity, int source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.actualizarCabecera(activity.firebaseAuth.getCurrentUser());
    }
}
