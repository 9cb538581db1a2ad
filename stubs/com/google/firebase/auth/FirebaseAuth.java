// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth, not served by the
// registries here): an in-memory e-mail/password sign-in service. Nobody is signed in until someone
// registers; registering signs the new user in; signing in needs a registered e-mail with its
// password. E-mail addresses match without regard to case, as on the service.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseAuth instance;

    private final Context app;
    /** Registered users by lower-case e-mail, with their passwords. */
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(Context app) {
        this.app = app;
    }

    /**
     * One sign-in service per running application; a new application (each Robolectric test has one)
     * gets a new, empty one.
     */
    public static synchronized FirebaseAuth getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (users.containsKey(key)) {
            return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
        }
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        users.put(key, new FirebaseUser(uid.toString(), email));
        passwords.put(key, password);
        currentUser = users.get(key);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (!users.containsKey(key) || !passwords.get(key).equals(password)) {
            return Tasks.forException(new IllegalArgumentException("The email address or the password is not valid."));
        }
        currentUser = users.get(key);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Succeeds for a registered e-mail only; no mail leaves this process. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(email.toLowerCase(Locale.ROOT))) {
            return Tasks.forException(new IllegalArgumentException("There is no user record for this email address."));
        }
        return Tasks.forResult(null);
    }
}
