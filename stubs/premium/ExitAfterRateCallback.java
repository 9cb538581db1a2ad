// Stand-in for the PremiumHelper (Zipoapps) callback run when the rate dialog shown on a back press
// is closed: the screen is left then.
package premium;

import android.app.Activity;

public final class ExitAfterRateCallback {

    private final Activity activity;

    public ExitAfterRateCallback(Activity activity, PremiumManager premiumManager, int unused) {
        this.activity = activity;
    }

    public void onRateFlowComplete() {
        activity.finish();
    }
}
