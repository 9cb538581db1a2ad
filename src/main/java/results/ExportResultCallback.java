/*
 * Handles the result of the screen that shares an exported file. Only the result code goes to the
 * debug log. Nothing on the main screen is reloaded or changed.
 */
package results;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentavo.expenless.Actividades.ActivityMain;

/**
 * Result of a share of an exported file: logged.
 */
public final class ExportResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityMain activity;
    public final int source;

    public ExportResultCallback(ActivityMain activity, int source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Log.d("LOGMISFINANZAS", "Export result " + result.getResultCode());
    }
}
