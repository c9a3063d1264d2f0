/*
 * Describes the my-home menu entry, built with mask 42, so MenuItem2 keeps neither a label nor a
 * description for it.
 */
package app.menu.items;

import it.mivenia.android.R;

public final class MyHomeItem extends MenuItem2 {

    /**
     * The my-home item, with no label or description; [enabled] is not shown (any two instances are
     * equal).
     */
    public MyHomeItem(boolean enabled) {
        this(null, it.mivenia.android.R.string.property_valutatlon_detail_title_mod_myhome, R.drawable.ic_valuate_house, 42);
    }

    public MyHomeItem(String label, int titleResId, int iconResId, int defaultsMask) {
        super(label, titleResId, iconResId, defaultsMask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks at no field, so all instances match, in line with the constant
        // Boolean.hashCode(true) and the fixed text.
        if (!(obj instanceof MyHomeItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "MyHome(enabled=true)";
    }
}
