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
)
