package analytics.events

import app.analytics2.EntryPoint
import contactform.ContactReason
import detail.AdInfo

/**
 * Represent a contact to "Mail".
 */
data class LeadCompletedEvent(
    val senderInfo: SenderInfo,
    val message: String,
    val isDefaultMessage: Boolean,
    val saveListingFlagged: Boolean,
    val contactReason: ContactReason?,
    override val contactId: String?,
    override val contactEventType: ContactEventType = ContactEventType.MAIL,
    override val contactOrigin: ContactOrigin,
    override val adInfo: AdInfo?,
    override val advertiserInfo: AdvertiserInfo?,
    override val entryPoint: EntryPoint?
) : TrackingEvent
