/*
 * The screen key for the search results page, named "SearchResultsFragment". fragmentKeyOf builds
 * it from a SearchResultsPage, and both the ListingArgs and the reload flag decide equality.
 */
package app.main

import listing.ListingArgs
import app.analytics.event.AdIdRange

class SearchResultsTab(
    val args: ListingArgs,
    val isListingToReload: Boolean
) :
    AdIdRange("SearchResultsFragment") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultsTab) return false

        if (args != other.args) return false
        if (isListingToReload != other.isListingToReload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = args.hashCode()
        // Boolean hashes to 1231 for true and 1237 for false, so equal args with a different
        // reload flag always hash apart.
        result = 31 * result + isListingToReload.hashCode()
        return result
    }

    override fun toString(): String = "SearchResults(args=$args, isListingToReload=$isListingToReload)"
}
