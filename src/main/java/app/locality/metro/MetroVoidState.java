/*
 * Data-free metro state with a shared instance; any two instances are equal and hash alike, and it
 * prints as Void.
 */
package app.locality.metro;

public final class MetroVoidState implements MetroState {
    public static final MetroVoidState INSTANCE = new MetroVoidState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetroVoidState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1579285458;
    }

    public final String toString() {
        return "Void";
    }
}
