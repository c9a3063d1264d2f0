package gms.auth;

/**
 * Argument checks and null-safe equality.
 */
public final class Objects2 {
    private Objects2() {
    }

    /**
     * True when both are null or a equals b.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The value; a null value fails with a NullPointerException.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /**
     * Same as checkNotNull.
     */
    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    /**
     * The text; null or empty text fails with an IllegalArgumentException.
     */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
