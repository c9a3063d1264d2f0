/*
 * Serializable pairing of one ad id with its collection strings.
 */
package calbefen.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkRenveLioCollectionAdDetailCrossRef(
    val adId: Int,
    val collections: List<String>
)
