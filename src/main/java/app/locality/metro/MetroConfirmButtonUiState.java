package app.locality.metro;

import androidx.fragment.app.N0_2;

/**
 * UI state with one visibility flag; equality follows that flag and the label, hash follows that flag.
 */
public final class MetroConfirmButtonUiState {
    public final boolean isVisible;

    /** The string resource of the button's label; 0 when the state names none. */
    public final int textRes;

    public MetroConfirmButtonUiState(boolean z) {
        this.isVisible = z;
        this.textRes = 0;
    }

    /** A state with the button's label; the button is shown and clickable when enabled. */
    public MetroConfirmButtonUiState(int textRes, boolean isEnabled) {
        this.isVisible = isEnabled;
        this.textRes = textRes;
    }

    /** The button is enabled exactly when it is shown. */
    public final boolean isEnabled() {
        return this.isVisible;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetroConfirmButtonUiState)) {
            return false;
        }
        // Two states are equal exactly when visibility and label match.
        MetroConfirmButtonUiState other = (MetroConfirmButtonUiState) obj;
        return this.isVisible == other.isVisible && this.textRes == other.textRes;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    public final String toString() {
        return N0_2.m(new StringBuilder("MetroConfirmButtonUiState(isVisible="), this.isVisible, ")");
    }
}
