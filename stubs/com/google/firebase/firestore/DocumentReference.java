// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase.firestore, not served by
// the registries here): the path of one document in the in-process store of FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.child(path, collectionPath));
    }

    /** The document as stored now; a missing document gives a snapshot whose exists() is false. */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    public Task<Void> set(Object data) {
        return firestore.batch().set(this, data).commit();
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return firestore.batch().update(this, field, value, moreFieldsAndValues).commit();
    }

    public Task<Void> delete() {
        return firestore.batch().delete(this).commit();
    }
}
