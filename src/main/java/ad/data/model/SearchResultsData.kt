package ad.data.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class SearchResultsData(
    val adList: List<
            @Serializable(with = AdDataSerializer::class)
            AdData>,
    val adsPerPage: Int,
    val offset: Int,
    val adsCount: Int,
    val searchName: String? = null,
    val unreadAds: Int? = null,
    val analyticsMetadata: Map<String, @Contextual Any?>? = null
) {
    /** The ads of the page, under the element name "list" of [SearchResultsDataSerializer]. */
    val list: List<SearchResult?>
        get() = adList

    /** The ads per page, under the element name "count" of [SearchResultsDataSerializer]. */
    val count: Int
        get() = adsPerPage

    /** The total of ads found, under the element name "totalActive" of [SearchResultsDataSerializer]. */
    val totalActive: Int
        get() = adsCount

    /** The unread ads, under the element name "markedAds" of [SearchResultsDataSerializer]. */
    val markedAds: Int?
        get() = unreadAds

    companion object {
        /**
         * Builds the page from the element names of [SearchResultsDataSerializer]; null entries of
         * [list] are dropped, since the page holds only ads.
         */
        operator fun invoke(
            list: List<SearchResult?>,
            count: Int,
            offset: Int,
            totalActive: Int,
            searchName: String?,
            markedAds: Int?,
            analyticsMetadata: Map<String, Any?>?,
        ): SearchResultsData = SearchResultsData(
            adList = list.filterNotNull(),
            adsPerPage = count,
            offset = offset,
            adsCount = totalActive,
            searchName = searchName,
            unreadAds = markedAds,
            analyticsMetadata = analyticsMetadata,
        )
    }
}
