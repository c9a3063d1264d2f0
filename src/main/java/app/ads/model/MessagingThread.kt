package app.ads.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/**
 * A messaging thread as the threads list and the thread screen receive it: the thread id, the
 * other participant, the last message, the ad it is about, its status and its agency.
 */
data class MessagingThread(
    val participantId: String?,
    val participant: Participant,
    val info: MessageInfo,
    val entity: AdInfo?,
    val isActivated: Int,
    val isActive: Int,
    val statusDetailPolicy: ParcelableModel?,
    val agencyInfo: AgencyInfo?,
    val messages: List<Parcelable?>,
) : ParcelableModel {

    val id: String
        get() = participantId.orEmpty()

    /** The thread's id, as the message pages read it; same as [id]. */
    val threadId: String
        get() = id

    /** The thread's id, as a user report of the thread names it; same as [id]. */
    val messageThreadData: String
        get() = id

    /** The phone numbers of the other participants (the parcel's counted list). */
    val numbers: List<Phone>
        get() = messages.filterIsInstance<Phone>()

    /** The phone numbers of the other participants, [numbers], as the thread screen reads them. */
    val phoneNumbers: List<Phone>
        get() = numbers

    val status: ParcelableModel?
        get() = statusDetailPolicy

    /** The ad the thread is about; kept in its own field so callers can smart-cast it. */
    val adInfo: AdInfo? = entity

    val ad: AdInfo?
        get() = entity

    /** How many messages the thread holds (its total count, kept after the unread count). */
    val messagesCount: Int
        get() = isActive

    /** The labels given to the thread; the thread parcel carries none, so there are none yet. */
    val labels: List<ThreadLabel>
        get() = emptyList()

    /** How many of the thread's messages the user has not read yet. */
    val unreadCount: Int
        get() = isActivated

    override fun describeContents(): Int = 0

    /**
     * Same order as kind 18 reads: participant and info inline, the ad and the agency after a
     * presence flag, then the counted messages.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(participantId)
        participant.writeToParcel(dest, flags)
        info.writeToParcel(dest, flags)
        if (entity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            entity.writeToParcel(dest, flags)
        }
        dest.writeInt(isActivated)
        dest.writeInt(isActive)
        dest.writeParcelable(statusDetailPolicy, flags)
        if (agencyInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            agencyInfo.writeToParcel(dest, flags)
        }
        dest.writeInt(messages.size)
        for (message in messages) {
            dest.writeParcelable(message, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ModelParcelCreator(18) as Parcelable.Creator<MessagingThread>
    }
}

/**
 * Builds a thread from the names its mapper uses: the thread [id], the other participant
 * ([sender]), the last [message], the ad, the unread and total message counts, the status, the
 * agency and the participants' phone [numbers].
 */
fun MessagingThread(
    id: String,
    sender: Participant,
    message: MessageInfo,
    adInfo: AdInfo?,
    unreadMessages: Int,
    totalMessages: Int,
    threadStatus: ParcelableModel,
    agencyInfo: AgencyInfo?,
    numbers: List<Phone>,
): MessagingThread = MessagingThread(
    participantId = id,
    participant = sender,
    info = message,
    entity = adInfo,
    isActivated = unreadMessages,
    isActive = totalMessages,
    statusDetailPolicy = threadStatus,
    agencyInfo = agencyInfo,
    messages = numbers,
)
