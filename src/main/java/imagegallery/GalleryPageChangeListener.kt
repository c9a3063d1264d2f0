package imagegallery

/**
 * Told which page of the image gallery is shown.
 */
fun interface GalleryPageChangeListener {
    fun onPageChanged(position: Int)
}
