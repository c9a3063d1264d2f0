package search.results

/**
 * State of the results list.
 */
sealed interface ListUiState {

    /** The list is not ready yet. */
    data object Loading : ListUiState

    /**
     * The list shows [ads] out of [total] results (null while the count is unknown); the ad
     * carousel and the related searches show only when enabled.
     */
    data class Content(
        val ads: AdsListState,
        val total: Int?,
        val isCarouselEnabled: Boolean,
        val isRelatedEnabled: Boolean,
    ) : ListUiState
}
