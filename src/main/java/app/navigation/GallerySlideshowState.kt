package app.navigation

/**
 * Untyped lists; startPosition selects which item the slideshow opens on.
 */
data class GallerySlideshowState(
    val items: ArrayList<*>,
    val thumbs: List<*>,
    val labels: ArrayList<*>,
    val tags: List<*>,
    val startPosition: Int,
) : NavigationAction
