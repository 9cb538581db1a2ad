// Stand-in for Cloud Firestore's QueryDocumentSnapshot (com.google.firebase.firestore, not served
// by the registries here): a document found by a query, so it always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> fields) {
        super(reference, fields);
    }
}
