/*
 * Routes uiStateShared booleans to ViewStateCollector branch 4, toggling the search-here button.
 */
package app.mapsearch

class SearchButtonCollector(private val fragment: MapSearchFragment)
{
    suspend fun collect() {
        val uiStateShared=  fragment.viewModel.uiStateShared
        uiStateShared
            .collect(ViewStateCollector(fragment,4))
    }
}
