package app.locality.metro;

import androidx.fragment.app.N0_2;

import gms.auth.HashCombiner;

// The search bar is always enabled, so that state is a constant true.
public final class MetroSearchBarUiState {
    public final boolean isCancelIconVisible;
    public final String localityText;

    public MetroSearchBarUiState(String str, boolean z, int i) {
        // Bit 2 defaults the text to an empty string and bit 4 hides the cancel icon.
        str = (i & 2) != 0 ? "" : str;
        z = (i & 4) != 0 ? false : z;
        this.localityText = str;
        this.isCancelIconVisible = z;
    }

    /** The text of the locality field, as the search bar is rendered from it. */
    public final String getText() {
        return this.localityText;
    }

    /** Whether the clear (cancel) icon is shown. */
    public final boolean isClearVisible() {
        return this.isCancelIconVisible;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MetroSearchBarUiState) {
                MetroSearchBarUiState metroSearchBarUiState = (MetroSearchBarUiState) obj;
                if (this.localityText.equals(metroSearchBarUiState.localityText) && this.isCancelIconVisible == metroSearchBarUiState.isCancelIconVisible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Constant true stands in for the enabled flag, so the hash keeps that field position.
        return Boolean.hashCode(this.isCancelIconVisible) + HashCombiner.combine(Boolean.hashCode(true) * 31, 31, this.localityText);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MetroSearchBarUiState(isEnabled=true, localityText=");
        sb.append(this.localityText);
        sb.append(", isCancelIconVisible=");
        return N0_2.m(sb, this.isCancelIconVisible, ")");
    }
}
