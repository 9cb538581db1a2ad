// Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase.auth, not served by the
// registries here): a user registered with the in-memory FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** The profile is held in this process, so it is always current. */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
