package app.gallery

/** Told which photo of a gallery or photo strip was tapped. */
interface PagerAdapterHandler : gallerylisteners.OnImageClickListener {
    fun onPhotoClick(position: Int)

    /** Same as [onPhotoClick]. */
    fun onImageClick(position: Int) = onPhotoClick(position)

    /** Same as [onPhotoClick]. */
    fun onClick(position: Int) = onPhotoClick(position)

    /** Same as [onPhotoClick]. */
    override fun onItemClick(position: Int) = onPhotoClick(position)
}
