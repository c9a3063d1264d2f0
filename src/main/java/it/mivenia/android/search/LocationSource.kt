package it.mivenia.android.search

/**
 * Where the location of a search comes from.
 */
interface LocationSource {

    /**
     * The area shown on the map, chosen with "search in this area", around its centre ([latitude],
     * [longitude]; either may be unknown).
     */
    interface SearchInThisArea : LocationSource {
        val latitude: Double?
        val longitude: Double?
    }
}
