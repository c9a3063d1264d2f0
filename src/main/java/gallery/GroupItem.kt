package gallery

/**
 * The gallery state before the first position has been turned into a [GalleryState]: nothing to
 * show yet. Collectors that wait for a [GalleryState] skip it.
 */
object GroupItem {
    override fun toString(): String = "Loading"
}
