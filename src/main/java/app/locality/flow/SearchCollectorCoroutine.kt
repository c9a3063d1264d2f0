/*
 * Collects the view model's route flow into a SearchEventCollector for the fragment.
 */
package app.locality.flow

internal class SearchStateCollector(
    private val fragment: LocalitySearchFragment,
) {

    suspend operator fun invoke() {
        fragment.viewModel.routeFlow
            .collect(SearchEventCollector(fragment))
    }

}
