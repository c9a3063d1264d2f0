package ad.data.model

import kotlinx.serialization.Serializable

/**
 * How many ads a search finds; a response without "count" means 0.
 */
@Serializable(with = AdResultsCountResponseSerializer::class)
data class AdResultsCountResponse(
    val count: Int = 0,
)
