package runners;

import com.fentavo.expenless.Actividades.ActivityLoadData;
import com.zipoapps.premiumhelper.util.e0_2;

/**
 * Ends the splash: hands the PremiumHelper result back to the splash superclass on the UI thread,
 * which then opens the next screen. The sync steps call run() from any thread.
 */
public final class ActivityFinishRunnable implements Runnable {

    public final int mode;

    public final ActivityLoadData activity;

    public final e0_2 result;

    public ActivityFinishRunnable(int mode, ActivityLoadData activity, e0_2 result) {
        this.mode = mode;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> ActivityLoadData.finishSplash(activity, result));
    }
}
