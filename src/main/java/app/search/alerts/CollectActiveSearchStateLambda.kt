/*
 * Collects the view model's creationDateState flow and passes each value to the collector's
 * active-search branch (index 3).
 */
package app.search.alerts

public final class CollectActiveSearchStateLambda(private val fragment: EditSearchFragment) {
    public suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit {
        val viewModel = fragment.viewModel
        viewModel.creationDateState.collect(EditSearchEventCollector(fragment, 3))
    }
}
