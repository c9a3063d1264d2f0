/*
 * Listener that passes each checked-state change, with its item, to the adapter's onCheckAction.
 * The kind picks the item's cast: 0 treats it as a GroupedCheckbox, any other value as a Checkbox.
 * The presenter must be a FiltersAdapter, or the cast throws ClassCastException on the first
 * change.
 */
package app.callbacks;

import android.widget.CompoundButton;

import app.rows.Checkbox;
import app.rows.FilterItemState;
import app.rows.GroupedCheckbox;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public final FilterAdapter presenter;
    public final FilterItemState item;

    public CheckedChangeListener(FilterAdapter presenter, FilterItemState item, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            // A mismatched kind and item type throws ClassCastException here.
            case 0:
                ((FiltersAdapter) this.presenter).getOnCheckAction().invoke(
                    (GroupedCheckbox) this.item, Boolean.valueOf(isChecked));
                return;
            default:
                ((FiltersAdapter) this.presenter).getOnCheckAction().invoke(
                    (Checkbox) this.item, Boolean.valueOf(isChecked));
                return;
        }
    }
}
