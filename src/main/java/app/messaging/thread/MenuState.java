/*
 * An immutable value that holds three menu visibility flags, with equality, hashing and text all
 * built from those three fields.
 */
package app.messaging.thread;

import androidx.fragment.app.N0_2;

public final class MenuState {
    public final boolean unblockUserVisible;
    public final boolean blockUserVisible;
    public final boolean callUserVisible;

    // Bit 4 of the mask selects the default (false) for callUserVisible.
    public MenuState(int mask, boolean callUserVisible) {
        this(false, false, (mask & 4) != 0 ? false : callUserVisible);
    }

    @Override
    public final boolean equals(Object object) {
        // Fields are compared in declaration order, and the first mismatch returns false, so
        // another MenuState with the same three flags is equal.
        if (this == object) {
            return true;
        }
        if (!(object instanceof MenuState)) {
            return false;
        }
        MenuState other = (MenuState) object;
        boolean otherUnblock = other.unblockUserVisible;
        if (this.unblockUserVisible != otherUnblock) {
            return false;
        }
        if (this.blockUserVisible != other.blockUserVisible) {
            return false;
        }
        return this.callUserVisible == other.callUserVisible;
    }

    @Override
    public final int hashCode() {
        int hash = hashing.HashUtils.combine(Boolean.hashCode(this.unblockUserVisible) * 31, 31, this.blockUserVisible);
        return Boolean.hashCode(this.callUserVisible) + hash;
    }

    @Override
    public final String toString() {
        // The text is labelled MenuUiState rather than with the class name, so logs show that
        // label.
        return N0_2.m(new StringBuilder("MenuUiState(unblockUserVisible=").append(this.unblockUserVisible).append(", blockUserVisible=")
                .append(this.blockUserVisible).append(", callUserVisible="), this.callUserVisible, ")");
    }

    public MenuState(boolean bl, boolean bl2, boolean bl3) {
        this.unblockUserVisible = bl;
        this.blockUserVisible = bl2;
        this.callUserVisible = bl3;
    }
}
