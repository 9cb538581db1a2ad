package helpers;

import java.util.List;

/**
 * Reads a list from its end: position 1 is the last item, so on a list ordered by update date it
 * gives the latest change.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static Object getElement(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
