/*
 * RecyclerView holder whose item view is a CheckableRowView, kept typed in checkableRow for
 * binding without a cast.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import it.mivenia.android.filters.presentation.widget.CheckableRowView;

public final class CheckableRowViewHolder extends RecyclerView.ViewHolder {
    public final CheckableRowView checkableRow;

    public CheckableRowViewHolder(CheckableRowView checkableRow) {
        super(checkableRow);
        this.checkableRow = checkableRow;
    }
}
