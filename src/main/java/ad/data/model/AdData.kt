/*
 * Holds one ad as a kotlinx.serialization record, with contract, price, geography, media and
 * contacts nested as objects.
 */
package ad.data.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Date and analytics values need contextual serializers registered at runtime; input may omit only
 * uuid, title, isUnread and subProperties, which take defaults.
 */
@Serializable
@SerialName("it.mivenia.android.ad.data.model.AdData")
data class AdData(
    val id: Int,
    val uuid: String? = null,
    val rty: String,
    val title: String = "",
    val lastModified: Long,
    @Contextual val creationDate: Date,
    @SerialName("enabled") val isEnabled: Boolean,
    val isUnread: Boolean? = null,
    val analytics: Map<String, @Contextual Any?>,
    val contract: Contract,
    val topology: Topology,
    val price: Price,
    val geography: GeographyData,
    val badge: BadgeData,
    val media: Media,
    val contacts: ContactsData,
    val subProperties: PickerCollectorStep? = null
)
