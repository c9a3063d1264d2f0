/*
 * DiffUtil item callback for FilterItemState rows, shared through the single INSTANCE. Two rows
 * are the same item when type and position match, and have the same contents when equals holds.
 */
package app.callbacks;

import androidx.recyclerview.widget.DiffUtil;

import app.rows.FilterItemState;

public final class FilterDiffCallback extends DiffUtil.ItemCallback {
    public static final FilterDiffCallback INSTANCE;

    static {
        INSTANCE = new FilterDiffCallback();
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        FilterItemState oldState = (FilterItemState) oldItem;
        return oldState.equals((FilterItemState) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        FilterItemState oldState = (FilterItemState) oldItem;
        FilterItemState newState = (FilterItemState) newItem;
        // Identity ignores the other fields, so a row whose type and position stay but whose data
        // changes is updated in place rather than removed and inserted.
        return oldState.getType() == newState.getType() && oldState.getPosition() == newState.getPosition();
    }
}
