/*
 * Immutable visibility state for a sync placeholder, compared by value: two states are equal
 * exactly when isVisible matches.
 */
package app.main;

public final class SyncPlaceholderState {
    public final boolean isVisible;

    public SyncPlaceholderState(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public final String toString() {
        return "SyncPlaceHolderUiState(isVisible=" + this.isVisible + ")";
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, matching equals.
        return Boolean.hashCode(this.isVisible);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SyncPlaceholderState) {
            SyncPlaceholderState syncPlaceHolderUiState = (SyncPlaceholderState) other;
            return this.isVisible == syncPlaceHolderUiState.isVisible;
        } else {
            return false;
        }
    }
}
