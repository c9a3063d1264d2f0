package app.callbacks

import app.actions.UpdateAction
import app.filter.SearchListViewModel

/** What the searches list shows now. */
fun SearchListViewModel.currentState(): Any? = uiState.a.value

/**
 * Applies [action] to the list: an [UpdateAction] refreshes it, forgetting the scrolled position so
 * the searches are queried again from the first page.
 */
fun SearchListViewModel.dispatch(action: UpdateAction) {
    refreshListOffset()
}
