package app.animation;

/**
 * Small helpers shared by the hand-written equals and hashCode methods, and by enums that are
 * stored as ints (ordinal + 1, with 0 for null).
 */
public final class HashCodeHelper {
    private HashCodeHelper() {
    }

    /**
     * One step of a hash: adds the value to the running result and multiplies by the factor.
     */
    public static int combine(int value, int result, int factor) {
        return (result + value) * factor;
    }

    /**
     * Ordinal of an enum stored as an int.
     */
    public static int ordinal(int value) {
        return value - 1;
    }

    /**
     * Equality of two non-null enums stored as ints.
     */
    public static boolean equalsInt(int first, int second) {
        return first == second;
    }

    /**
     * Hash of a non-null enum stored as an int.
     */
    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }
}
