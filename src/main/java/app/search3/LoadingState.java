/*
 * Singleton state value meaning loading. Equality holds for any LoadingState instance and the hash
 * is a constant, so equal values always hash alike.
 */
package app.search3;

public final class LoadingState implements Group2 {
    public static final LoadingState instance = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof LoadingState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1451552808;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
