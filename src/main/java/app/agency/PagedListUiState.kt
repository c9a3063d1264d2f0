package app.agency

/**
 * What a paged list shows.
 */
sealed interface PagedListUiState

/** The server reports no items. */
object EmptyState : PagedListUiState

/** The items loaded so far; [firstPage] is true when they start from the first page. */
data class ItemsState(
    val items: List<*>,
    val firstPage: Boolean,
) : PagedListUiState

/** A page is being loaded. */
object LoadingState : PagedListUiState
