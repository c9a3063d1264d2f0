package calbefen.model

import kotlinx.serialization.Serializable

/**
 * Set drops duplicate collection identifiers before the request is serialized.
 */
@Serializable
data class AddOrRemoveAdFromCollectionsRequest(
    val collections: Set<String>? = null,
    /** The ads to add to, or to make the only ads of, one collection; null (left out) otherwise. */
    val ads: Set<String>? = null,
)
