/*
 * Describes the published-ads menu entry, whose count always becomes its label, zero and negative
 * values included; mask 40 keeps that label and drops the description.
 */
package app.menu.items;

import it.mivenia.android.R;
import text.StringFormatter;

public final class PublishedAdsItem extends MenuItem2 {
    public final int count;

    public PublishedAdsItem(int count) {
        // For example, count 7 gives the label "7", and count 0 gives "0" rather than null.
        super(
                String.valueOf(count),
                R.string.published_ads,
                R.drawable.ic_published_ads,
                40
        );
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishedAdsItem)) {
            return false;
        }
        // Only the count takes part in equality; the label is derived from it, so comparing the
        // count covers it too.
        PublishedAdsItem other = (PublishedAdsItem) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PublishedAds(count=");
        return StringFormatter.formatCount(this.count, ")", sb);
    }
}
