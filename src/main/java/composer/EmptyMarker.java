package composer;

/**
 * The type of the marker a composer slot holds before anything was remembered in it, as the
 * composer-level code names it; {@link ComposerCompanion#Empty} is the one marker.
 */
public final class EmptyMarker {
    static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
