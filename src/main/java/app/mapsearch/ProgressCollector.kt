/*
 * Routes loadingFlow booleans to ViewStateCollector branch 2, toggling the progress bar.
 */
package app.mapsearch

class ProgressCollector(private val fragment:  MapSearchFragment)
{
    suspend fun collect() {
        val loadingFlow= fragment.viewModel.loadingFlow
        loadingFlow
            .collect(ViewStateCollector(fragment,2))
    }
}
