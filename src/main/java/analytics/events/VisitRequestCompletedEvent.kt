package analytics.events

import app.analytics2.EntryPoint
import detail.AdInfo

/**
 * Represent a contact to "Visit".
 */
data class VisitRequestCompletedEvent(
    val senderInfo: SenderInfo,
    val visitRequestInfo: VisitRequestInfo,
    val isDefaultMessage: Boolean,
    val saveListingFlagged: Boolean,
    override val contactId: String?,
    override val contactEventType: ContactEventType = ContactEventType.VISIT,
    override val contactOrigin: ContactOrigin = ContactOrigin.AD,
    override val adInfo: AdInfo?,
    override val advertiserInfo: AdvertiserInfo?,
    override val entryPoint: EntryPoint?
) : TrackingEvent
