package analytics;

import android.util.Log;

/**
 * Usage events of the app's screens (logged).
 */
public final class AnalyticsLogger {

    public static void logLoginAttempt() {
        Log.d("LOGMISFINANZAS", "login_attempt");
    }

    public static void onDataReload() {
        Log.d("LOGMISFINANZAS", "data_reload");
    }
}
