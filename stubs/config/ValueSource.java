// Stand-in for the PremiumHelper (Zipoapps) value lookup: a text value from the configuration's
// parameters (remote configuration is not fetched here) or from the helper's preferences. Reading
// the chat address while it is not configured starts the chat stand-in (chatserver.ChatServer).
package config;

import android.content.SharedPreferences;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

public final class ValueSource {

    private ValueSource() {
    }

    public static String getString(PremiumHelperConfiguration source, String key, String defaultValue) {
        String value = source.params.get(key);
        if (value == null && key.equals("chat_api_url")) {
            // the default address is this machine: the chat stand-in answers there
            chatserver.ChatServer.start();
        }
        return value == null ? defaultValue : value;
    }

    public static String getString(SharedPreferences source, String key, String defaultValue) {
        return source.getString(key, defaultValue);
    }
}
