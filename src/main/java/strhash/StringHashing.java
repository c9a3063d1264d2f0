package strhash;

import java.util.Objects;

/**
 * Steps of the hashCode methods written by hand.
 */
public final class StringHashing {

    private StringHashing() {
    }

    /** Adds the hash of {@code value} (0 for null) to {@code result} and multiplies by {@code factor}. */
    public static int mix(int result, int factor, Object value) {
        return (result + Objects.hashCode(value)) * factor;
    }
}
