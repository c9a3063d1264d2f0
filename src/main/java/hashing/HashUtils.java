package hashing;

/**
 * One step of a hand-written hash code, for a flag: adds its hash to the running result and
 * multiplies by the factor.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }
}
