/*
 * Logs the result code of the movement-adding screen at debug level. No data from the returned
 * intent is read.
 */
package movimientos;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of ActivityAgregarMovimiento opened from the main screen: logged.
 */
public final class MovimientoResultCallback implements ActivityResultCallback<ActivityResult> {

    @Override
    public void onActivityResult(ActivityResult result) {
        Log.d("LOGMISFINANZAS", "ActivityAgregarMovimiento result " + result.getResultCode());
    }
}
