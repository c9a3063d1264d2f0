/*
 * Converts messaging data models into the app's thread and message models. toThreadModel condenses
 * a MessageThread into a MessagingThread seen from the current user: the other party, the last
 * message, the ad, the agency, the thread status and the other parties' phone numbers.
 * toMessageModel turns one Message into a Message2, copying its attachments and any estate or
 * visit data. Both set direction by comparing the message author with the given user id.
 */
package it.mivenia.android.messaging.data.model

import chat.model.Attachment2
import chat.DeliveryStatus
import chat.EstateInfo
import chat.model.Message2
import chat.model.VisitData
import chat.VisitPlanInfo
import chat.VisitRequestInfo
import app.ads.model.ActiveStatus
import app.ads.model.AgencyInfo
import app.ads.model.BlockedByUser
import app.ads.model.BlockedBySystem
import app.ads.model.BlockedPhoneOnly
import threads.Conversation
import app.ads.model.Direction
import app.ads.model.MessageInfo
import app.ads.model.MessageType
import app.ads.model.MessagingThread
import app.ads.model.ParcelableModel
import threads.ThreadAdAnalytics
import threads.ThreadAdInfo

/**
 * Returns null when no participant has a uuid different from currentUserId or when messages is
 * empty. The preview uses the last message: createdAt is multiplied by 1000 (42 becomes 42000),
 * and text falls back to the last attachment's file name and then to an empty string. isNew holds
 * only while that message is UNREAD. The ad's rooms value stays as it is when it is a String, an
 * Int becomes its digits, a Double is truncated (3.7 gives "3") and any other type gives null.
 */
fun MessageThread.toThreadModel(currentUserId: String?): MessagingThread? {
    // Trova il primo partecipante diverso dall'utente corrente
    val otherParticipant = participants.find { it.uuid != currentUserId } ?: return null

    // Trova l'ultimo messaggio
    val lastMessageData = messages.lastOrNull() ?: return null

    // Cerca eventuale agency
    val agencyParticipant = participants.find { it.type == ParticipantType.AGENCY }

    // Mappatura Conversation
    val conversation = Conversation(
        senderId = otherParticipant.uuid,
        senderType = when (otherParticipant.type) {
            // Each participant type maps to the MessageType of the same name.
            ParticipantType.PRIVATE -> MessageType.PRIVATE
            ParticipantType.AGENT -> MessageType.AGENT
            ParticipantType.AGENCY -> MessageType.AGENCY
        },
        name = otherParticipant.fullName,
        identityCode = when (otherParticipant.type) {
            // Only agents and agencies get an identity code, taken from the matching field in
            // extra, while private users get null. The avatar URL below is kept only when it is
            // neither null nor blank.
            ParticipantType.AGENT -> otherParticipant.extra.agentCode
            ParticipantType.AGENCY -> otherParticipant.extra.agencyCode
            ParticipantType.PRIVATE -> null
        },
        avatarUrl = otherParticipant.extra.imageUrl.run { if (this.isNullOrBlank().not()) otherParticipant.extra.imageUrl else null }
    )

    // Mappatura MessageInfo
    val messageInfo = MessageInfo(
        timestamp = lastMessageData.createdAt.times(1000),
        direction = if (lastMessageData.author == currentUserId) Direction.OUTGOING else Direction.INCOMING,
        text = lastMessageData.textPlain?.takeIf { it.isNotEmpty() }
            ?: lastMessageData.attachments.lastOrNull()?.fileName.orEmpty(),
        isNew = lastMessageData.status == MessageStatus.UNREAD,
        withAttachment = lastMessageData.attachments.isNotEmpty()
    )

    // Mappatura AdInfo
    val adInfo: ThreadAdInfo? = ad?.let { assetAd ->
        ThreadAdInfo(
            id = assetAd.id,
            realEstate = assetAd.rty,
            title = assetAd.title,
            city = assetAd.city.orEmpty(),
            price = assetAd.price,
            url = assetAd.url.orEmpty(),
            isActive = assetAd.isActive,
            imageUrl = assetAd.imageUrl,
            galroren = assetAd.galroren,
            microzone = assetAd.microzone,
            address = assetAd.address,
            brokerageId = assetAd.brokerageId,
            analytics = assetAd.analytics?.let { assetAdAnalytics ->
                ThreadAdAnalytics(
                    price = assetAdAnalytics.price,
                    priceRange = assetAdAnalytics.priceRange,
                    country = assetAdAnalytics.country,
                    region = assetAdAnalytics.region,
                    province = assetAdAnalytics.province,
                    galroRen = assetAdAnalytics.galroRen,
                    microZone = assetAdAnalytics.microZone,
                    typology = assetAdAnalytics.typology,
                    contract = assetAdAnalytics.contract,
                    advertiser = assetAdAnalytics.advertiser,
                    agencyId = assetAdAnalytics.agencyId
                )
            },
            bath = assetAd.baths,
            floor = assetAd.floor,
            rooms = when (val rooms = assetAd.rooms) {
                is String -> rooms
                is Int -> rooms.toString()
                is Double -> rooms.toInt().toString()
                else -> null
            }
        )
    }

    // Mappatura AgencyInfo
    val agencyInfo = agencyParticipant?.let {
        // The agency comes from the first participant of type AGENCY, which need not be the other
        // party. A missing phone in extra becomes 0L.
        AgencyInfo(
            name = it.fullName,
            logoUrl = it.extra.imageUrl,
            phone = it.extra.phone ?: 0L,
            nationalIdentifier = it.extra.nationalIdentifier
        )
    }

    // Mappatura Status (Active, Blocked, PhoneOnly)
    val model: ParcelableModel = when (status.type) {
        // ACTIVE and PHONE_ONLY map to shared objects, and BLOCKED carries the thread's reason or
        // an empty string. The three user-blocked kinds all collapse into BlockedByUser, so which
        // kind it was is not kept.
        MessageThreadStatusType.ACTIVE -> ActiveStatus
        MessageThreadStatusType.BLOCKED -> BlockedBySystem(status.reason.orEmpty())
        MessageThreadStatusType.PHONE_ONLY -> BlockedPhoneOnly
        MessageThreadStatusType.USER_BLOCKED_FRAUD,
        MessageThreadStatusType.USER_BLOCKED_OFFENSIVE,
        MessageThreadStatusType.USER_BLOCKED_OTHER -> BlockedByUser
    }

    // Numbers come from every participant other than the current user, and null lists are skipped.
    // Duplicates by number keep their first occurrence, so two agents sharing one number yield a
    // single entry.
    val phoneNumbers = participants
        .filter { it.uuid != currentUserId }
        .mapNotNull { it.phoneNumbers }
        .flatten()
        .distinctBy { it.number }
        .map { assetPhone ->
            with(assetPhone) {
                it.mivenia.android.ad.detail.advertiser.domain.model.Phone(
                    type = when {
                        // The rel checks run in order and the first match wins: a rel containing
                        // both tel and cell is labelled fisso. A null or unmatched rel gives an
                        // empty label, and the matching is case-sensitive.
                        rel?.contains("tel") == true -> "fisso"
                        rel?.contains("cell") == true -> "cellulare"
                        rel?.contains("vTel") == true -> "virtuale"
                        rel?.contains("green-phones") == true -> "numero verde"
                        else -> ""
                    },
                    number = number
                )
            }
        }

    // Creazione MessagingThread finale
    return MessagingThread(
        id = id,
        sender = conversation,
        message = messageInfo,
        adInfo = adInfo,
        unreadMessages = unread,
        totalMessages = total,
        threadStatus = model,
        agencyInfo = agencyInfo,
        numbers = phoneNumbers
    )
}

