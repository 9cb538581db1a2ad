// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase.firestore, not served by
// the registries here): a collection of the in-process store of FirebaseFirestore, queried as a
// whole or used to name its documents.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** A document with a new random id, made on the client; nothing is stored until it is written. */
    public DocumentReference document() {
        return document(FirebaseFirestore.newId());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, FirebaseFirestore.child(path, documentPath));
    }
}
