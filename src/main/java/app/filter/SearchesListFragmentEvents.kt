package app.filter

import app.navigation.NavigationAction

/**
 * Opens the screen [route] leads to (login, edit search, saved ads), as the navigation mode of
 * [SearchesStateCollector] does; [route] is a [NavigationAction] sent by the view model.
 */
internal suspend fun SearchesListFragment.handleRoute(route: Any?) {
    SearchesStateCollector(4, this).emit(route)
}

/**
 * Renders [event] with the [SearchesStateCollector] mode of its state type: action buttons,
 * filter chips, empty view, progress, navigation or the list itself.
 */
internal suspend fun SearchesListFragment.updateViewsByEventType(event: Any?) {
    val mode = when (event) {
        is ActionButtonsState -> 0
        is FiltersState -> 1
        is EmptyState -> 2
        is LoadingState -> 3
        is NavigationAction -> 4
        else -> 5
    }
    SearchesStateCollector(mode, this).emit(event)
}

/** Shows the progress view while [isRefreshing] is set, as the progress mode of the collector does. */
internal suspend fun SearchesListFragment.updateProgressBarVisibility(isRefreshing: Boolean) {
    SearchesStateCollector(3, this).emit(if (isRefreshing) Loading else NotLoading)
}
