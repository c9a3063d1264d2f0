package app.search3;

/**
 * Stateless singleton for the idle state the recovery screen starts in, before any request; every
 * instance compares equal, so a constant hash code keeps equals and hashCode consistent.
 */
public final class FiltersListState implements Group2 {
    public static final FiltersListState instance = new FiltersListState();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof FiltersListState;
    }

    @Override
    public final int hashCode() {
        return 2274292;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
