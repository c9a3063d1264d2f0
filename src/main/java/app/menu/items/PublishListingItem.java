/*
 * Describes the publish-listing menu entry as one shared instance, built with mask 42, which
 * leaves it with no label and no description.
 */
package app.menu.items;

import it.mivenia.android.R;

public final class PublishListingItem extends MenuItem2 {

    public static final PublishListingItem instance = new PublishListingItem(
            null,
            R.string.publish_listing,
            R.drawable.ic_account_settings,
            42
    );

    public PublishListingItem(String label, int titleResId, int iconResId, int defaultsMask) {
        super(label, titleResId, iconResId, defaultsMask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every PublishListingItem equals every other one, so hashCode returns a single constant
        // and toString returns fixed text.
        if (!(obj instanceof PublishListingItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 861325547;
    }

    @Override
    public final String toString() {
        return "PublishListing";
    }
}
