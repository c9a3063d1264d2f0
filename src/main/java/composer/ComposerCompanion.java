package composer;

/**
 * The constants of {@link Composer}, as the composer-level code reads them.
 */
public final class ComposerCompanion {
    /** The marker of a slot with nothing remembered in it yet. */
    public static final EmptyMarker Empty = EmptyMarker.INSTANCE;

    private ComposerCompanion() {
    }
}
