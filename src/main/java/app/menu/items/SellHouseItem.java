/*
 * Describes the sell-house menu entry. Mask 42 removes both label and description, so the only
 * state that differs between instances is the enabled flag, which alone decides equality, hashing
 * and text.
 */
package app.menu.items;

import androidx.fragment.app.N0_2;
import it.mivenia.android.R;

public final class SellHouseItem extends MenuItem2 {

    public final boolean enabled;

    /** The single item of the menu. */
    public static final SellHouseItem instance = new SellHouseItem(true);

    public SellHouseItem(boolean enabled) {
        super(
                null,
                R.string.sell_house,
                R.drawable.ic_sell_house,
                42
        );
        // The enabled flag is stored here and not in MenuItem2, so it affects only this class's
        // equality, hash and text, not the inherited fields.
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SellHouseItem)) {
            return false;
        }
        SellHouseItem other = (SellHouseItem) obj;
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SellHouse(enabled=");
        return N0_2.m(stringBuilder, this.enabled, ")");
    }
}
