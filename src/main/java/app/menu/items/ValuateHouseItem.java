/*
 * Describes the valuate-house menu entry as one shared instance built with mask 42, which leaves
 * it with no label and no description.
 */
package app.menu.items;

import it.mivenia.android.R;

public final class ValuateHouseItem extends MenuItem2 {

    public static final ValuateHouseItem instance = new ValuateHouseItem(
            null,
            R.string.valuate_house,
            R.drawable.ic_valuate_house,
            42
    );

    public ValuateHouseItem(String label, int titleResId, int iconResId, int defaultsMask) {
        super(label, titleResId, iconResId, defaultsMask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every ValuateHouseItem equals every other one, so hashCode is a constant and toString
        // returns fixed text.
        if (!(obj instanceof ValuateHouseItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 636143896;
    }

    @Override
    public final String toString() {
        return "ValuateHouse";
    }
}
