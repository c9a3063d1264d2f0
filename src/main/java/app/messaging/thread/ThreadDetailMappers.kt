package app.messaging.thread

import androidx.paging.PagingData
import androidx.paging.flatMap
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import app.ads.model.ActiveStatus
import app.ads.model.BlockedByUser
import app.ads.model.BlockedBySystem
import app.ads.model.Direction
import app.ads.model.MessageType
import app.ads.model.ParcelableModel
import app.analytics2.AnalyticsManager
import app.label.AnalyticsLoggable
import chat.ChatEntry
import chat.DateSeparator
import chat.model.Message2
import chat.thread.mapper.ChatMessageMapper
import events.SentMessageData
import it.mivenia.android.messaging.data.model.Attachment
import it.mivenia.android.model.entity.User
import items.MessageItem
import model.MessageDirection
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/*
 * The mappings the thread detail view model builds its screen state with.
 */

/** Attachments over this total size (30 MB) cannot all be sent. */
private const val MAX_ATTACHMENTS_SIZE = 30L * 1024 * 1024

/**
 * The chat items of a page of the thread's messages: each message becomes its bubbles (text,
 * pictures, documents, visits), with the time and status shown on every bubble. The newest message
 * read is queued last in [MessagingThreadDetailViewModel.pendingMessages], the one the thread is
 * marked read up to.
 */
internal fun MessagingThreadDetailViewModel.toMessageItems(pagingData: PagingData<Message2>): PagingData<Any> =
    pagingData.flatMap { message ->
        ChatMessageMapper.toChatMessages(
            message,
            args,
            currentUser,
            showAvatar = message.direction == MessageDirection.INCOMING,
            showStatus = message.direction == MessageDirection.OUTGOING,
            showTail = true,
            showTime = true,
            showSender = args.participant.type != MessageType.PRIVATE,
        ).also { items ->
            val newest = pendingMessages.peekLast()
            items.firstOrNull()?.takeIf { newest == null || newest.date.before(it.createdAt) }?.let(pendingMessages::add)
        }
    }

/**
 * The page with a date separator before the first message of each day (the list runs newest
 * first, so the separator follows the day's oldest message).
 */
internal fun withSeparators(pagingData: PagingData<Any>): PagingData<Any> =
    pagingData.insertSeparators { newer: Any?, older: Any? ->
        val newerDate = (newer as? ChatEntry)?.createdAt ?: return@insertSeparators null
        val olderDate = (older as? ChatEntry)?.createdAt
        if (olderDate == null || !sameDay(newerDate, olderDate)) {
            DateSeparator(DateFormat.getDateInstance(DateFormat.LONG).format(newerDate))
        } else {
            null
        }
    }

private fun sameDay(first: Date, second: Date): Boolean {
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

/** The messages kept on the device (being sent, or failed), newest first by their key order. */
internal fun toLocalMessages(state: Map<String, MessageItem>): List<MessageItem> =
    state.values.reversed()

/** The page with the messages kept on the device shown first (they are the newest). */
internal fun mergeMessages(pagingData: PagingData<Any>, localMessages: List<MessageItem>): PagingData<Any> =
    localMessages.asReversed().fold(pagingData) { page, message -> page.insertHeaderItem(item = message) }

/** Whether the thread shows its status label: it does while the thread is active. */
internal fun hasStatusLabel(status: ParcelableModel?): Boolean = status is ActiveStatus

/**
 * The attachments bar: the files picked, and whether together they pass the 30 MB that one
 * message may carry.
 */
internal fun toAttachmentsUiState(list: List<Attachment>): AttachmentsUiState =
    AttachmentsUiState(
        attachments = list,
        isMaxFileSizeReached = list.sumOf { it.size } > MAX_ATTACHMENTS_SIZE,
    )

/**
 * Whether the thread's ad header is shown: not once the user blocked the thread or the system
 * did, nor while attachments are being picked.
 */
internal fun isHeaderVisible(status: ParcelableModel?, attachmentsState: AttachmentsUiState): Boolean =
    status != BlockedByUser && status !is BlockedBySystem && attachmentsState.attachments.isEmpty()

/**
 * The privacy notice of the thread: shown to private users while the thread is active, reminding
 * them not to share personal data.
 */
internal fun toPrivacyNoticeUiState(status: ParcelableModel?, user: User): PrivacyNoticeUiState =
    PrivacyNoticeUiState(isVisible = status is ActiveStatus && !user.isAgency())

/**
 * What the analytics of a send tell: the thread, the other participant's kind, the user's kind,
 * how many [messages] went and with how many attachments ([attachmentsCount]).
 */
internal fun buildTrackedMessage(
    messages: List<MessageItem>,
    attachmentsCount: Int,
    viewModel: MessagingThreadDetailViewModel,
): SentMessageData = SentMessageData(
    threadId = viewModel.args.id,
    participantType = viewModel.args.participant.type.name.lowercase(),
    isAgencyUser = viewModel.currentUser.isAgency(),
    messagesCount = messages.size,
    attachmentsCount = attachmentsCount,
)

/** Sends a messaging [event] to the analytics trackers. */
internal fun AnalyticsManager.Companion.onItemSaved(event: AnalyticsLoggable) {
    track(event)
}

/**
 * The direction of a thread item: a message's own; quick replies are offered by the other side, so
 * they count as incoming.
 */
internal val MessageItem.direction: MessageDirection
    get() = if ((this as? ChatEntry)?.direction == Direction.OUTGOING) MessageDirection.OUTGOING else MessageDirection.INCOMING

/** When a thread item was written: a message's date; quick replies are offered as they are read, so now. */
internal val MessageItem.date: Date
    get() = (this as? ChatEntry)?.createdAt ?: Date()
