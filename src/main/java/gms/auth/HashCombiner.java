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
}
