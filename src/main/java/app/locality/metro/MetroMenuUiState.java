/*
 * Menu state holding a title string resource and whether the list/map toggle is shown, with value
 * equality and hashing.
 */
package app.locality.metro;

public final class MetroMenuUiState {
    public final boolean isVisible;
    public final int text;

    /**
     * The first argument is the title resource and the second is the visibility flag.
     */
    public MetroMenuUiState(int i, boolean z) {
        this.text = i;
        this.isVisible = z;
    }

    /** Whether the list/map toggle menu is shown. */
    public final boolean isToggleVisible() {
        return this.isVisible;
    }

    /** The string resource of the menu button's title. */
    public final int getTitleRes() {
        return this.text;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetroMenuUiState)) {
            return false;
        }
        MetroMenuUiState metroMenuUiState = (MetroMenuUiState) obj;
        return this.text == metroMenuUiState.text && this.isVisible == metroMenuUiState.isVisible;
    }

    public final int hashCode() {
        // Example: text 5 and visible true give 5 * 31 + 1231 = 1386.
        return Boolean.hashCode(this.isVisible) + (Integer.hashCode(this.text) * 31);
    }

    public final String toString() {
        return "MetroMenuUiState(text=" + this.text + ", isVisible=" + this.isVisible + ")";
    }
}
