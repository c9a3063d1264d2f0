/*
 * Serializable link from one ad, read from the JSON key propertyId, to its collection strings.
 */
package calbefen.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkRenveLioCollectionAdDetailCrossRef(
    @SerialName("propertyId")
    val adId: Int,

    val collections: List<String>,
)
