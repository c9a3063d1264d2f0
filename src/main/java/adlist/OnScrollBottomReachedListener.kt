package adlist

/**
 * Told by the ads list when it is scrolled to its bottom.
 */
fun interface OnScrollBottomReachedListener {
    fun onScrollBottomReached()
}
