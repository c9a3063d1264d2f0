package app.gallery

/** How the gallery lists its media: all of them, or only those of the selected tag. */
enum class GalleryMode {
    DEFAULT,
    BY_TAG,
}
