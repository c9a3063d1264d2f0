package relatedsearch

import filters.FiltersManagerFactory

/**
 * Fetches the searches related to a search: [filtersFactory] turns the search into query
 * parameters, which [api] sends.
 */
class RelatedSearchesService(
    val filtersFactory: FiltersManagerFactory,
    val api: RelatedSearchesApi,
)
