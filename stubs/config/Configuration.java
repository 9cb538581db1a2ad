// Stand-in for the PremiumHelper (Zipoapps) configuration reader: typed keys read from the
// parameters the Application stored (m4.b_2 keys), with the default when a key was not set.
package config;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import rating.RateHelper;

public final class Configuration {

    public static final Key<Boolean> RATE_ON_BACK = new Key<>("rate_us_on_back_press", Boolean.FALSE);
    public static final Key<RateHelper.RateMode> RATE_MODE = new Key<>("rate_us_mode", RateHelper.RateMode.VALIDATE_INTENT);

    private final PremiumHelperConfiguration configuration;

    public Configuration(PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean getBoolean(Key<Boolean> key) {
        String value = configuration.params.get(key.name);
        return value == null ? key.defaultValue : Boolean.parseBoolean(value);
    }

    public RateHelper.RateMode getValue(Key<RateHelper.RateMode> key) {
        String value = configuration.params.get(key.name);
        return value == null ? key.defaultValue : RateHelper.RateMode.valueOf(value);
    }

    public static final class Key<T> {
        final String name;
        final T defaultValue;

        Key(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
