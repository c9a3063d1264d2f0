/*
 * Collects navigation actions from routeFlow through a kind-2 MapStateCollector.
 */
package app.map.ui

suspend fun observeCamera(fragment: DrawOnMapFragment) {
    val drawViewModel = fragment.drawViewModel
    val flow = drawViewModel.routeFlow
    flow.collect(MapStateCollector(2, fragment))
}
