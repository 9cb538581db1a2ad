package services;

import android.app.Activity;
import android.util.Log;

import k4.m_2;

/**
 * The main screen's calls into the premium helper: the premium offer, leaving for the share sheet
 * without an app-start ad on return, and the cached exchange-rate API address.
 */
public final class AppServices {

    /** Base address of the exchange-rate API, read once from the remote configuration. */
    public static String exchangeBaseUrl;

    public static void showPremiumOffer(Activity activity, String source) {
        m_2.a_2.a().showPremiumOffering(activity, source);
    }

    public static void onShare() {
        m_2.a_2.a().ignoreNextAppStart();
    }

    public static void skipNextInterstitial() {
        m_2.a_2.a().skipNextInterstitial();
    }

    public static void onSignOut() {
        Log.i("AppServices", "sign_out");
    }

    public static void logScreen(String screen) {
        Log.i("AppServices", screen);
    }
}
