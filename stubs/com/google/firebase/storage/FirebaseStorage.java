// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.FirebaseStorage, not served
// by the registries here): objects are files in a local folder, "firebase-storage" under the
// application's files directory (under java.io.tmpdir when no application runs).
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final Context app;
    final File root;

    private FirebaseStorage(Context app) {
        this.app = app;
        root = new File(app != null ? app.getFilesDir() : new File(System.getProperty("java.io.tmpdir")), "firebase-storage");
    }

    /**
     * One storage folder per running application; a new application (each Robolectric test has one)
     * gets a new, empty one.
     */
    public static synchronized FirebaseStorage getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Opens a file Uri directly, any other Uri through the application's content resolver. */
    InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = app == null ? null : app.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return in;
    }
}
