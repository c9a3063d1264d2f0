/*
 * Collects the host view model's selectedAddress through a kind-3 MapStateCollector, which handles
 * it in the address branch.
 */
package app.map.ui

suspend fun observeLocation(fragment: DrawOnMapFragment) {
    val locationPickerViewModel = fragment.hostViewModel
    val flow = locationPickerViewModel.selectedAddress
    flow.collect(MapStateCollector(3, fragment))
}
