package search.results

import adlist.AdListItem

/**
 * The ads the map carousel pages through.
 */
sealed interface CarouselItemsUiState {

    /** The carousel has no ads yet. */
    data object Empty : CarouselItemsUiState

    /** The carousel shows [items], in order. */
    data class Items(val items: List<AdListItem>) : CarouselItemsUiState
}
