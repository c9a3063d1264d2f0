/*
 * Forwards each zoomFlow emission to ViewStateCollector's banner animation branch.
 */
package app.mapsearch

class BannerCollector(private val fragment: MapSearchFragment)
{
    suspend fun collect() {
        val zoomFlow= fragment.viewModel.zoomFlow
        zoomFlow
            .collect(ViewStateCollector(fragment,5))

    }

}
