package ad.data.model

import kotlinx.serialization.Serializable

/**
 * Count defaults to null, so an empty JSON object still decodes.
 */
@Serializable
internal data class SubProperties(val count: Int? = null)
