package search.results

/**
 * Whether the map ad carousel shows.
 */
sealed interface CarouselUiState {

    /** The carousel shows, with [carousel] as its state. */
    data class Visible(val carousel: CarouselState) : CarouselUiState

    /** The carousel is turned off. */
    data object Hidden : CarouselUiState
}
