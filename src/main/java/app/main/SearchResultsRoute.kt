/*
 * A route to the search results screen, named "SearchResultsFragment" for the AdIdRange base. Two
 * routes are equal exactly when their ListingArgs are equal.
 */
package app.main

import listing.ListingArgs
import app.analytics.event.AdIdRange

class SearchResultsRoute(val args: ListingArgs) :
    AdIdRange("SearchResultsFragment") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultsRoute) return false

        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String = "SearchResults(args=$args)"
}
