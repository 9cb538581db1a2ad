package reconocimiento;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentavo.expenless.Actividades.ActivityMain;

/**
 * Result of ActivityAgregarReconocimiento: the main screen reloads the selected accounts and the open tab.
 */
public final class ReconocimientoResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityMain activity;

    public ReconocimientoResultCallback(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.actualizarCuentas();
    }
}
