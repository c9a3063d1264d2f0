/*
 * Holds location data for decoding: municipality and province are required, and the other fields
 * default to null when missing. The street value is accepted under either "street" or "address".
 */
package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("it.mivenia.android.ad.data.model.GeographyData")
data class GeographyData(
    val municipality: Municipality,
    val province: Province,
    val zone: Zone2? = null,
    val galroren: Galroren? = null,
    val microzone: Microzone2? = null,
    val geolocation: Geolocation? = null,
    val zipcode: String? = null,
    @JsonNames("street", "address")
    val street: String? = null
)
