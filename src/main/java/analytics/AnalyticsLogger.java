package analytics;

import android.app.Activity;
import android.util.Log;

import services.AppServices;

/**
 * Stand-in for the analytics event log: an event is written to the device log only; nothing is
 * sent anywhere. Asked with the screen and a source, it shows the premium offer for that source.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    /** A premium-only step: the premium offer is shown, with the place it was asked from. */
    public static void logEvent(Activity activity, String source) {
        AppServices.showPremiumOffer(activity, source);
    }

    public static void logEvent(String event) {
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
