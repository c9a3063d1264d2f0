package searches

/** Told when a row of the saved searches list is tapped. */
interface SearchClickListener {

    /** The row at [position] was tapped. */
    fun onItemClick(position: Int)
}
