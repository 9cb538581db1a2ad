// Stand-in for the PremiumHelper (Zipoapps) facade the main screen asks on a back press: the rate
// helper (its configuration and preferences) and the exit handler. It sits on the k4.m_2 singleton
// and shows no ad, offer or dialog of its own.
package premium;

import android.app.Activity;

import k4.m_2;
import rating.RateHelper;

public final class PremiumManager {

    public final RateHelper rateHelper;
    public final ExitHandler exitHandler = new ExitHandler();

    private PremiumManager(m_2 helper) {
        rateHelper = new RateHelper(helper);
    }

    public static PremiumManager getInstance() {
        return new PremiumManager(m_2.a_2.a());
    }

    /** Back press on the main screen: there is no exit ad or dialog here, so leaving is allowed. */
    public static final class ExitHandler {
        public boolean handleBack(Activity activity) {
            return true;
        }
    }
}
