package app.locality.flow

/** State of the search-mode list. */
sealed interface ListState

/** The list shows [items]. */
data class DismissEvent(val items: List<Any?>) : ListState

/** Nothing new to show; the list keeps what it has. */
object ListEmpty : ListState {
    override fun toString(): String = "Empty"
}

/** State of the carousel above the search modes. */
sealed interface CarouselState

/** The carousel shows [items], with or without its "show all" link. */
data class CarouselVisible(val items: List<Any?>, val showAllVisible: Boolean) : CarouselState

/** The carousel is hidden. */
object CarouselHidden : CarouselState {
    override fun toString(): String = "Hidden"
}
