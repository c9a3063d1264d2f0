/*
 * Bundles an AdInfo, a list of items and the selected CredentialType tab into a value object.
 * Equality, hashing and toString cover all three fields.
 */
package ad.media;

import ad.detail2.AdInfo;

import app.ui.icons.CredentialType;

import java.util.ArrayList;

import util.HashUtils;

public final class MediaResultInput {
    public final AdInfo adInfo;
    public final ArrayList items;
    public final CredentialType selectedTab;

    /**
     * The given list reference itself is stored.
     */
    public MediaResultInput(CredentialType selectedTab, AdInfo adInfo, ArrayList items) {
        this.adInfo = adInfo;
        this.items = items;
        this.selectedTab = selectedTab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaResultInput)) {
            return false;
        }
        MediaResultInput mediaResultInput = (MediaResultInput) obj;
        // selectedTab is compared with ==, while adInfo and items use equals. A null adInfo or
        // items on this side throws here.
        return this.adInfo.equals(mediaResultInput.adInfo) && this.items.equals(mediaResultInput.items) && this.selectedTab == mediaResultInput.selectedTab;
    }

    @Override
    public final int hashCode() {
        // Starts from adInfo's hash times 31, folds in items through HashUtils.combine, then adds
        // the tab's hash. A null field throws.
        return this.selectedTab.hashCode() + HashUtils.combine(this.items, this.adInfo.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "MediaResultInput(adInfo=" + this.adInfo + ", items=" + this.items + ", selectedTab=" + this.selectedTab + ")";
    }
}
