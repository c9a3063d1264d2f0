/*
 * Tells the searches list which rows are the same search and which changed. Only pairs of
 * `SearchItem` are compared. Any other pairing, including two warnings, counts as different, so
 * such rows are replaced rather than updated.
 */
package app.filter

import androidx.recyclerview.widget.DiffUtil

object SearchDiffCallback : DiffUtil.ItemCallback<SearchState>() {
    override fun areItemsTheSame(oldItem: SearchState, newItem: SearchState): Boolean {
        return if (oldItem is SearchItem && newItem is SearchItem) {
            // Identity is the model id, so an edited search keeps its row.
            oldItem.model.id == newItem.model.id
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: SearchState, newItem: SearchState): Boolean {
        return if (oldItem is SearchItem && newItem is SearchItem) {
            oldItem.model == newItem.model
        } else {
            false
        }
    }

    override fun getChangePayload(oldItem: SearchState, newItem: SearchState): Any? {
        return if (oldItem is SearchItem && newItem is SearchItem) {
            // The title-only payload is used only when the models differ in nothing but the title.
            // For example, a search renamed from "A" to "B" with all other fields equal yields
            // `TitleItem("B")`. Any other change gives null and a full rebind.
            if (oldItem.model.title != newItem.model.title &&
                oldItem.model.copy(title = newItem.model.title) == newItem.model
            ) {
                TitleItem(newItem.model.title)
            } else {
                null
            }
        } else {
            null
        }
    }
}
