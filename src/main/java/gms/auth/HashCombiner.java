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

    /** The error for an element of a list that is meant to stay empty: names the first one in [remaining]. */
    public static IllegalStateException unsupportedElement(java.util.Iterator<?> remaining) {
        return new IllegalStateException("Unsupported element: " + remaining.next());
    }

    /**
     * The value remembered in the composer's current slot (the composer's empty marker when
     * nothing is), or the empty marker when {@code invalid} asks for a fresh value; {@code key} is
     * the source key of the remembered call, which the slot does not need.
     */
    public static Object remember(androidx.compose.runtime.Composer composer, boolean invalid, int key) {
        Object remembered = composer.rememberedValue();
        return invalid ? androidx.compose.runtime.Composer.Companion.getEmpty() : remembered;
    }
}
