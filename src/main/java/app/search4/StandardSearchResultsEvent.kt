/*
 * Implements SearchResults for a standard search. It holds the filters, whether the search is
 * saved, the total count, the offset and limit of the page, the listing ids returned and the entry
 * point, all required and all part of value equality.
 */
package app.search4

import app.analytics2.EntryPoint

class StandardSearchResultsEvent(
    override val searchParams: SearchInfo,
    override val isSaved: Boolean,
    override val totalResults: Int,
    override val offset: Int,
    override val limit: Int,
    override val listings: ArrayList<ad.detail2.ListingIdInfo>,
    override val info: EntryPoint
) : SearchResults {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandardSearchResultsEvent) return false

        if (searchParams != other.searchParams) return false
        if (isSaved != other.isSaved) return false
        if (totalResults != other.totalResults) return false
        if (offset != other.offset) return false
        if (limit != other.limit) return false
        if (listings != other.listings) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchParams.hashCode()
        result = 31 * result + isSaved.hashCode()
        // Int values are added in directly; for example, a prior result of 10 and a totalResults
        // of 4 give 314.
        result = 31 * result + totalResults
        result = 31 * result + offset
        result = 31 * result + limit
        result = 31 * result + listings.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String {
        // Log output uses other names: searchParams prints as searchInfo, isSaved as
        // isAlreadySaved, totalResults as resultNumber, offset as totalPages and limit as
        // currentPage.
        return "StandardSearchResultsEvent(searchInfo=$searchParams, isAlreadySaved=$isSaved, resultNumber=$totalResults, totalPages=$offset, currentPage=$limit, listingIdInfo=$listings, entryPoint=$info)"
    }
}
