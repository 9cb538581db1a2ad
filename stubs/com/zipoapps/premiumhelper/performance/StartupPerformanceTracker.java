// Stand-in for the PremiumHelper (Zipoapps) start-up tracker: it only records the time stamp the
// app hands over; nothing is reported anywhere.
package com.zipoapps.premiumhelper.performance;

public class StartupPerformanceTracker {
    public final StartupData c = new StartupData();

    public static final class a_2 {
        private static final StartupPerformanceTracker INSTANCE = new StartupPerformanceTracker();

        public static StartupPerformanceTracker a() {
            return INSTANCE;
        }
    }

    public static final class StartupData {
        private long phStartTimestamp;

        public void setPhStartTimestamp(long timestamp) {
            phStartTimestamp = timestamp;
        }
    }
}
