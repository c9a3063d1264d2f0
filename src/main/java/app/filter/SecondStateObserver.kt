/*
 * Forwards each list state event from the view model to the fragment's view update.
 */
package app.filter

/**
 * Слушает обновления состояния списка
 */

internal suspend fun SecondStateObserver(
    fragment: SearchesListFragment
) {
    fragment.viewModel.searchListState.collect { event ->
            fragment.updateViewsByEventType(event)
        }
}
