// Stand-in for Cloud Functions for Firebase's HttpsCallableResult (com.google.firebase.functions,
// not served by the registries here): the answer of a callable function that returns no data.
package com.google.firebase.functions;

public class HttpsCallableResult {

    HttpsCallableResult() {
    }
}
