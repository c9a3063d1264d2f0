/*
 * Collects the view model's routeFlow into the collector's navigation branch (index 0), which sets
 * the activity result and finishes.
 */
package app.search.alerts

public final class CollectSearchResultLambda(private val fragment: EditSearchFragment) {
    public suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit {
        val viewModel = fragment.viewModel
        viewModel.routeFlow.collect(EditSearchEventCollector(fragment, 0))
    }
}
