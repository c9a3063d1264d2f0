/*
 * Immutable value recording whether a header is selected. Two instances are equal exactly when
 * their isSelected flags match, and hashCode uses only that flag, so equality and hashing agree.
 */
package app.galroren.ui;

import androidx.fragment.app.N0_2;

public final class GalroRenHeaderSelectionChanged {
    public final boolean isSelected;

    public GalroRenHeaderSelectionChanged(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalroRenHeaderSelectionChanged)) {
            return false;
        }
        return this.isSelected == ((GalroRenHeaderSelectionChanged) obj).isSelected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSelected);
    }

    @Override
    public final String toString() {
        // The text is assembled by a helper that receives the builder, the flag and the closing
        // parenthesis.
        return N0_2.m(new StringBuilder("GalroRenHeaderSelectionChanged(isSelected="), this.isSelected, ")");
    }
}
