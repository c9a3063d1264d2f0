package runtime;

/**
 * The composer's marker for an empty slot, compared with remembered values.
 */
public final class ComposerConstants {

    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    public static final Object empty = EMPTY;

    private ComposerConstants() {
    }
}
