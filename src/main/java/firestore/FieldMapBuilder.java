package firestore;

import java.util.HashMap;

/**
 * A mutable Firestore field map started with one or two fields.
 */
public final class FieldMapBuilder {

    private FieldMapBuilder() {
    }

    public static HashMap<String, Object> build(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, Object> build(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = build(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
