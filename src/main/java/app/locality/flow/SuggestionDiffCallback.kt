package app.locality.flow

import androidx.recyclerview.widget.DiffUtil
import app.locality.search.LocalityItem

/**
 * Diff callback that identifies items by [app.locality.search.LocalityItem.id]
 * and compares their contents by equality.
 */
class SuggestionDiffCallback : DiffUtil.ItemCallback<LocalityItem>() {

    /**
     * Identity is by id alone, so an item whose id is unchanged but whose fields differ is rebound
     * in place rather than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: LocalityItem, newItem: LocalityItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: LocalityItem, newItem: LocalityItem): Boolean {
        return oldItem == newItem
    }
}
