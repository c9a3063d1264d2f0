package relatedsearch

import outcome.Outcome

/** The endpoint of the searches related to a search. */
interface RelatedSearchesApi {

    suspend fun fetch(request: RelatedSearchesRequest): Outcome<List<RelatedSearchResponse>>
}
