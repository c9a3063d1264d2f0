package app.list

import app.filter.OnSearchClickListener
import app.search.SearchModel

/** Told when a search of a list is tapped; as a list's click listener, a tap is [onItemClick]. */
interface ItemClickListener : OnSearchClickListener {
    fun onItemClick(it: SearchModel)

    override fun onClick(item: SearchModel) = onItemClick(item)
}
