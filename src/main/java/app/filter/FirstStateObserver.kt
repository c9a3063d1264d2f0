package app.filter

/**
 * Слушает обновления флага обновления и показывает прогресс
 */

internal suspend fun FirstStateObserver(
    fragment: SearchesListFragment
) {
    // Suspends for as long as the flow is collected. Each emitted flag shows or hides the progress
    // bar.
    fragment.viewModel.isRefreshingState
        .collect{
            fragment.updateProgressBarVisibility(it)
        }
}
