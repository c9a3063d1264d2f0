/*
 * BubbleState holding one flag, renlefenButtonVisible, with equality, hash and string all based on
 * that flag's value.
 */
package search.results;

import androidx.fragment.app.N0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RenlefenVisibleState implements BubbleState {

    public final boolean renlefenButtonVisible;

    public RenlefenVisibleState(boolean renlefenButtonVisible) {
        this.renlefenButtonVisible = renlefenButtonVisible;
    }

    /**
     * Two instances are equal exactly when renlefenButtonVisible matches; the hash uses the same
     * flag.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof RenlefenVisibleState) && this.renlefenButtonVisible == ((RenlefenVisibleState) obj).renlefenButtonVisible;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so there are only two possible
        // hashes.
        return Boolean.hashCode(this.renlefenButtonVisible);
    }

    @NotNull
    @Override
    public final String toString() {
        // The string shows only the flag, for example Visible(isRenlefenButtonVisible=true) for a
        // visible button.
        return N0_2.m(new StringBuilder("Visible(isRenlefenButtonVisible="), this.renlefenButtonVisible, ")");
    }
}
