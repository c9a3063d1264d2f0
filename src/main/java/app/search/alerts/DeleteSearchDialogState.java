/*
 * Immutable value holding one visibility flag, with value-based equality so two states with the
 * same flag compare equal.
 */
package app.search.alerts;

import androidx.fragment.app.N0_2;

public final class DeleteSearchDialogState {
    public final boolean isVisible;

    public DeleteSearchDialogState(boolean z) {
        this.isVisible = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DeleteSearchDialogState) {
            if (this.isVisible == ((DeleteSearchDialogState) obj).isVisible) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals, so instances that compare equal also hash alike, as hashed collections
        // require.
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return N0_2.m(new StringBuilder("ShowDeleteSearchDialogUiState(isVisible="), this.isVisible, ")");
    }
}
