/*
 * Serializable request body that carries only the name for a new collection.
 */
package calbefen.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateRenveLioCollectionRequest(
    val name: String,
)
