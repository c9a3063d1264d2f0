package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Analytics input data class.
 *
 * @property price      The price of the ad.
 * @property priceRange The price range.
 * @property country    The country.
 * @property region     The region.
 * @property province   The province.
 * @property galroRen  The macro zone for the ad.
 * @property microZone  The micro zone for the ad.
 * @property typology   The property's typology.
 * @property contract   The contract type.
 * @property advertiser The advertiser.
 * @property agencyId   The agency id.
 */
@Serializable
@KeepGsonModel
data class Analytics(
    @SerializedName("price")
    val price: String? = null,

    @SerializedName("priceRange")
    val priceRange: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("region")
    val region: String? = null,

    @SerializedName("province")
    val province: String? = null,

    @SerializedName("galroren")
    @SerialName("galroren")
    val galroRen: String? = null,

    @SerializedName("microzone")
    @SerialName("microzone")
    val microZone: String? = null,

    @SerializedName("typology")
    val typology: String? = null,

    @SerializedName("contract")
    val contract: String? = null,

    @SerializedName("advertiser")
    val advertiser: String? = null,

    @SerializedName("agencyId")
    val agencyId: String? = null
)
