/*
 * Failure callback for the password-reset mail requested from ActivityRegister. It only shows the
 * exception's message briefly, and any retry is left to the user.
 */
package listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityRegister;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The password-reset mail could not be sent: the error is shown.
 */
public final class ResetFailureListener implements OnFailureListener {
    public final ActivityRegister activity;

    public ResetFailureListener(ActivityRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        // String.valueOf turns a null message into the text "null".
        Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
