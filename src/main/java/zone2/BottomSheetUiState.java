/*
 * Immutable state for a bottom sheet, carrying a single collapse flag. Two instances are equal
 * exactly when their flags match, and hashCode follows Boolean.hashCode, so equal states hash
 * alike. toString hands the label prefix, the flag and a closing parenthesis to N0_2.m.
 */
package zone2;

import androidx.fragment.app.N0_2;

public final class BottomSheetUiState {
    public final boolean isToCollapse;

    public BottomSheetUiState(boolean z) {
        this.isToCollapse = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomSheetUiState)) {
            return false;
        }
        return this.isToCollapse == ((BottomSheetUiState) obj).isToCollapse;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isToCollapse);
    }

    public final String toString() {
        return N0_2.m(new StringBuilder("BottomSheetUiState(isToCollapse="), this.isToCollapse, ")");
    }
}
