/*
 * Describes the property-valuations menu entry, whose count always becomes the label, zero and
 * negative values included, because no positive check is made. The count alone drives equality,
 * hashing and the text form.
 */
package app.menu.items;

import it.mivenia.android.R;
import text.StringFormatter;

public final class PropertyValuationsItem extends MenuItem2 {

    public final int count;

    /** The single item of the menu, counting no valuations. */
    public static final PropertyValuationsItem instance = new PropertyValuationsItem(0);

    public PropertyValuationsItem(int count) {
        // For example, count 0 gives the label "0", which is kept because mask 40 leaves bit 2
        // clear; bit 8 drops the description.
        super(
                String.valueOf(count),
                R.string.property_valuations,
                R.drawable.ic_property_valuations,
                40
        );
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertyValuationsItem)) {
            return false;
        }
        PropertyValuationsItem other = (PropertyValuationsItem) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PropertyValuations(count=");
        // The text comes from StringFormatter.formatCount, given the prefix builder, the count and
        // the closing ")".
        return StringFormatter.formatCount(this.count, ")", sb);
    }
}
