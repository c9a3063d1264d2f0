/*
 * Routes areaFlow popup states to ViewStateCollector branch 1, driving the popup.
 */
package app.mapsearch

class SearchStateCollector(private val fragment: MapSearchFragment)
{
    suspend fun collect() {
        val areaFlow=  fragment
            .viewModel.areaFlow
        areaFlow.collect(ViewStateCollector(fragment,1))

    }
}
