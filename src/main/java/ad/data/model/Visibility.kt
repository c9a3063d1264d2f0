package ad.data.model

import kotlinx.serialization.Serializable

/**
 * Visibility of a badge
 * @property key - key of the visibility
 * @property label - label of the visibility
 * @property opt - list of options
 */
@Serializable
data class Visibility(
    val key: String,
    val label: String,
    val opt: List<Opt>
)
