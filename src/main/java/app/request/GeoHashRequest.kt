package app.request

import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.search.data.entity.Search

/**
 * A page of ads for [search] with its [filters], starting at [offset]: taken from the area of
 * [geoHash] when one is given, leaving out the [excludedAds] already shown. [source] marks the
 * requests made while moving through the geohashes around the search area.
 */
data class GeoHashRequest(
    val search: Search,
    val filters: Map<String, String>,
    val offset: Int,
    val geoHash: String?,
    val excludedAds: List<Ad>?,
    val source: RequestSource?,
)
