/*
 * Describes the recent-ads menu entry; the count constructor keeps a positive count as the label,
 * and any two instances are equal.
 */
package app.menu.items;

import it.mivenia.android.R;

public final class RecentAdsItem extends MenuItem2 {

    /**
     * With mask 40 and a null label, the shared instance has no label and no description, the same
     * result as the count constructor given zero.
     */
    public static final RecentAdsItem instance = new RecentAdsItem(
            null,
            R.string.recents,
            R.drawable.ic_recent_ads_title,
            40
    );

    /** The recent ads item with [count] ads as its label; a count of zero or less shows no label. */
    public RecentAdsItem(int count) {
        this(count > 0 ? String.valueOf(count) : null, R.string.recents, R.drawable.ic_recent_ads_title, 40);
    }

    public RecentAdsItem(String label, int titleResId, int iconResId, int defaultsMask) {
        super(label, titleResId, iconResId, defaultsMask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the label, so instances with different counts still match, consistent
        // with the constant hash and the fixed text.
        if (!(obj instanceof RecentAdsItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -295758817;
    }

    @Override
    public final String toString() {
        return "RecentAds";
    }
}
