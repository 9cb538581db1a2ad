// Stand-in for the PremiumHelper (Zipoapps) singleton: keeps the app's configuration and a small
// preferences store. There is no billing: hasActivePurchase() answers unpaid; only a test (in this
// package) may set it paid. Nothing is fetched from the network.
package k4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

public class m_2 {
    public static volatile m_2 B;
    public static final Object z = new Object();

    /** Set only by tests. */
    static boolean purchased;

    public final Application application;
    public final PremiumHelperConfiguration configuration;
    public final Preferences f;

    public m_2(Application application, PremiumHelperConfiguration configuration) {
        this.application = application;
        this.configuration = configuration;
        this.f = new Preferences(application);
    }

    /** Start-up of the helper: there is no billing or remote configuration to load. */
    public static void e(m_2 premiumHelper) {
    }

    public boolean hasActivePurchase() {
        return purchased;
    }

    /** Opens the offer screen; there is no store here, so it cannot be bought. */
    public void showPremiumOffering(Activity activity, String source) {
        activity.startActivity(com.zipoapps.premiumhelper.ui.offer.PremiumOfferActivity.intent(activity, source));
    }

    /** There are no app-start or interstitial ads to skip; the requests are only recorded. */
    public boolean skipAppStart, skipInterstitial;

    public void ignoreNextAppStart() {
        skipAppStart = true;
    }

    public void skipNextInterstitial() {
        skipInterstitial = true;
    }

    public static final class a_2 {
        public static m_2 a() {
            m_2 instance = B;
            if (instance == null) {
                throw new IllegalStateException("PremiumHelper is not initialised");
            }
            return instance;
        }
    }

    /** The helper's own flags (e.g. intro_complete), kept in shared preferences. */
    public static final class Preferences {
        private final SharedPreferences prefs;

        Preferences(Context context) {
            prefs = context.getSharedPreferences("premium_helper_prefs", Context.MODE_PRIVATE);
        }

        public void k(boolean value, String key) {
            prefs.edit().putBoolean(key, value).apply();
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }
    }
}
