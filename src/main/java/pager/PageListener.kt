package pager

/**
 * Told when a page of a pager (a carousel or an image gallery) becomes the selected one.
 */
interface PageListener {
    fun onPageSelected(position: Int)
}
