/*
 * Stateless VisibilityState: every instance equals every other, and all of them share one hash and
 * one string.
 */
package search.results;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExtendedVisibleState implements VisibilityState {

    public ExtendedVisibleState() {
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return obj instanceof ExtendedVisibleState;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so every instance has that hash.
        return Boolean.hashCode(true);
    }

    @NotNull
    @Override
    public final String toString() {
        return "Visible(isExtended=true)";
    }
}
