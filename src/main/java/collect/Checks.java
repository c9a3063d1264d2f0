package collect;

/**
 * Argument checks of the map builders: entries may hold no null key or value, and sizes may not
 * be negative.
 */
public final class Checks {
    private Checks() {
    }

    /** Fails with NullPointerException when the entry's key or value is null. */
    public static void requireEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** Returns value, failing with IllegalArgumentException when it is negative. */
    public static int requireNonNegative(int value, String name) {
        return collections.CollectionChecks.checkNonNegative(value, name);
    }
}
