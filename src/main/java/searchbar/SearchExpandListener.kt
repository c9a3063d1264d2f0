package searchbar

import searchview.SearchFocusListener

/**
 * Told when a search bar opens into its full search field and when it closes back: the search
 * input gaining focus opens it, losing focus closes it.
 */
interface SearchExpandListener : SearchFocusListener {
    fun onExpand()

    fun onCollapse()

    override fun onFocusGained() = onExpand()

    override fun onFocusLost() = onCollapse()
}
