/*
 * A requested visit: a required type, plus optional day and hour lists that default to null.
 */
package lead

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.data.model.lead.VisitRequest")
data class VisitRequest(
    val visitType: String,
    val availableDays: List<String>? = null,
    val availableHours: List<String>? = null
)
