/*
 * Gathers entries by chained put calls, a repeated key keeping its first position, then build
 * returns a read-only copy.
 */
package sinks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects string-keyed entries in insertion order and builds an unmodifiable map of them.
 */
public final class ResultSink {
    private final LinkedHashMap<String, Object> entries;

    public ResultSink(int expectedSize) {
        // Room for expectedSize entries at load factor 0.75: 6 gives 6 * 4 / 3 + 1 = 9; negatives
        // count as 0.
        this.entries = new LinkedHashMap<>(Math.max(expectedSize, 0) * 4 / 3 + 1);
    }

    public ResultSink put(String key, Object value) {
        entries.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V> Map<String, V> build() {
        if (entries.isEmpty()) {
            return Collections.emptyMap();
        }
        // The copy keeps later puts out of the returned map.
        return Collections.unmodifiableMap((Map<String, V>) new LinkedHashMap<>(entries));
    }
}
