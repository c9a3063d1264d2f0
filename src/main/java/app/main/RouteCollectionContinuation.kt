/*
 * Loads a navigation result from the dispatcher and, if one is present, sends it as a
 * ResultNavigationAction route; failures or empty results send nothing.
 */
package app.main

import app.navigation.ResultNavigationAction
import app.navresult.NavigationResult
import app.results.getOrNull

class RouteCollectionContinuation(
    private val viewModel: MainViewModel
) {

    suspend fun invokeSuspend() {
        val collectableObject =
            viewModel.dispatcher.loadResult()
                .getOrNull() as NavigationResult?

        collectableObject?.let {
            viewModel.sendRoute(
                ResultNavigationAction(it)
            )
        }
    }

}
