package support;

import android.os.Bundle;

/**
 * Settings of the premium-support card (stand-in for the premium helper's support screen
 * settings): the support e-mail and the one for premium users; the other settings the caller
 * passes are not used here.
 */
public final class SupportConfig {
    public final String email;
    public final String emailVip;

    public SupportConfig(String email, String emailVip, Object... otros) {
        this.email = email;
        this.emailVip = emailVip;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("email_vip", emailVip);
        return bundle;
    }
}
