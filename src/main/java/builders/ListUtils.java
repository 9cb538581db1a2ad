package builders;

import java.util.List;

/** Reads a list from its end: position 1 is the last item. */
public final class ListUtils {

    public static Object getItem(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
