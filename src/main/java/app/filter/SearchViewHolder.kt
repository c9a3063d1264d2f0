package app.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchItemBinding
import it.mivenia.android.R

/**
 * Row holder for a saved search; one holder handles clicks for the whole row, the notification
 * switch and the edit-or-delete button.
 */
class SearchViewHolder(val owner: RecentSearchView,
                       val onItemClickListener: ItemClickCallback,
                       val onNotificationButtonClickListener: ItemClickCallback,
                       val onEditOrDeleteButtonClickListener: ItemClickCallback)
    : RecyclerView.ViewHolder(owner), View.OnClickListener {

    val binding: SearchItemBinding

    /** The card of the row, as the adapter reads it when binding; same as [owner]. */
    val searchView: RecentSearchView
        get() = owner

    /**
     * The holder registers itself on the three views, and onClick tells them apart by view id.
     */
    init {
        binding = owner.binding
        binding.searchListItemRootView.setOnClickListener(this)
        binding.imageViewRealTimeNotificationPushSwitch.setOnClickListener(this)
        binding.imageViewEditOrDelete.setOnClickListener(this)
    }

    /**
     * Passes bindingAdapterPosition at click time rather than at bind time, so the position stays
     * right after items move. Clicks on any other view id are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.searchListItemRootView -> onItemClickListener.onItemClick(bindingAdapterPosition)
            R.id.imageViewRealTimeNotificationPushSwitch -> onNotificationButtonClickListener.onItemClick(
                bindingAdapterPosition)
            R.id.imageViewEditOrDelete -> onEditOrDeleteButtonClickListener.onItemClick(bindingAdapterPosition)
        }
    }

}
