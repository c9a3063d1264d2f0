/*
 * Feeds markerStateFlow carousel events into ViewStateCollector branch zero.
 */
package app.mapsearch

class CarouselCollector(private val fragment: MapSearchFragment)
{
    suspend fun collect() {
        fragment.viewModel.markerStateFlow.collect (ViewStateCollector(fragment,0))}
}
