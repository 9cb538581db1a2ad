package analytics;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics event log: an event (such as the source of a premium offer request)
 * is written to the device log only; nothing is sent anywhere.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void logEvent(Activity activity, String event) {
        Log.i("AnalyticsLogger", event);
    }

    public static void logLoginAttempt() {
        Log.i("AnalyticsLogger", "login_attempt");
    }

    public static void onDataReload() {
        Log.i("AnalyticsLogger", "data_reload");
    }

    public static void logOpen() {
        Log.i("AnalyticsLogger", "open");
    }

    public static void logClick() {
        Log.i("AnalyticsLogger", "click");
    }

    public static void logCalculatorOpen() {
        Log.i("AnalyticsLogger", "calculator_open");
    }

    public static void logBudgetSaved() {
        Log.i("AnalyticsLogger", "budget_saved");
    }

    /** The app store's review prompt is a host service that is not present here: only logged. */
    public static void requestReview(Activity activity, int delayMillis) {
        Log.i("AnalyticsLogger", "review_request");
    }

    public static void logCameraOpen() {
        Log.i("AnalyticsLogger", "camera_open");
    }

    public static void logHelpOpened() {
        Log.i("AnalyticsLogger", "help_opened");
    }
}
