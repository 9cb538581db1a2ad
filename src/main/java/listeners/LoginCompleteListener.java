package listeners;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityRegister;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Sign-in finished: the user's cloud id is kept (pref "fsUserId", what the sync reads) and the
 * screen closes with RESULT_OK; a failure is shown.
 */
public final class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    public final ActivityRegister activity;

    public LoginCompleteListener(ActivityRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                    .putString("fsUserId", task.getResult().getUser().getUid()).apply();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity, String.valueOf(task.getException().getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
