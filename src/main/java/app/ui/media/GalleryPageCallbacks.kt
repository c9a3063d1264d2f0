package app.ui.media

/**
 * Marks a fragment shown as a page of the media gallery, so the gallery host can tell its own
 * pages from other fragments.
 */
interface GalleryPageCallbacks
