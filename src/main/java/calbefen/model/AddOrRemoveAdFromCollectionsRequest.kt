package calbefen.model

import kotlinx.serialization.Serializable

/**
 * Set drops duplicate collection identifiers before the request is serialized.
 */
@Serializable
data class AddOrRemoveAdFromCollectionsRequest(
    val collections: Set<String>
)
