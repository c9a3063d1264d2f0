package threads

import app.ads.model.MessageType
import app.ads.model.Participant

/**
 * The other side of a messaging thread, under the name the thread mappers use: the participant's
 * user id, kind, display name, agent or agency code and avatar.
 */
typealias Conversation = Participant

/**
 * Builds the thread's other participant; the fields go in the order the thread parcel keeps them.
 */
fun Conversation(
    senderId: String,
    senderType: MessageType,
    name: String?,
    identityCode: String?,
    avatarUrl: String?,
): Participant = Participant(
    firstName = senderId,
    type = senderType,
    assetId = name,
    realEstateAddress = identityCode,
    userPictureUrl = avatarUrl,
)
