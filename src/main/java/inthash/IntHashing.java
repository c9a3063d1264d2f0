package inthash;

/**
 * One step of a hand-written hash code, for an int: adds it to the running result and multiplies
 * by the factor.
 */
public final class IntHashing {
    private IntHashing() {
    }

    public static int mix(int value, int result, int factor) {
        return (result + value) * factor;
    }
}
