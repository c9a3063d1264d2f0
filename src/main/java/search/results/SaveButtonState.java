/*
 * Button state for saving a search, with the fixed save_search label and ic_manage_alerts icon.
 * The visible flag alone decides isVisible and, through ButtonState, isExtended.
 */
package search.results;

import androidx.fragment.app.N0_2;

import it.mivenia.android.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveButtonState extends ButtonState {

    public final boolean visible;

    public SaveButtonState(boolean visible) {
        super(R.string.save_search, R.drawable.ic_manage_alerts);
        this.visible = visible;
    }

    @Override // search.results.ButtonState
    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The label and icon are fixed for this class, so equality and the hash rest on visible
        // alone.
        if (this != obj) {
            return (obj instanceof SaveButtonState) && this.visible == ((SaveButtonState) obj).visible;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.visible);
    }

    @NotNull
    @Override
    public final String toString() {
        return N0_2.m(new StringBuilder("Save(isVisible="), this.visible, ")");
    }
}
