/*
 * Collects the view model's activeSearchState flow into the collector's alerts branch (index 2),
 * which casts each value to AlertsState.
 */
package app.search.alerts

public final class CollectAlertsStateLambda(private val fragment: EditSearchFragment) {
    public suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit {
        val viewModel = fragment.viewModel
        viewModel.activeSearchState.collect(EditSearchEventCollector(fragment, 2))
    }
}
