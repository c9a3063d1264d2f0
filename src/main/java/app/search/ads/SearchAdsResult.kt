/*
 * Holds one search-ads result with field-by-field equals, hashCode and toString over all six
 * fields, in the pattern a data class generates.
 */
package app.search.ads

class SearchAdsResult(val ads: List<*>,
                      val totalResults: Int, val totalPages: Int,
                      val searchName: String?, val unreadAds: Int?,
                      val searchAnalytics: Map<String, Any>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchAdsResult) {
            return false
        }
        // Compares ads first and returns false early; the nullable fields compare with ==, so two
        // nulls count as equal.
        return if (ads != other.ads) false else totalResults == other.totalResults && totalPages == other.totalPages && searchName == other.searchName && unreadAds == other.unreadAds && searchAnalytics == other.searchAnalytics
    }

    override fun hashCode(): Int {
        // Folds each field in with multiplier 31; null fields add 0, which matches equals treating
        // two nulls as equal, and Int overflow simply wraps.
        var result = ads.hashCode()
        result = result * 31 + totalResults
        result = result * 31 + totalPages
        result = result * 31 + (if (searchName == null) 0 else searchName.hashCode())
        result = result * 31 + (if (unreadAds == null) 0 else unreadAds.hashCode())
        return result * 31 + (if (searchAnalytics == null) 0 else searchAnalytics.hashCode())
    }

    override fun toString(): String {
        return StringBuilder("SearchAdsResult(ads=").append(ads).append(", totalResults=").append(totalResults).append(", totalPages=").append(totalPages).append(", searchName=").append(searchName).append(", unreadAds=").append(unreadAds).append(", searchAnalytics=").append(searchAnalytics).append(')').toString()
    }
}
