/*
 * Describes the menu entry with the manage-alerts title and icon, labelled with its count when the
 * count is positive. The count alone drives equality, hashing and the text form.
 */
package app.menu.items;

import it.mivenia.android.R;
import text.StringFormatter;

public final class SavedSearchesItem extends MenuItem2 {

    public final int count;

    public SavedSearchesItem(int count) {
        // For example, count -1 gives a null label and count 12 gives the label "12"; mask 40
        // always drops the description.
        super(
                count > 0 ? String.valueOf(count) : null,
                R.string.manage_alerts,
                R.drawable.ic_manage_alerts,
                40
        );
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedSearchesItem)) {
            return false;
        }
        SavedSearchesItem other = (SavedSearchesItem) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SavedSearches(count=");
        return StringFormatter.formatCount(this.count, ")", sb);
    }
}
