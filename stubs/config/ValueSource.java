// Stand-in for the PremiumHelper (Zipoapps) value lookup: a text value from the configuration's
// parameters (remote configuration is not fetched here) or from the helper's preferences.
package config;

import android.content.SharedPreferences;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

public final class ValueSource {

    private ValueSource() {
    }

    public static String getString(PremiumHelperConfiguration source, String key, String defaultValue) {
        String value = source.params.get(key);
        return value == null ? defaultValue : value;
    }

    public static String getString(SharedPreferences source, String key, String defaultValue) {
        return source.getString(key, defaultValue);
    }
}
