package gms.auth;

/**
 * One step of a hand-written hash code: adds the value's hash to the running result and
 * multiplies by the factor.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int result, int factor, Object value) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int combine(int result, int factor, int value) {
        return (result + value) * factor;
    }

    public static int combine(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    /**
     * The error for a registry that still holds an entry when it is disposed: names the first
     * entry left in [remaining].
     */
    public static IllegalStateException failureFor(java.util.Iterator<?> remaining) {
        return new IllegalStateException("Entry still registered at disposal: " + remaining.next());
    }
}
