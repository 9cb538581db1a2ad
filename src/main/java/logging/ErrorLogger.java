package logging;

import android.util.Log;

/**
 * Writes a handled error to the device log.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(Exception e) {
        Log.e("ErrorLogger", "handled error", e);
    }
}
