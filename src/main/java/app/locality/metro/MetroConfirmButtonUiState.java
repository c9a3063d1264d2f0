package app.locality.metro;

import androidx.fragment.app.N0_2;

/**
 * UI state with one visibility flag; equality and hash follow that flag.
 */
public final class MetroConfirmButtonUiState {
    public final boolean isVisible;

    public MetroConfirmButtonUiState(boolean z) {
        this.isVisible = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetroConfirmButtonUiState)) {
            return false;
        }
        // Two states are equal exactly when visibility matches.
        return this.isVisible == ((MetroConfirmButtonUiState) obj).isVisible;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    public final String toString() {
        return N0_2.m(new StringBuilder("MetroConfirmButtonUiState(isVisible="), this.isVisible, ")");
    }
}
