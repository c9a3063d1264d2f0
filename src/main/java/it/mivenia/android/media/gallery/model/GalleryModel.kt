package it.mivenia.android.media.gallery.model

import it.mivenia.android.ad.detail.domain.model.ImageTag

/**
 * The media of a gallery page of an ad: the image urls with their thumbnails, labels and tags, the
 * position the gallery opens at and the kind of items it shows. With [hideThumbs] the page shows
 * no thumbnail strip.
 */
data class GalleryModel(
    val items: List<String>,
    val thumbs: List<String>,
    val imagesLabels: List<String>,
    val imagesTags: List<ImageTag>,
    val hideThumbs: Boolean,
    val startPosition: Int,
    val itemType: Int,
)
