package composer;

/**
 * The constants of the Compose runtime's {@link androidx.compose.runtime.Composer}, as the
 * composer-level code reads them.
 */
public final class ComposerCompanion {
    /** The runtime's marker of a slot with nothing remembered in it yet. */
    public static final Object Empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerCompanion() {
    }
}
