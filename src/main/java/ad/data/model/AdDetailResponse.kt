package ad.data.model

import kotlinx.serialization.Serializable

/**
 * How many ads match the search filters; a response without "count" means 0.
 */
@Serializable
data class AdDetailResponse(
    val count: Int = 0,
) {
    /** The count shown by the ads-count banner; the same value as [count]. */
    val data: Int
        get() = count
}
