package mixhash;

/**
 * Steps of a hand-written hash code: each adds the value's hash to the running result and
 * multiplies by the factor.
 */
public final class MixedHashing {
    private MixedHashing() {
    }

    public static int mixObject(Object value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int mixBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }
}
