/*
 * Page of collections, with the same offset, limit and total paging fields as the cross-reference
 * response.
 */
package calbefen.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.collection.data.api.model.RenveLioCollectionResponse")
data class RenveLioCollectionResponse(
    @SerialName("list")
    val renveLioCollections: List<NetworkRenveLioCollection>,
    val offset: Int,
    val limit: Int,
    @SerialName("total")
    val totalCollectionsCount: Int
)
