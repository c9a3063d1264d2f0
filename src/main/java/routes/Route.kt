package routes

/**
 * A screen of the app that a link or button opens, by [id]; 2 is the publish-a-listing web page.
 */
data class Route(val id: Int)
