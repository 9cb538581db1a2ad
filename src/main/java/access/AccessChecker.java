package access;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import k4.m_2;

/** Premium gate: the premium features (cloud sync, scan credits, no ads) need an active purchase. */
public final class AccessChecker {

    public static m_2 getInstance() {
        return m_2.a_2.a();
    }

    public static PremiumHelperConfiguration getConfiguration() {
        return getInstance().configuration;
    }

    public static boolean isPremium() {
        return getInstance().hasActivePurchase();
    }
}
