/*
 * Holds one contact lead on a listing for analytics. Its remote id serves as both the label code
 * and listingId, and its rty serves as the label name.
 */
package app.analytics2

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
import app.label.AnalyticsLoggable
import app.label.EnumKind
import app.label.ItemLabelSource

data class LeadInfo(
    val touchPoint: EnumKind?,
    val idRemote: String?,
    val rty: String?,
    val revenue: Double,
    val typeOfContact: String,
    val typeOfReceiver: String?,
    val receiverId: String?,
    val listingPrice: Long?,
    val promotionType: String?,
    val isAvailable: Boolean
) :
    ItemLabelSource, AnalyticsLoggable {

    override val code: String?
        get() = idRemote

    override val name: String?
        get() = rty

    /**
     * Copies the listing fields from adInfo, so a null adInfo leaves the id, rty, touch point,
     * price and promotion null, while isAvailable falls back to true.
     */
    constructor(
        adInfo : AdInfo?,
        advertiser : AdvertiserInfo?,
        revenue: Double,
        typeOfContact: String
    )
            :
        this(
        adInfo?.touchPoint,
        adInfo?.idRemote,
        adInfo?.rty,
        revenue,
        typeOfContact,
        advertiser?.type?.let {
            // AGENCY becomes Agency and any other type becomes Private; a null advertiser or type
            // leaves the receiver type null.
            when (it) {
                AdvertiserType.AGENCY -> "Agency"
                else -> "Private"
            }
        },
        advertiser?.id,
        adInfo?.listingPrice,
        adInfo?.promotionType,
        adInfo?.isAvailable?: true
    )

    /** The id of the contacted listing, which is its remote id. */
    override val listingId: String?
        get() = idRemote
}
