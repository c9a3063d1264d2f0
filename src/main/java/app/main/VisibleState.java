/*
 * Error-message state meaning visible. Every instance equals every other, with a fixed hash and
 * the label Visible.
 */
package app.main;

public final class VisibleState implements ErrorMessage {
    public static final VisibleState instance = new VisibleState();

    public VisibleState() {
    }

    public final String toString() {
        return "Visible";
    }

    public final int hashCode() {
        return -997079038;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof VisibleState;
        }
    }
}
