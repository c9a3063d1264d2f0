/*
 * Holds an ad's location as a serializable record; only municipality and province are required.
 */
package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional parts decode to null when their keys are missing.
 */
@Serializable
@SerialName("it.mivenia.android.ad.data.model.GeographyData")
data class GeographyData(
    val municipality: Municipality,
    val province: Province,
    val zone: Zone? = null,
    val galroren: Galroren? = null,
    val microzone: Microzone2? = null,
    val geolocation: Geolocation? = null,
    val zipcode: String? = null,
    val street: String? = null
)
