/*
 * Builds a Detail/Clicked analytics event for a phone call request, with its label and type
 * derived from the advertiser's phones.
 */
package analytics.events

import app.analytics2.EntryPoint
import detail.AdInfo
import app.label.AnalyticsEvent
import app.label.HasInfo

/**
 * Two phones give the label "Call-p1;p2" and no phones give "Call-"; the country key ends the
 * type.
 */
data class PhoneContactRequestedEvent(
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo,
    val countryKey: String,
    override val entryPoint: EntryPoint?
) : AnalyticsEvent(
    category = "Detail",
    action = "Clicked",
    label = "Call-${advertiserInfo.phones.joinToString(";") { it.predominantPhone() }}",
    // "smart" as soon as one of the phones is a virtual one
    type = "${if (advertiserInfo.phones.any { it.type == "virtuale" }) "phonecontact_smart" else "phonecontact_nonsmart"}_$countryKey"
), HasInfo
