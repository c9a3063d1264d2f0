package adlist

/**
 * Told by the ads list when it is scrolled back to its top.
 */
fun interface OnScrollTopReachedListener {
    fun onScrollTopReached()
}
