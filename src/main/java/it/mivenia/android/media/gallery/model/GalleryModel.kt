package it.mivenia.android.media.gallery.model

/**
 * The media of a gallery page of an ad: the image urls with their thumbnails, labels and tags, the
 * position the gallery opens at and the kind of items it shows; the media section's entries carry
 * it as their data.
 */
typealias GalleryModel = model.CredentialData
