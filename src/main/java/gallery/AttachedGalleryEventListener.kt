package gallery

/**
 * Host of the gallery that follows which item it shows.
 */
interface AttachedGalleryEventListener {

    /** The gallery moved from the item at [oldPosition] to the one at [newPosition]. */
    fun onItemMoved(oldPosition: Int, newPosition: Int)
}
