package analytics.events

import app.analytics2.EntryPoint
import detail.AdInfo

/**
 * Represent a contact to "Proposal".
 */
data class TelreTroCompletedEvent(
    val senderInfo: SenderInfo,
    val proposedPrice: Long,
    val reductionPercentage: Double,
    val saveListingFlagged: Boolean,
    override val contactId: String?,
    override val contactEventType: ContactEventType = ContactEventType.PRICE_PROPOSAL,
    override val contactOrigin: ContactOrigin = ContactOrigin.AD,
    override val adInfo: AdInfo?,
    override val advertiserInfo: AdvertiserInfo?,
    override val entryPoint: EntryPoint?
) : TrackingEvent
