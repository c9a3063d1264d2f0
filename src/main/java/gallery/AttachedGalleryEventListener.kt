package gallery

/**
 * Host of the gallery that follows which item it shows: told of each move from one item to
 * another, as [OnItemMovedListener] (the gallery and media screens).
 */
typealias AttachedGalleryEventListener = OnItemMovedListener
