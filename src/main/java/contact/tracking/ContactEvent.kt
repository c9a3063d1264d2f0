package contact.tracking

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable

/** Where a contact of an advertiser started: the contact button of an advertiser's page. */
object ContactOrigin

/**
 * The user opened the contact form of the advertiser [advertiserId], from [origin], on the screen
 * [entryPoint].
 */
data class ContactEvent(
    val advertiserId: String?,
    val origin: ContactOrigin,
    val entryPoint: EntryPoint?,
) : AnalyticsLoggable
