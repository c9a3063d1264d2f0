/*
 * Collects drawingStateFlow through a kind-1 MapStateCollector, switching the map between drawing
 * and viewing.
 */
package app.map.ui

suspend fun observeSelection(fragment: DrawOnMapFragment) {
    val drawViewModel = fragment.drawViewModel
    val flow = drawViewModel.drawingStateFlow
    flow.collect(MapStateCollector(1, fragment))
}
