/*
 * Serializable reply that pairs a collection's name with its uuid string.
 */
package calbefen.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateRenveLioCollectionResponse(
    val name: String,
    val uuid: String,
)
