package search.results

import messages.ResultMessage

/**
 * A one-off message of the search results screen.
 */
sealed interface MessageUiState {

    /** No message to show. */
    data object None : MessageUiState

    /** Shows [message] to the user. */
    data class Show(val message: ResultMessage) : MessageUiState
}
