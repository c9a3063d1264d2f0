package searches

/**
 * Told when a row of the saved searches list is tapped. [onItemClick] and [onSearchClick] name the
 * same call, each passing to the other, so an implementation overrides one of them.
 */
interface SearchClickListener {

    /** The row at [position] was tapped. */
    fun onItemClick(position: Int) {
        onSearchClick(position)
    }

    /** The row at [position] was tapped; the same as [onItemClick]. */
    fun onSearchClick(position: Int) {
        onItemClick(position)
    }
}
