package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers for listener sets that may change while they are notified.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /** A copy of the collection to iterate over; null elements, such as cleared weak entries, are left out. */
    public static <T> List<T> snapshot(Collection<T> collection) {
        List<T> result = new ArrayList<>(collection.size());
        for (T item : collection) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
