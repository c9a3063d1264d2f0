package galleryadapters

/**
 * The plain photo pager adapter of the gallery view (no zoom): [app.gallery.GalleryAdapter], built
 * with an image url prefix and whether the pages loop.
 */
typealias SimpleGalleryAdapter = app.gallery.GalleryAdapter
