package it.mivenia.android.messaging.data.model

/*
 * The participant extras, phones and message states under the names the thread mappers read; the
 * fields stand in the order the web service sends them.
 */

/** The participant's picture. */
val ParticipantExtraInfo.imageUrl: String?
    get() = avatar

/** The code an agent is known by. */
val ParticipantExtraInfo.agentCode: String?
    get() = city

/** The code an agency is known by. */
val ParticipantExtraInfo.agencyCode: String?
    get() = agency

/** The agency's numeric id, kept by the thread's agency info. */
val ParticipantExtraInfo.phone: Long?
    get() = agencyId

/** The agency's identifier shown with it (its address line). */
val ParticipantExtraInfo.nationalIdentifier: String?
    get() = address

/** The kind of the number ("tel", "cell", "vTel", "green-phones"). */
val Phone.rel: String?
    get() = type

/** A message sent and not yet read by the other side (chat.DeliveryStatus.SENT). */
val MessageStatus.Companion.SENT: MessageStatus
    get() = MessageStatus.UNREAD
