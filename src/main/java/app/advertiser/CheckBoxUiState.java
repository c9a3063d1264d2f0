/*
 * Immutable UI state of a checkbox, with checked, error and visible flags, and equality, hashing
 * and text built from all three flags.
 */
package app.advertiser;

import androidx.fragment.app.N0_2;

import util.HashUtils;

public final class CheckBoxUiState {
    public final boolean isChecked;
    public final boolean isError;
    public final boolean isVisible;

    public CheckBoxUiState(boolean isChecked, boolean isError, boolean isVisible) {
        this.isChecked = isChecked;
        this.isError = isError;
        this.isVisible = isVisible;
    }

    public CheckBoxUiState(int defaults, boolean isChecked, boolean isVisible) {
        // Bits in defaults override arguments: bit 1 forces isChecked to false, bit 4 forces
        // isVisible to false, and isError is true only when bit 2 is clear. Example: defaults 0
        // gives isError true with both arguments kept, and defaults 6 gives isError false and
        // isVisible false.
        this((defaults & 1) != 0 ? false : isChecked, (defaults & 2) == 0, (defaults & 4) != 0 ? false : isVisible);
    }

    /** A hidden box cannot be used, so only a visible one is enabled. */
    public boolean isEnabled() { return this.isVisible; }

    /**
     * Two states are equal only when all three flags match, field by field.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckBoxUiState)) {
            return false;
        }
        if (this.isChecked != ((CheckBoxUiState)other).isChecked) {
            return false;
        }
        if (this.isError != ((CheckBoxUiState)other).isError) {
            return false;
        }
        return this.isVisible == ((CheckBoxUiState)other).isVisible;
    }

    @Override
    public int hashCode() {
        // The hash is built from isChecked, folded with isError through HashUtils.combine, then
        // isVisible is added, so it covers the same fields equals compares.
        int hash = Boolean.hashCode(this.isChecked);
        hash = HashUtils.combine(hash * 31, 31, this.isError);
        return hash + Boolean.hashCode(this.isVisible);
    }

    @Override
    public String toString() {
        return N0_2.m(new StringBuilder("CheckBoxUiState(isChecked=").append(this.isChecked).append(", isError=").append(this.isError).append(", isVisible="), this.isVisible, ")");
    }
}
