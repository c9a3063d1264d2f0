package ad.data.model

import kotlinx.serialization.Serializable

/**
 * One page of ads returned by a property search; a response without "count" or "ads" means an
 * empty page.
 */
@Serializable
data class AdListResponse(
    val count: Int = 0,
    val ads: List<AdData> = emptyList(),
)
