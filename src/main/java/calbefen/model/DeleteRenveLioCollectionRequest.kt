/*
 * Serializable request body that lists the collections to delete, as strings.
 */
package calbefen.model

import kotlinx.serialization.Serializable

@Serializable
data class DeleteRenveLioCollectionRequest(
    val collections: List<String>,
)
