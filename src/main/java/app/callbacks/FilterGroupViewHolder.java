/*
 * Holder for a filter group row, keeping the presenter and the item view. Its static
 * bindVisibility shows or hides any view from a row's hidden flag.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.rows.FilterItemState;

public final class FilterGroupViewHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter presenter;
    public final View itemView;

    public FilterGroupViewHolder(FilterAdapter presenter, View itemView) {
        super(itemView);
        this.presenter = presenter;
        this.itemView = itemView;
    }

    public static void bindVisibility(View view, FilterItemState model) {
        // A null hidden flag counts as false, so the view stays visible.
        Boolean hidden = model.hidden;
        // 8 = GONE, 0 = VISIBLE
        view.setVisibility((hidden != null ? hidden.booleanValue() : false) ? 8 : 0);
    }
}
