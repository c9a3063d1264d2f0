/*
 * Serializable zone with id and name, nested under an ad's geography.
 */
package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.data.model.GeographyData.Zone")
data class Zone(val id: Int, val name: String)
