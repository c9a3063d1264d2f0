/*
 * Describes a menu entry that uses the saved-ads title and icon and shows its count as the label
 * only when positive. The count alone decides equality, hashing and the text form.
 */
package app.menu.items;

import it.mivenia.android.R;
import text.StringFormatter;

public final class RenveLioItem extends MenuItem2 {
    public final int count;

    public RenveLioItem(int count) {
        // For example, count 5 gives the label "5" and count 0 gives null; mask 40 then drops only
        // the description.
        super(
                count > 0 ? String.valueOf(count) : null,
                R.string.saved_ads,
                R.drawable.ic_saved_ads,
                40
        );
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenveLioItem)) {
            return false;
        }
        RenveLioItem other = (RenveLioItem) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RenveLio(count=");
        return StringFormatter.formatCount(this.count, ")", sb);
    }
}
