/*
 * Turns one stored message, with its thread and the current user, into the list of chat items the
 * UI draws. With attachments, the text becomes a TextMessage, all images share one ImageMessage
 * and each other file gets its own DocumentMessage. A hasIncludedContent flag passes the sender,
 * time, avatar, status and tail decorations only to the first item produced. Without attachments,
 * structured data picks a visit plan or visit request card, nonblank text gives one TextMessage,
 * and anything else gives nothing. Timestamps are read as seconds and multiplied by 1000 for Date.
 */
package chat.thread.mapper

import util.capitalizeFirstChar
import booking.VisitType
import chat.model.Attachment2
import chat.model.Message2
import app.ads.model.MessagingThread
import chat.AttachmentData
import chat.ContentMessage
import chat.DocumentMessage
import chat.ImageMessage
import chat.MessageExtra
import chat.MessageOwner
import chat.TextMessage
import chat.VisitPlanMessage
import chat.VisitRequestMessage
import app.ui.model2.MainFeaturesTitle
import app.ui.model2.StringValue
import it.mivenia.android.R
import it.mivenia.android.model.entity.User
import java.text.DateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale

object ChatMessageMapper {

    @JvmStatic
    fun toChatMessages(
        message: Message2,
        thread: MessagingThread,
        user: User,
        showAvatar: Boolean,
        showStatus: Boolean,
        showTail: Boolean,
        showTime: Boolean,
        showSender: Boolean
    ): List<ContentMessage> {
        // Only the no-attachment branch uses this; the attachment branch builds its own flags per
        // item.
        val extra = MessageExtra(message.isFirstUnreadMessage, showSender, showTime, showAvatar, showStatus, showTail)

        if (message.attachments.isNotEmpty()) {
            val chatMessages = mutableListOf<ContentMessage>()
            // Text, images and documents become separate messages; only the first one shows sender, time, avatar, status and tail
            var hasIncludedContent = message.text.isNotEmpty().also {
                if (it) {
                    chatMessages.add(toChatMessage(
                        message,
                        thread,
                        MessageExtra(false, showSender, showTime, showAvatar, showStatus, showTail)
                    ))
                }
            }

            val images = ArrayList<Attachment2>()
            val others = ArrayList<Attachment2>()

            // The split matches the MIME prefix case-sensitively, so "image/png" goes to images
            // and "application/pdf" goes to others.
            for (a in message.attachments) {
                if (a.mimeType.startsWith("image/")) {
                    images.add(a)
                } else {
                    others.add(a)
                }
            }

            val imageAttachments = images.map {
                AttachmentData(
                    it.id,
                    it.threadId,
                    it.url,
                    it.fileName,
                    it.mimeType
                )
            }

            val fileAttachments = others.map {
                AttachmentData(
                    it.id,
                    it.threadId,
                    it.url,
                    it.fileName,
                    it.mimeType
                )
            }

            // The image item gets the unread marker only when no files follow, so the marker lands
            // on the last item; text plus 2 images plus 1 PDF gives a decorated Text, a plain
            // Image, and a plain Document that carries the marker.
            if (imageAttachments.isNotEmpty()) {
                chatMessages.add(ImageMessage(
                    message.id,
                    Date(message.timestamp * 1000),
                    DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(message.timestamp * 1000)),
                    message.status,
                    message.direction,
                    MessageOwner(thread.participant.avatar, thread.participant.type),
                    MessageExtra(
                        fileAttachments.isEmpty() && message.isFirstUnreadMessage,
                        !hasIncludedContent && showSender,
                        !hasIncludedContent && showTime,
                        !hasIncludedContent && showAvatar,
                        !hasIncludedContent && showStatus,
                        !hasIncludedContent && showTail
                    ),
                    imageAttachments
                ))
                // Set here so every DocumentMessage added after the images loses the decorations.
                hasIncludedContent = true
            }

            // Each file becomes its own item, and only the last one (i == size - 1) may carry the
            // unread marker.
            fileAttachments.forEachIndexed { i, f ->
                chatMessages.add(
                    DocumentMessage(
                    message.id,
                    Date(message.timestamp * 1000),
                    DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(message.timestamp * 1000)),
                    message.status,MessageOwner(thread.participant.avatar, thread.participant.type),    message.direction,
                    MessageExtra(
                        message.isFirstUnreadMessage && i == fileAttachments.size - 1,
                        !hasIncludedContent && showSender,
                        !hasIncludedContent && showTime,
                        !hasIncludedContent && showAvatar,
                        !hasIncludedContent && showStatus,
                        !hasIncludedContent && showTail
                    ), f
                )
                )
                hasIncludedContent = true
            }

