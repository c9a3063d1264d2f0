package app.messaging.thread

import app.ads.model.MessagingThread
import chat.ChatEntry
import chat.ChatItem
import chat.ContentMessage
import chat.DateSeparator
import chat.thread.mapper.ChatMessageMapper
import dates.theSameDateAs
import it.mivenia.android.model.entity.User
import messages.Message
import java.text.DateFormat

/**
 * [ChatMessageMapper.toChatMessages] under the names the thread's state mapper passes the
 * arguments by; they keep the mapper's order of flags (avatar, status, tail, time, sender).
 */
internal fun ChatMessageMapper.toChatMessages(
    message: Message,
    messageTheadData: MessagingThread,
    currentUser: User,
    isFirstMessageOfTheDay: Boolean,
    isLastMessage: Boolean,
    showTail: Boolean,
    showTime: Boolean,
    showTopMargin: Boolean,
): List<ContentMessage> =
    toChatMessages(message, messageTheadData, currentUser, isFirstMessageOfTheDay, isLastMessage, showTail, showTime, showTopMargin)

/**
 * The date separator between two neighbouring items of the thread's list (newest first): one
 * naming the day of [newer] when [older] is missing or falls on another day, else none.
 */
@Suppress("UnusedReceiverParameter", "RedundantSuspendModifier")
internal suspend fun MessagingThreadDetailViewModel.separatorGenerator(newer: ChatItem?, older: ChatItem?): Any? {
    val newerDate = (newer as? ChatEntry)?.createdAt ?: return null
    val olderDate = (older as? ChatEntry)?.createdAt
    return if (olderDate == null || !newerDate.theSameDateAs(olderDate)) {
        DateSeparator(DateFormat.getDateInstance(DateFormat.LONG).format(newerDate))
    } else {
        null
    }
}
