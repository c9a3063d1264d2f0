/*
 * Collects validationFlow through a kind-0 MapStateCollector, which switches buttons and shows
 * messages.
 */
package app.map.ui

suspend fun observeDrawMode(fragment: DrawOnMapFragment) {
    val drawViewModel = fragment.drawViewModel
    val flow = drawViewModel.validationFlow
    flow.collect(MapStateCollector(0, fragment))
}
