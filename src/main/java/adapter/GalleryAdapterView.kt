package adapter

/**
 * The zoomable gallery pager adapter, under the name the gallery fragment checks for before
 * wiring zoom listeners.
 */
typealias GalleryAdapterView = app.gallery.GalleryAdapter
