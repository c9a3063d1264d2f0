package searchbar

/** Told when a search bar opens into its full search field and when it closes back. */
interface SearchExpandListener {
    fun onExpand()

    fun onCollapse()
}
