/*
 * Passes each first-sync state event to the same view update that also handles the list and page
 * states.
 */
package app.filter

/**
 * Слушает обновления состояния первой синхронизации
 */

internal suspend fun ThirdStateObserver(
    fragment: SearchesListFragment
) {
    fragment.viewModel.firstSyncState
        .collect {
            fragment.updateViewsByEventType(it)
        }
}
