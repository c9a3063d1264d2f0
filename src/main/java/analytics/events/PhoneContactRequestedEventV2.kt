/*
 * Tracks a call contact with its ad, advertiser and origin; the event type defaults to CALL, and
 * nothing is derived here.
 */
package analytics.events

import app.analytics2.EntryPoint
import detail.AdInfo

data class PhoneContactRequestedEventV2(
    val countryKey: String,
    override val contactId: String?,
    override val contactEventType: ContactEventType = ContactEventType.CALL,
    override val adInfo: AdInfo?,
    override val advertiserInfo: AdvertiserInfo?,
    override val contactOrigin: ContactOrigin,
    override val entryPoint: EntryPoint?
) : TrackingEvent
