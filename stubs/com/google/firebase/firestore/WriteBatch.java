// Stand-in for Cloud Firestore's WriteBatch (com.google.firebase.firestore, not served by the
// registries here): writes gathered and then applied together to the in-process store, or none of
// them when one fails.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteBatch {

    static final int SET = 0;
    static final int UPDATE = 1;
    static final int DELETE = 2;

    /** One write: the whole new document (set), the fields to change (update) or null (delete). */
    static final class Write {
        final String path;
        final int kind;
        final Map<String, Object> fields;

        Write(String path, int kind, Map<String, Object> fields) {
            this.path = path;
            this.kind = kind;
            this.fields = fields;
        }
    }

    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** Replaces the whole document with the fields of a Map. */
    @SuppressWarnings("unchecked")
    public WriteBatch set(DocumentReference documentRef, Object data) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Only Map documents are stored: " + data);
        }
        writes.add(new Write(documentRef.path, SET, FirebaseFirestore.copy((Map<String, ?>) data)));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        writes.add(new Write(documentRef.path, UPDATE, FirebaseFirestore.copy(data)));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(documentRef, fields);
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(new Write(documentRef.path, DELETE, null));
        return this;
    }

    public Task<Void> commit() {
        return firestore.apply(writes);
    }
}
