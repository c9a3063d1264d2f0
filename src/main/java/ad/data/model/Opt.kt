package ad.data.model

import kotlinx.serialization.Serializable

/**
 * Option of a badge visibility
 * @property label - label of the option
 * @property value - value of the option
 */
@Serializable
data class Opt(
    val label: String,
    val value: String
)
