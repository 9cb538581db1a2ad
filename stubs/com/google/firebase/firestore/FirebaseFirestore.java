// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore, not served by the
// registries here): a small in-process document store. Documents are kept in memory under their
// full path ("usuarios/u1/movimientos/m1"); a sub-collection is a path below its document. Values
// are kept as the service returns them: whole numbers as Long, fractions as Double, dates as
// Timestamp. Every call answers with an already completed gms Task, whose listeners the Tasks
// library runs on the main thread.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseFirestore instance;

    private final Context app;
    /** Stored fields by document path, sorted so that the paths below a document follow it. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore(Context app) {
        this.app = app;
    }

    /**
     * One store per running application; a new application (each Robolectric test has one)
     * gets a new, empty one.
     */
    public static synchronized FirebaseFirestore getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseFirestore(app);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, child(null, collectionPath));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /**
     * Deletes a document and every document in its sub-collections, at any depth (the work of the
     * recursiveDelete callable function).
     */
    public synchronized void deleteRecursively(String documentPath) {
        documents.remove(documentPath);
        documents.subMap(documentPath + "/", documentPath + "/\uffff").clear();
    }

    static String child(String parent, String path) {
        if (path == null) {
            throw new NullPointerException("Provided path must not be null.");
        }
        if (path.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty.");
        }
        return parent == null ? path : parent + "/" + path;
    }

    /** A new document id: 20 random letters and digits, made on the client as the SDK does. */
    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> fields = documents.get(path);
        return fields == null ? null : copy(fields);
    }

    /** The documents directly inside a collection, by document id. */
    synchronized List<QueryDocumentSnapshot> list(String collectionPath) {
        String prefix = collectionPath + "/";
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(prefix, prefix + "\uffff").entrySet()) {
            String id = entry.getKey().substring(prefix.length());
            if (id.indexOf('/') < 0) {
                found.add(new QueryDocumentSnapshot(new DocumentReference(this, entry.getKey()), copy(entry.getValue())));
            }
        }
        return found;
    }

    /**
     * Applies a batch's writes all together. An update of a document that does not exist (nor is
     * set earlier in the batch) fails the whole batch, as on the service.
     */
    synchronized Task<Void> apply(List<WriteBatch.Write> writes) {
        Map<String, Map<String, Object>> changed = new HashMap<>();
        for (WriteBatch.Write write : writes) {
            Map<String, Object> current = changed.containsKey(write.path) ? changed.get(write.path) : documents.get(write.path);
            if (write.kind == WriteBatch.UPDATE) {
                if (current == null) {
                    return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + write.path));
                }
                Map<String, Object> merged = new HashMap<>(current);
                merged.putAll(write.fields);
                changed.put(write.path, merged);
            } else {
                changed.put(write.path, write.fields);
            }
        }
        for (Map.Entry<String, Map<String, Object>> entry : changed.entrySet()) {
            if (entry.getValue() == null) {
                documents.remove(entry.getKey());
            } else {
                documents.put(entry.getKey(), entry.getValue());
            }
        }
        return Tasks.forResult(null);
    }

    static Map<String, Object> copy(Map<String, ?> fields) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, ?> entry : fields.entrySet()) {
            copy.put(entry.getKey(), encode(entry.getValue()));
        }
        return copy;
    }

    /** A deep copy of a value in the form the service keeps it; the service refuses other types. */
    @SuppressWarnings("unchecked")
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            return copy((Map<String, ?>) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(encode(item));
            }
            return list;
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }
}
