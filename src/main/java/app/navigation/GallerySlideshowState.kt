/*
 * Navigation action carrying slideshow items, thumbnails, labels, tags and the start position, all
 * as untyped lists.
 */
package app.navigation

data class GallerySlideshowState(
    val items: ArrayList<*>,
    val thumbs: List<*>,
    val labels: ArrayList<*>,
    val tags: List<*>,
    val startPosition: Int,
) : NavigationAction {
    /**
     * Builds the state from typed lists, copying items and labels into new ArrayLists while
     * passing thumbs and tags through unchanged.
     */
    constructor(
        items: List<String>,
        thumbs: List<Any?>,
        labels: List<String?>,
        tags: List<Any?>,
        startPosition: Int,
    ) : this(ArrayList(items) as ArrayList<*>, thumbs, ArrayList(labels) as ArrayList<*>, tags, startPosition)
}
