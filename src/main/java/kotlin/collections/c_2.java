package kotlin.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Collection helpers of the Kotlin standard library under the short names the Java sources and
 * the result mapper call them by.
 */
public final class c_2 {

    private c_2() {
    }

    /** The [elements] as a read-only list, in order. */
    @SafeVarargs
    public static <T> List<T> X0(T... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** The [elements] as a new mutable list, in order. */
    @SafeVarargs
    public static <T> ArrayList<T> B0(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /**
     * The first element of [value] when it is a non-empty collection or array; [fallback] when it
     * is empty, null or not a collection.
     */
    public static Object w0(Object value, Object fallback) {
        if (value instanceof Collection) {
            Iterator<?> iterator = ((Collection<?>) value).iterator();
            return iterator.hasNext() ? iterator.next() : fallback;
        }
        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            return array.length > 0 ? array[0] : fallback;
        }
        return fallback;
    }
}
