package searchtracking

import adactions.AdActionRepository
import filters.FiltersManagerFactory
import helpers.PolygonAreaCalculator
import helpers.SearchAreaCalculator

/**
 * The user's actions on the ads of the results, from [adActions], for the search whose filters
 * [searchStore] reads; as the view model's search area calculator it also measures the area the
 * search covers.
 */
class SearchResultsAdActions(
    val adActions: AdActionRepository,
    val searchStore: FiltersManagerFactory,
) : SearchAreaCalculator(PolygonAreaCalculator(), searchStore)
