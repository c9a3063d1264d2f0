package gallery

/**
 * The media of one kind of an ad's gallery: the [images] (or video previews) with their
 * thumbnails and thumbnail tokens, the size the previews are shown at, and the [videoUrls] for
 * videos.
 */
data class MediaGallery(
    val images: List<String>?,
    val thumbnailSource: List<String>? = null,
    val thumbnailToken: List<String>? = null,
    val previewWidth: Int = 0,
    val previewHeight: Int = 0,
    val videoUrls: List<String>? = null,
)
