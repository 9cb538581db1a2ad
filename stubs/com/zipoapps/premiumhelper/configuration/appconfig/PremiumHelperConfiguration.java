// Stand-in for the PremiumHelper (Zipoapps) configuration: holds the screens, offer layouts, rate
// dialog style and the key/value parameters the app's Application sets up.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import m4.b_2;
import y4.h;

public class PremiumHelperConfiguration {
    public final Class<? extends Activity> mainActivityClass;
    public final Class<? extends Activity> introActivityClass;
    public final int rateDelay;
    public final int[] startLikeProLayouts;
    public final int[] relaunchPremiumLayouts;
    public final int[] relaunchOneTimeLayouts;
    public final h rateBarStyle;
    public final Bundle adsBundle;
    public final Map<String, String> params;

    /** The three Object parameters are passed null by the app; they stay unused here. */
    public PremiumHelperConfiguration(Class<? extends Activity> mainActivityClass,
                                      Class<? extends Activity> introActivityClass, Object unused3,
                                      int rateDelay, int[] startLikeProLayouts, Object unused6,
                                      Object unused7, int[] relaunchPremiumLayouts,
                                      int[] relaunchOneTimeLayouts, boolean flag10, boolean flag11,
                                      boolean skipLayoutChecks, h rateBarStyle, Bundle adsBundle,
                                      Map<String, String> params) {
        this.mainActivityClass = mainActivityClass;
        this.introActivityClass = introActivityClass;
        this.rateDelay = rateDelay;
        this.startLikeProLayouts = startLikeProLayouts;
        this.relaunchPremiumLayouts = relaunchPremiumLayouts;
        this.relaunchOneTimeLayouts = relaunchOneTimeLayouts;
        this.rateBarStyle = rateBarStyle;
        this.adsBundle = adsBundle;
        this.params = params;
    }

    /** Builder: a parameters, b rate delay, c/f/g offer layouts, h main and i intro screen. */
    public static final class a_2 {
        public final HashMap<String, String> a = new HashMap<>();
        public int b;
        public int[] c = new int[0];
        public int[] f = new int[0];
        public int[] g = new int[0];
        public Class<? extends Activity> h;
        public Class<? extends Activity> i;
        public boolean j;
        public boolean k;
        public h l;
        public final Bundle m = new Bundle();

        public a_2(int flags) {
        }

        /** Stores the value's text under the parameter's key. */
        public void a(b_2.Param param, Object value) {
            a.put(param.a, String.valueOf(value));
        }
    }
}
