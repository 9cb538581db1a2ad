// Stand-in for the PremiumHelper (Zipoapps) rate helper: when the rate dialog may appear (from the
// configuration the Application set up) and the helper's preferences. There is no store to rate the
// app in, so no dialog is shown: the flow ends at once.
package rating;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import config.Configuration;
import k4.m_2;
import premium.ExitAfterRateCallback;

public final class RateHelper {

    public enum RateMode { VALIDATE_INTENT, ALL, NONE }

    public final Configuration configuration;
    public final SharedPreferences preferences;

    public RateHelper(m_2 helper) {
        configuration = new Configuration(helper.configuration);
        preferences = helper.application.getSharedPreferences("premium_helper_prefs", Context.MODE_PRIVATE);
    }

    public static void showRateDialog(Activity activity, ExitAfterRateCallback callback) {
        callback.onRateFlowComplete();
    }
}
