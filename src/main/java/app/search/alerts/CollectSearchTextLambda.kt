/*
 * Collects the view model's searchText flow into the collector's branch 1, which writes each name
 * into the search field.
 */
package app.search.alerts

public final class CollectSearchTextLambda(private val fragment: EditSearchFragment) {
    public suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit {
        val viewModel = fragment.viewModel
        viewModel.searchText.flow.collect(EditSearchEventCollector(fragment, 1))
    }
}
