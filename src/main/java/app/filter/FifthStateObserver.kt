/*
 * Forwards each page UI state event from the view model to the fragment's view update.
 */
package app.filter

/**
 * Слушает обновления состояния страницы
 */

internal suspend fun FifthStateObserver(
    fragment: SearchesListFragment
) {
    fragment.viewModel.uiState
        .collect { event -> fragment.updateViewsByEventType(event) }
}
