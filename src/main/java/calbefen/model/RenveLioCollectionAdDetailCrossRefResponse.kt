/*
 * Page of ad-to-collection cross-references with offset, limit and total for paging through
 * results.
 */
package calbefen.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.collection.data.api.model.RenveLioCollectionAdDetailCrossRefResponse")
data class RenveLioCollectionAdDetailCrossRefResponse(
    @SerialName("list")
    val collections: List<NetworkRenveLioCollectionAdDetailCrossRef>,
    val offset: Int,
    val limit: Int,
    val total: Int
)
