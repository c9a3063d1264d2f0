/*
 * Serializable payload holding a virtual flag and a list of date strings, encoded under an
 * explicit serial name.
 */
package agency.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.agency.data.model.VisitDataResponse")
data class VisitDataResponse(
    val virtual: Boolean,
    val dates: List<String>
)
