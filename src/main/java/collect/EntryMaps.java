package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Read-only maps built from an array of alternating keys and values, in the order given.
 */
public final class EntryMaps {
    private EntryMaps() {
    }

    /**
     * The map of the first size pairs of alternatingKeysAndValues (key at 2i, value at 2i+1). No key
     * or value may be null. A key given twice fails with IllegalArgumentException, unless a
     * duplicates holder is given (non-null): then the later value wins.
     */
    public static Map<Object, Object> fromArray(int size, Object[] alternatingKeysAndValues, Object duplicates) {
        Checks.requireNonNegative(size, "size");
        Map<Object, Object> map = new LinkedHashMap<>(Math.max(2 * size, 16));
        for (int index = 0; index < size; index++) {
            Object key = alternatingKeysAndValues[2 * index];
            Object value = alternatingKeysAndValues[2 * index + 1];
            Checks.requireEntry(key, value);
            Object previous = map.put(key, value);
            if (previous != null && duplicates == null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value + " and " + key + "=" + previous);
            }
        }
        return Collections.unmodifiableMap(map);
    }
}
