// Stand-in for the PremiumHelper (Zipoapps) value lookup: a text value from the configuration's
// parameters (remote configuration is not fetched here) or from the helper's preferences. The
// exchange-rate base URL, when the parameters don't set it, points at the exchange-rate stand-in
// server on this machine, started on first read. Reading the chat address while it is not
// configured starts the chat stand-in (chatserver.ChatServer).
package config;

import android.content.SharedPreferences;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import currencyapi.ExchangeRateServer;

public final class ValueSource {

    private ValueSource() {
    }

    public static String getString(PremiumHelperConfiguration source, String key, String defaultValue) {
        String value = source.params.get(key);
        if (value == null && ExchangeRateServer.BASE_URL_KEY.equals(key)) {
            value = ExchangeRateServer.start();
        } else if (value == null && key.equals("chat_api_url")) {
            // the default address is this machine: the chat stand-in answers there
            chatserver.ChatServer.start();
        }
        return value == null ? defaultValue : value;
    }

    public static String getString(SharedPreferences source, String key, String defaultValue) {
        return source.getString(key, defaultValue);
    }
}
