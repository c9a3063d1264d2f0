/*
 * Serializable collection record whose two Long timestamps are read from the JSON keys createdAt
 * and updatedAt.
 */
package calbefen.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkRenveLioCollection(
    val uuid: String,
    val name: String,

    @SerialName("createdAt")
    val creationDate: Long,

    @SerialName("updatedAt")
    val updateDate: Long,
)
