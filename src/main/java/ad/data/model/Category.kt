/*
 * Serializable value pairing an integer id with a name, both required when decoded.
 */
package ad.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: Int,
    val name: String
)
