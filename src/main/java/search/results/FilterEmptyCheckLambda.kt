/*
 * Returns NoFilters with the config settings only when the carousel has no ads and the config is
 * not full, and returns ListingState otherwise.
 */
package search.results

class FilterEmptyCheckLambda(
    private val viewModel: SearchResultsViewModel
) : suspend (CarouselState) -> Any {

    override suspend fun invoke(carouselState: CarouselState): Any {
        val isEmpty = carouselState.ads.isEmpty()
        val isFullConfig = viewModel.configProvider.isFull()

        return if (!isFullConfig && isEmpty) {
            NoFilters(viewModel.configProvider.getSettings())
        } else {
            ListingState
        }
    }
}
