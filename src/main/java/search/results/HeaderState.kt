package search.results

/**
 * State of the search results header.
 */
internal interface HeaderState {

    /**
     * The results sheet is fully expanded over the map; case 0 of [SearchResultsCollector] names
     * this sheet state after the header it brings up.
     */
    companion object : ChipFiltersUiState2
}
