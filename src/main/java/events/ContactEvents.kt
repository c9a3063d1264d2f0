package events

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import analytics.events.ContactOrigin
import analytics.events.LeadCompletedEvent
import analytics.events.SenderInfo
import analytics.events.TelreTroCompletedEvent
import analytics.events.VisitRequestCompletedEvent
import app.analytics2.EntryPoint
import contactform.ContactReason

/*
 * The contact events sent once a contact form reached the advertiser, in the argument order the
 * contact presenter builds them with; the contact method of each is fixed by the event itself.
 */

/** A visit request was sent: [LeadCompletedEvent]'s counterpart for visits. */
fun VisitRequestEvent(
    senderInfo: SenderInfo,
    visitInfo: VisitInfo,
    isDefaultMessage: Boolean,
    saveListingFlagged: Boolean,
    contactId: String?,
    adInfo: AdInfo?,
    advertiserInfo: AdvertiserInfo?,
    entryPoint: EntryPoint?
): VisitRequestCompletedEvent = VisitRequestCompletedEvent(
    senderInfo = senderInfo,
    visitRequestInfo = visitInfo,
    isDefaultMessage = isDefaultMessage,
    saveListingFlagged = saveListingFlagged,
    contactId = contactId,
    adInfo = adInfo,
    advertiserInfo = advertiserInfo,
    entryPoint = entryPoint
)

/** A price proposal of [proposedPrice], [reductionPercentage] below the asking price, was sent. */
fun PriceProposalEvent(
    senderInfo: SenderInfo,
    proposedPrice: Long,
    reductionPercentage: Double,
    saveListingFlagged: Boolean,
    contactId: String?,
    adInfo: AdInfo?,
    advertiserInfo: AdvertiserInfo?,
    entryPoint: EntryPoint?
): TelreTroCompletedEvent = TelreTroCompletedEvent(
    senderInfo = senderInfo,
    proposedPrice = proposedPrice,
    reductionPercentage = reductionPercentage,
    saveListingFlagged = saveListingFlagged,
    contactId = contactId,
    adInfo = adInfo,
    advertiserInfo = advertiserInfo,
    entryPoint = entryPoint
)

/** An e-mail contact was sent from an ad or from an agency page ([contactOrigin]). */
fun LeadSentEvent(
    senderInfo: SenderInfo,
    message: String,
    isDefaultMessage: Boolean,
    saveListingFlagged: Boolean,
    contactReason: ContactReason?,
    contactId: String?,
    contactOrigin: ContactOrigin,
    adInfo: AdInfo?,
    advertiserInfo: AdvertiserInfo?,
    entryPoint: EntryPoint?
): LeadCompletedEvent = LeadCompletedEvent(
    senderInfo = senderInfo,
    message = message,
    isDefaultMessage = isDefaultMessage,
    saveListingFlagged = saveListingFlagged,
    contactReason = contactReason,
    contactId = contactId,
    contactOrigin = contactOrigin,
    adInfo = adInfo,
    advertiserInfo = advertiserInfo,
    entryPoint = entryPoint
)
