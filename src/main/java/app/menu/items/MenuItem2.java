/*
 * Base class for every menu entry, holding a title resource, an icon resource, an optional text
 * label and an optional description resource; defaultsMask decides which of the optional parts are
 * kept.
 */
package app.menu.items;

import it.mivenia.android.R;

public abstract class MenuItem2 {

    public final int titleResId;
    public final String label;
    public final int iconResId;
    public final Integer descriptionResId;

    public MenuItem2(String label, int titleResId, int iconResId, int defaultsMask) {
        // bit 2 drops the label, bit 8 drops the description
        label = (defaultsMask & 2) != 0 ? null : label;
        // With mask 40, bit 8 is set and bit 2 is clear, so the label is kept and the description
        // is null. With mask 42 both bits are set, so both are null. No other bits are read.
        Integer description = (defaultsMask & 8) != 0 ? null : R.string.menu_item_description;
        this.titleResId = titleResId;
        this.label = label;
        this.iconResId = iconResId;
        this.descriptionResId = description;
    }
}
