/*
 * Collects the view model's localityState flow into the collector's locality branch (index 4),
 * which fills or hides the locality card.
 */
package app.search.alerts

public final class CollectLocalityStateLambda(private val fragment: EditSearchFragment) {
    public suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit {
        val viewModel = fragment.viewModel
        viewModel.localityState.flow.collect(EditSearchEventCollector(fragment, 4))
    }
}
