// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase.firestore, not served by the
// registries here): the fields one document of the in-process store had when it was read.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {

    private final DocumentReference reference;
    /** Stored fields, or null when the document does not exist. */
    final Map<String, Object> fields;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> fields) {
        this.reference = reference;
        this.fields = fields;
    }

    public String getId() {
        return reference.getId();
    }

    public boolean exists() {
        return fields != null;
    }

    /** A copy of all fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return fields == null ? null : FirebaseFirestore.copy(fields);
    }

    public Object get(String field) {
        return fields == null ? null : FirebaseFirestore.encode(fields.get(field));
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public Date getDate(String field) {
        Timestamp value = getTimestamp(field);
        return value == null ? null : value.toDate();
    }
}
