/*
 * Describes the blacklisted-ads menu entry, whose label shows the count only when it is positive.
 * The count alone decides equality, hashing and the text form.
 */
package app.menu.items;

import it.mivenia.android.R;
import text.StringFormatter;

public final class BlacklistedAdsItem extends MenuItem2 {

    public final int count;

    /** The single item of the menu, with no count shown. */
    public static final BlacklistedAdsItem instance = new BlacklistedAdsItem(0);

    public BlacklistedAdsItem(int count) {
        // Mask 40 keeps the label and drops the description in MenuItem2. For example, count 3
        // gives the label "3", while a count of 0 or below gives a null label.
        super(
                count > 0 ? String.valueOf(count) : null,
                R.string.blacklisted_ads,
                R.drawable.ic_blacklisted_ads,
                40
        );
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlacklistedAdsItem)) {
            return false;
        }
        BlacklistedAdsItem other = (BlacklistedAdsItem) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlacklistedAds(count=");
        // The text is built by passing the prefix builder, the count and the closing ")" to
        // StringFormatter.formatCount, and its result is returned.
        return StringFormatter.formatCount(this.count, ")", sb);
    }
}
