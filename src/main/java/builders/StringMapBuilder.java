package builders;

import java.util.HashMap;
import java.util.Map;

/** A mutable string map started with one entry. */
public final class StringMapBuilder {

    public static Map<String, String> of(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
