/*
 * Completion handler for account creation in ActivityRegister. On success it writes a
 * users-collection document keyed by the new uid and stores that uid under fsUserId in
 * "MisFinanzasPref". It then closes the screen with RESULT_OK so the launcher sees the outcome. On
 * failure it shows the exception message and leaves the screen open.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fentavo.expenless.Actividades.ActivityRegister;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration finished: the user document is created (not yet initialised, so the first sync
 * uploads the local data), the cloud id is kept and the screen closes with RESULT_OK; a failure is
 * shown.
 */
public final class RegisterCompleteListener implements OnCompleteListener<AuthResult> {
    public final ActivityRegister activity;
    public final String password;

    public RegisterCompleteListener(ActivityRegister activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public final void onComplete(@NonNull Task<AuthResult> task) {
        if (task.isSuccessful()) {
            FirebaseUser user = task.getResult().getUser();
            Map<String, Object> usuario = new HashMap<>();
            usuario.put("usuarioEmail", user.getEmail());
            usuario.put("usuarioInicializado", false);
            // set() replaces any existing document under this uid with just these two fields. Its
            // result is not awaited before the screen closes.
            FirebaseFirestore.getInstance().collection("usuarios").document(user.getUid()).set(usuario);
            // The uid goes to the same "MisFinanzasPref" file that the settings switches write.
            activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                    .putString("fsUserId", user.getUid()).apply();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // String.valueOf shows a null message as the text "null" instead of passing null to
            // the toast.
            Toast.makeText(activity, String.valueOf(task.getException().getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
