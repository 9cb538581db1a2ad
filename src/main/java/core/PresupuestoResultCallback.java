/*
 * Receives the finish of the budget screen and only logs its result code.
 */
package core;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of ActivityAgregarPresupuesto opened from the main screen: logged.
 */
public final class PresupuestoResultCallback implements ActivityResultCallback<ActivityResult> {

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only the result code is used; any returned Intent data is ignored.
        Log.d("LOGMISFINANZAS", "ActivityAgregarPresupuesto result " + result.getResultCode());
    }
}
