// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics, not
// served by the registries here): no crash reporting service is reached, so nothing is recorded.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }
}
