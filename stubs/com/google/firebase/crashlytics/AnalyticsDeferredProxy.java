// Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy (com.google.firebase.crashlytics, not
// served by the registries here). Its static a, called from the first commit's merged lambda class
// com.applovin.exoplayer2.m.p_2, links crash reports to analytics once analytics is available;
// neither service is reached here, so it links nothing.
package com.google.firebase.crashlytics;

import com.google.firebase.inject.Provider;

public class AnalyticsDeferredProxy {

    public static void a(AnalyticsDeferredProxy proxy, Provider provider) {
    }
}
