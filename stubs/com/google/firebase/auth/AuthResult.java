// Stand-in for Firebase Authentication's AuthResult (com.google.firebase.auth, not served by the
// registries here): the user a registration or sign-in signed in.
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
