/*
 * Routes uiStateFlow map states into ViewStateCollector branch 3, which drives the map.
 */
package app.mapsearch

class MapStateCollector(private val fragment: MapSearchFragment)
{
    suspend fun collect() {
        val uiStateFlow= fragment.viewModel.uiStateFlow
        uiStateFlow
                .collect(ViewStateCollector(fragment,3))
    }
}
