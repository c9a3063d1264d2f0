package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How precisely the ad's position may be shown on the map. The serial names pair by position with
 * the names ValueSupplier gives the serializer.
 */
@Serializable
@SerialName("it.mivenia.android.ad.data.model.VisibilityType")
enum class VisibilityType {
    @SerialName("exact_location")
    EXACT,

    @SerialName("approximate_location")
    APPROXIMATE,

    @SerialName("hidden_location")
    HIDDEN,
}
