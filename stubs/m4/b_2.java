// Stand-in for the PremiumHelper (Zipoapps) configuration keys: each parameter the app sets is a
// named key into the configuration's parameter map.
package m4;

public class b_2 {
    public static final Param k = new Param("main_sku");
    public static final Param l = new Param("onetime_sku");
    public static final Param m = new Param("onetime_offer_strikethrough_sku");
    public static final Param n = new Param("ad_unit_banner");
    public static final Param o = new Param("ad_unit_interstitial");
    public static final Param p = new Param("ad_unit_native");
    public static final Param q = new Param("ad_unit_rewarded");
    public static final Param r = new Param("ad_unit_exit_banner");
    public static final Param s = new Param("ad_unit_exit_native");
    public static final Param y = new Param("terms_url");
    public static final Param z = new Param("privacy_url");
    public static final Param l0 = new Param("rate_us_type");
    public static final Param m0 = new Param("support_email");
    public static final Param n0 = new Param("support_vip_email");
    public static final Param v = new Param("rate_us_session_start");
    public static final Param w = new Param("rate_us_mode");
    public static final Param C = new Param("flag_c");
    public static final Param V = new Param("flag_v");
    public static final Param G = new Param("interstitial_capping_seconds");
    public static final Param I = new Param("interstitial_capping_type");
    public static final Param D = new Param("second_capping_seconds");
    public static final Param E = new Param("second_capping_type");
    public static final Param Y = new Param("ads_provider");
    public static final Param a0 = new Param("applovin_mrec_id");

    /** A configuration parameter; a is its key. */
    public static final class Param {
        public final String a;

        public Param(String key) {
            a = key;
        }
    }

    /** Rate dialog type. */
    public enum e_2 { STARS, THUMBSUP }

    /** Ad capping type. */
    public enum b_3 { SESSION }
}
