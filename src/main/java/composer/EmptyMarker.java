package composer;

/**
 * A marker type of this package. The marker a composer slot holds before anything was remembered
 * in it is the runtime's own, a different object, which {@link ComposerCompanion#Empty} holds.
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
