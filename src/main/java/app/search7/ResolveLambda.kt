/*
 * Works out, on each call, which availability state the edit-search snapshot gets, using the
 * owner's active-search config limits. The same snapshot counts and config are re-read every time.
 */
package app.search7

import app.filter.ActiveSearchesSnapshot
import app.galsatro.AppMapAdapter

internal class ResolveLambda(
    private val owner: AppMapAdapter,
    private val params: SearchFilterSnapshot,
) : () -> SearchAvailability {
    override fun invoke(): SearchAvailability {
        with(params) {
            val config = owner.secondary.getActiveSearchConfig()
            val maxSearches = config.maxSearches
            val activeSearchesCount = ActiveSearchesSnapshot(activeSearchCount, maxSearches)
            if (owner.primary.isMultiAccount) {
                // Branch order decides precedence: a blocked snapshot wins over an existing
                // active-search flag, which wins over the search-count cap, which wins over the
                // filter checks.
                when {
                    isBlocked -> return SearchAvailabilityDisabled
                    hasActiveSearchFlag -> return Available(
                        enabled = search.isActiveSearchEnabled ?: false,
                        activeSearchesCount,
                    )
                    // With 3 active searches and a max of 3, a search not yet enabled gets
                    // Available(false), while an enabled one gets TooManyActiveSearches.
                    activeSearchCount >= maxSearches && search.isActiveSearchEnabled != true -> return Available(false, activeSearchesCount)
                    activeSearchCount >= maxSearches && search.isActiveSearchEnabled == true -> return TooManyActiveSearches(activeSearchesCount)
                    hasFilters && (resultCount == null || surfaceSize == null) -> return SearchAvailabilityUnknown
                    // The area must be strictly below maxArea, but the result count may equal
                    // maxResults.
                    hasFilters && (surfaceSize ?: Long.MAX_VALUE) < config.maxArea && (resultCount ?: Int.MAX_VALUE) <= config.maxResults -> return Available(
                        enabled = search.isActiveSearchEnabled ?: false,
                        activeSearchesCount,
                    )
                    !hasFilters -> return MissingFilters(activeSearchesCount)
                    (surfaceSize ?: Long.MAX_VALUE) >= config.maxArea -> return SurfaceTooLarge(activeSearchesCount)
                    (resultCount ?: Int.MAX_VALUE) > config.maxResults -> return TooManyResults(activeSearchesCount)
                }
            }
            // Only reached outside multi-account mode, since the branches above cover every case.
            return SearchAvailabilityIdle
        }
    }
}