            // Every attachment goes to images or others, so this list is never empty in this
            // branch, even without text.
            return chatMessages
        } else {

            val data = message.data
            // The device locale names the weekday and the month shown on the visit plan card.
            val locale = Locale.getDefault()
            // A visit plan wins over a visit request, and in both cases the message text is not
            // shown.
            return if (data?.visitPlan != null) {
                val visitPlan = requireNotNull(data.visitPlan)
                // visitDateTime must carry an offset or parse throws; a value of 10:30+02:00 on a
                // device set to UTC shows "08:30". The day and month can shift too when the
                // conversion crosses midnight.
                listOf(
                    VisitPlanMessage(
                        message.id,
                        Date(Date(message.timestamp * 1000).time),
                        DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(message.timestamp * 1000)),
                        message.status,
                        MessageOwner(thread.participant.avatar, thread.participant.type),    message.direction,
                        extra,
                        visitPlan.agentLink,
                        visitPlan.guestLink,
                        visitPlan.note,
                        ZonedDateTime.parse(visitPlan.visitDateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                            .withZoneSameInstant(ZoneId.systemDefault())
                            .dayOfWeek.getDisplayName(TextStyle.FULL, locale).capitalizeFirstChar(),
                        ZonedDateTime.parse(visitPlan.visitDateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                            .withZoneSameInstant(ZoneId.systemDefault())
                            .dayOfMonth.toString(),
                        ZonedDateTime.parse(visitPlan.visitDateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                            .withZoneSameInstant(ZoneId.systemDefault())
                            .month.getDisplayName(TextStyle.FULL, locale).capitalizeFirstChar(),
                        ZonedDateTime.parse(visitPlan.visitDateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                            .withZoneSameInstant(ZoneId.systemDefault())
                            .toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm")),
                        if (visitPlan.visitType == "virtual") VisitType.Remote else VisitType.InPerson,
                        user.hasAgent(),
                        thread.adInfo != null && thread.adInfo.id.isNotEmpty() && !thread.adInfo.typeCode.isNullOrEmpty() && thread.adInfo.isActive)
                )
            } else if (data?.visitRequest != null) {
                // Same pattern as the plan: a non-null local for the reads below.
                val visitRequest = requireNotNull(data.visitRequest)
                listOf(VisitRequestMessage(
                    message.id,
                    Date(message.timestamp * 1000),
                    DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(message.timestamp * 1000)),
                    message.status,
                    MessageOwner(thread.participant.avatar, thread.participant.type),   message.direction,
                    extra,
                    visitRequest.let {
                        // The "as soon as possible" label appears only when no days are listed;
                        // otherwise each day goes on its own line with its first letter
                        // capitalized.
                        if (it.asSoonAsPossible && it.visitDays.isEmpty()) {
                            MainFeaturesTitle(R.string.verylabel_visitasap)
                        } else {
                            StringValue(it.visitDays.joinToString("\n") { it.toBootstrapString().capitalize() })
                        }
                    },
                    visitRequest.let {
                        // The "time not important" label appears only when no timetables exist;
                        // otherwise timetables are joined with " | ".
                        if (it.atAnyTime && it.visitTimetables.isEmpty()) {
                            MainFeaturesTitle(R.string.verylabel_timenotimportant)
                        } else {
                            StringValue(it.visitTimetables.joinToString(" | ").trim())
                        }
                    },
                    visitType = if (visitRequest.visitType == "virtual") VisitType.Remote else VisitType.InPerson)
                )
            } else if (message.text.isNotBlank()) {
                // Whitespace-only text fails isNotBlank, so such a message with no attachments or
                // data yields an empty list.
                listOf(toChatMessage(message, thread, extra))
            } else {
                emptyList()
            }
        }
    }

    /**
     * Used by both branches of toChatMessages; the time string uses the default locale's short
     * style, and the owner is always the thread participant, whatever the direction.
     */
    @JvmStatic
    fun toChatMessage(
        message: Message2,
        thread: MessagingThread,
        extra: MessageExtra
    ): TextMessage {
        return TextMessage(
            message.id,
            Date(message.timestamp * 1000),
            DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(message.timestamp * 1000)),
            message.status,
            message.direction,
            MessageOwner(thread.participant.avatar, thread.participant.type),
            extra,
            message.text
        )
    }
}
