// Stand-in for Cloud Functions for Firebase's HttpsCallableReference (com.google.firebase.functions,
// not served by the registries here): the one callable the app has, "recursiveDelete", deletes the
// Firestore document at data's "path" together with all its sub-collections in the in-process
// store; any other name fails as a function that is not deployed.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        if (!"recursiveDelete".equals(name)) {
            return Tasks.forException(new IllegalArgumentException("NOT_FOUND: no callable function " + name));
        }
        Object path = data instanceof Map ? ((Map<?, ?>) data).get("path") : null;
        if (!(path instanceof String) || ((String) path).isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("INVALID_ARGUMENT: recursiveDelete needs a path"));
        }
        FirebaseFirestore.getInstance().deleteRecursively((String) path);
        return Tasks.forResult(new HttpsCallableResult());
    }
}
