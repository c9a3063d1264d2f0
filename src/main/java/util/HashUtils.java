package util;

/**
 * Steps of the hashCode methods written by hand: each adds a field's hash to the running result
 * and multiplies by the factor.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Adds the hash of {@code value} to {@code result} and multiplies by {@code factor}.
     */
    public static int combine(Object value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    /**
     * Adds the hash of the flag {@code value} to {@code result} and multiplies by {@code factor}.
     */
    public static int combine(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }
}
