package app.gallery

/** Told when the photo shown at [position] of a photo pager is tapped. */
interface PhotoPagerListener {
    fun onPageClick(position: Int)
}
