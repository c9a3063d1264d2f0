/*
 * Carries a sent message's listing, price, location, agency and thread fields as an
 * analytics-loggable value; visibility defaults to null and entryPoint to EntryPoint.Message.
 */
package app.analytics.events

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable

data class MessageSentFirebaseEvent(
    val listingId: String,
    val contract: String?,
    val type: String?,
    val visibility: String? = null,
    val advertiser: String?,
    val price: String?,
    val country: String?,
    val region: String?,
    val province: String?,
    val city: String?,
    val galroRen: String?,
    val microZone: String?,
    val agencyId: String?,
    val threadId: String?,
    val entryPoint: EntryPoint = EntryPoint.Message
) : AnalyticsLoggable
