// Stand-in for Cloud Functions for Firebase (com.google.firebase.functions.FirebaseFunctions, not
// served by the registries here): callable functions run in this process; see HttpsCallableReference.
package com.google.firebase.functions;

public class FirebaseFunctions {

    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
