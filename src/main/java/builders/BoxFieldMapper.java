package builders;

import java.util.Map;

/** Puts two sides of a text box into a Firestore field map. */
public final class BoxFieldMapper {

    public static void putBox(int first, Map<String, Object> data, String firstKey, int second, String secondKey) {
        data.put(firstKey, first);
        data.put(secondKey, second);
    }
}
