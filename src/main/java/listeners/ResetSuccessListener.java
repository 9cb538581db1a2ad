/*
 * Success callback for the reset mail sent from ActivityRegister, paired with
 * ResetFailureListener. The Void result carries no data, so the callback only confirms the
 * sending.
 */
package listeners;

import android.widget.Toast;

import com.fentavo.expenless.Actividades.ActivityRegister;
import com.fentavo.expenless.R;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The password-reset mail was sent: the user is told.
 */
public final class ResetSuccessListener implements OnSuccessListener<Void> {
    public final ActivityRegister activity;

    public ResetSuccessListener(ActivityRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Void unused) {
        // The toast takes the string resource directly, so its text follows the app's localized
        // resources.
        Toast.makeText(activity, R.string.correo_envio_exitoso, Toast.LENGTH_SHORT).show();
    }
}
