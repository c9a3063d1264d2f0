package search.results

/**
 * A dialog of the search results screen.
 */
sealed interface DialogUiState {

    /** No dialog is open. */
    data object None : DialogUiState
}
