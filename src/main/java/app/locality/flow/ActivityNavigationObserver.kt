/*
 * Collects the view model's route flow, handing each emitted value to a kind-0
 * LocalityNavigationCollector.
 */
package app.locality.flow

import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import app.main.RouteViewModel

suspend fun SelectLocalityActivity.observeActivityNavigation() {
    val value: RouteViewModel = viewModel
    value.routeFlow.collect(LocalityNavigationCollector(this, 0))
}
