package analytics.events

import ad.detail2.AdInfo
import app.analytics2.EntryPoint
import app.label.HasInfo
import app.label.HasLocation

/**
 * Contact tracking event exposing origin, method, ad source and label alongside location and info.
 */
interface TrackingEvent : HasLocation, HasInfo {

    val contactId: String?

    val contactEventType: ContactEventType

    val contactOrigin: ContactOrigin

    val adInfo: AdInfo?

    val advertiserInfo: AdvertiserInfo?

    val entryPoint: EntryPoint?

    /** Where the contact started. */
    val detail: ContactOrigin
        get() = contactOrigin

    /** The contact method, as the trackers name it. */
    val method: Method
        get() = when (contactEventType) {
            ContactEventType.CALL -> Method.Phone
            ContactEventType.VISIT -> Method.Email
            ContactEventType.MAIL -> Method.Cta
            ContactEventType.PRICE_PROPOSAL -> Method.Offer
        }

    /** The ad the contact is about. */
    val source: AdInfo?
        get() = adInfo

    /** The id of the contact, if the server gave one. */
    val label: String?
        get() = contactId

    override fun getLocation(): AdvertiserInfo? = advertiserInfo

    override fun getInfo(): EntryPoint? = entryPoint

    /** Contact methods: phone call, visit request, e-mail form and price offer. */
    enum class Method {
        Phone,
        Email,
        Cta,
        Offer,
    }
}
