package gallery

/** The host told about zoom changes of the gallery: the gallery view's zoom listener type. */
typealias GalleryListener = GalleryMarker
