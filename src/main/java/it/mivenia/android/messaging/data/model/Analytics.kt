@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.serializer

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
@Serializable(with = AnalyticsSerializer::class)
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
) {

    /**
     * Used by [AnalyticsSerializer]: seen is the mask of the elements present in the input;
     * a missing element takes its default.
     */
    constructor(seen: Int, price: String?, priceRange: String?, country: String?, region: String?, province: String?, galroRen: String?, microZone: String?, typology: String?, contract: String?, advertiser: String?, agencyId: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        if (seen and 0x1 != 0) price else null,
        if (seen and 0x2 != 0) priceRange else null,
        if (seen and 0x4 != 0) country else null,
        if (seen and 0x8 != 0) region else null,
        if (seen and 0x10 != 0) province else null,
        if (seen and 0x20 != 0) galroRen else null,
        if (seen and 0x40 != 0) microZone else null,
        if (seen and 0x80 != 0) typology else null,
        if (seen and 0x100 != 0) contract else null,
        if (seen and 0x200 != 0) advertiser else null,
        if (seen and 0x400 != 0) agencyId else null,
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: Analytics, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.price != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.price)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.priceRange != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.priceRange)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.country != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.country)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.region != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.region)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.province != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.province)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.galroRen != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), self.galroRen)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.microZone != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), self.microZone)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.typology != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), self.typology)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.contract != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.contract)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.advertiser != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), self.advertiser)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.agencyId != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), self.agencyId)
            }
        }
    }
}
