package analytics

/**
 * Screen an analytics event was raised from.
 */
enum class ScreenSource {
    AdDetail,
    Push,
    SearchResultsMap,
    SearchResultsListAllFilters,
}
