/*
 * Starts seven sibling coroutines in the caller's scope, so every collector runs concurrently and
 * is cancelled along with that scope.
 */
package app.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Запускает сборщики данных из экрана [SearchesListFragment] в отдельных корутинах
 */

internal suspend fun CoroutineScope.FilterScreenLauncher(
    fragment: SearchesListFragment
) {
    // Each launch returns at once, so no collector waits for the one before it.
    launch { FirstStateObserver(fragment) }

    launch { fragment.loadRecentSearches() }

    launch { SecondStateObserver(fragment) }

    launch { ThirdStateObserver(fragment) }

    launch { fragment.observeSavedSearches() }

    launch { FourthStateObserver(fragment) }

    launch { FifthStateObserver(fragment) }
}
