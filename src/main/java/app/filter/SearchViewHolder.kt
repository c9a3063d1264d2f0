package app.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchModel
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

    /**
     * The row as the searches adapter builds it, with listeners of the tapped search: each click is
     * turned into the search of the row, read from the adapter of the list holding [owner].
     */
    constructor(
        owner: RecentSearchView,
        onItemClick: (SearchModel) -> Unit,
        onNotificationButtonClick: (SearchModel) -> Unit,
        onEditOrDeleteButtonClick: (SearchModel) -> Unit,
    ) : this(
        owner,
        searchCallback(owner, onItemClick),
        searchCallback(owner, onNotificationButtonClick),
        searchCallback(owner, onEditOrDeleteButtonClick),
    )

    companion object {
        /** Tells [listener] the search at the tapped position; a row that is not a search is ignored. */
        private fun searchCallback(owner: RecentSearchView, listener: (SearchModel) -> Unit) = ItemClickCallback { position ->
            val adapter = (owner.parent as? RecyclerView)?.adapter as? SearchesAdapter ?: return@ItemClickCallback
            if (position in 0 until adapter.itemCount) {
                (adapter.getItem(position) as? SearchItem)?.let { listener(it.model) }
            }
        }
    }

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
