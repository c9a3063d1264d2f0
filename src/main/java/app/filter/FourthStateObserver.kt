/*
 * Hands each route emitted by the view model to the fragment's route handler.
 */
package app.filter

/**
 * Слушает обновления маршрута
 */

internal suspend fun FourthStateObserver(
    fragment: SearchesListFragment
) {
    fragment.viewModel.routeFlow
        .collect(fragment::handleRoute)
}