/**
 * me is compared with the author to set direction. createdAt is passed through unscaled, unlike in
 * the thread preview.
 */
fun Message.toMessageModel(me: String): Message2 = with(this) {
    Message2(
        id = id,
        direction = if (author == me) Direction.OUTGOING else Direction.INCOMING,
        text = textPlain.orEmpty(),
        createdAt = createdAt,
        status = when (status) {
            // An UNREAD message maps to SENT, so the status only tells read apart from not yet
            // read.
            MessageStatus.READ -> DeliveryStatus.READ
            MessageStatus.UNREAD -> DeliveryStatus.SENT
        },
        attachments = attachments.map {
            with(it) {
                // Each attachment takes its message id and thread id from its refs.
                Attachment2(
                    id = id,
                    filename = fileName,
                    mime = mimeType,
                    messageId = messageRef.id,
                    threadId = threadRef.id,
                    url = url
                )
            }
        },
        data = data?.let {
            // Data is mapped only when present, and each of estate, visitPlan and visitRequest
            // stays null when missing.
            VisitData(
                estate = it.estate?.let { estate ->
                    with(estate) {
                        EstateInfo(
                            id = id,
                            ref = ref,
                            url = url
                        )
                    }
                },
                visitPlan = it.visitPlan?.let { visitPlan ->
                    with(visitPlan) {
                        VisitPlanInfo(
                            agentLink = agentLink,
                            guestLink = guestLink,
                            note = note,
                            visitType = visitType,
                            visitDateTime = visitDateTime
                        )
                    }
                },
                visitRequest = it.visitRequest?.let { visitRequest ->
                    with(visitRequest) {
                        // The arguments are positional, so their order must match the parameter
                        // order of the VisitRequestInfo constructor.
                        VisitRequestInfo(
                            visitDays,
                            visitTimetables,
                            visitType,
                            atAnyTime,
                            asSoonAsPossible,
                            note
                        )
                    }
                }
            )
        }
    )
}
