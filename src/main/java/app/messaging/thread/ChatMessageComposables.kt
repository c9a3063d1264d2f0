/*
 * Builds the Compose UI for chat message bubbles. Each message kind (text, document, visit plan,
 * visit request, image set) builds its own content and places it inside MessageBubble.
 * MessageBubble handles alignment by direction, the optional avatar, bubble shape and colour, an
 * optional click, and an optional status-and-caption line below. Icon-led kinds go through
 * MessageBubbleContainer, which adds fixed padding and a leading icon before delegating to
 * MessageBubble. MessagePreviewGrid lays out image messages from the first four attachments as a
 * 2×2 grid, a one-plus-two row or an equal-weight row. Each tile is drawn by MessageAttachment, so
 * a tap reports the message and the tile index.
 */
@file:JvmName("ChatMessageComposables")

package app.messaging.thread

import it.mivenia.android.R
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.measurement.z1_2
import app.ads.model.Direction
import booking.VisitType
import chat.AttachmentData
import chat.ContentMessage
import chat.DocumentMessage
import chat.ImageMessage
import chat.TextMessage
import chat.VisitPlanMessage
import chat.VisitRequestMessage
import avatar.Avatar
import dimens.Radius
import dimens.Spacing
import icons.attachmentIcon
import image.NetworkImage
import theme.LocalAppColors
import theme.ThemeDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

/**
 * Gap between image tiles, used as spacedBy in MessageRow, MessageGrid and WeightedMessageRow, so
 * the row's imageBackground colour shows between tiles.
 */
val bubbleSpacing = 2.dp

/**
 * Modifier order matters here: clip comes before background so the colour is drawn in the rounded
 * shape, and padding comes after so the text sits inset inside the coloured area. The incoming
 * bubble colour is used whatever the message direction.
 */
@Composable
fun MessageText(
    message: String,
    modifier: Modifier,
) = t1_2.a(
    text = message,
    modifier = c_2.l(modifier)
        .clip(RoundedCornerShape(Radius.large))
        .background(LocalAppColors.current.incomingBubble)
        .padding(horizontal = Spacing.medium, vertical = Spacing.small),
    color = LocalAppColors.current.text
)

@Composable
fun SimpleMessage(
    message: TextMessage,
    modifier: Modifier,
) {
    // No click handler is passed, so the bubble is never clickable; the padding matches
    // MessageBubbleContainer's, but no icon is shown.
    MessageBubble(
        message,
        modifier,
        PaddingValues(Spacing.large, Spacing.medium, Spacing.large, Spacing.medium),
        null
    ) {
        MessageText(message.text, Modifier)
    }
}

@Composable
fun ActionMessage(
    message: DocumentMessage,
    modifier: Modifier,
    onClick: ((DocumentMessage) -> Unit)?
) {
    val icon = attachmentIcon()
    // The click lambda is remembered on callback and message, so recompositions reuse the same
    // instance while neither changes; a null onClick leaves the bubble not clickable.
    MessageBubbleContainer(
        message = message,
        icon = icon,
        modifier = modifier,
        onClick = onClick?.let { callback -> remember(callback, message) { { callback(message) } } }) {
        MessageText(
            message.text,
            Modifier.padding(8.dp).width(320.dp)
        )
    }
}

@Composable
fun MessageDetails(
    message: VisitPlanMessage,
    modifier: Modifier,
    onClick: (VisitPlanMessage) -> Unit
) {
    val resources = LocalContext.current.resources

    // Label per visit type entry, in declaration order (InPerson, Remote)
    val visitType = z1_2.H(
        when (message.visitType.ordinal) {
            // An ordinal other than 0 or 1 throws, so a new visit type entry needs a branch here
            // and in StatusMessage.
            0 -> R.string.visit
            1 -> R.string.remote_visit
            else -> throw NoWhenBranchMatchedException()
        }
    )

    // Recomputed only when message changes. Example: with prefix P, dayOfWeek Mon, dayOfMonth 3,
    // month May and hour 10:00, the result is "PMon 3 May", a newline, then "P 10:00".
    val details = remember(message) {
        val prefix = resources.getString(R.string.string_date)
        buildString {
            append(prefix)
            append(message.dayOfWeek)
            append(" ")
            append(message.dayOfMonth)
            append(" ")
            append(message.month)
            append("\n")
            append(prefix)
            append(" ")
            append(message.hour)
        }
    }

    // A link exists only for remote visits: the agent gets agentLink, anyone else gets guestLink,
    // and in-person visits get null.
    val link = if (message.visitType == VisitType.Remote)
        if (message.isUserAgent)
            message.agentLink
        else message.guestLink
    else null

    // The bubble itself gets no click handler; only the link text below reacts to taps.
    MessageBubbleContainer(message, T1_2.k(), modifier, null) {
        Column() {
            Spacer(modifier = Modifier.size(8.dp))
            t1_2.a(
                text = visitType
            )
            Spacer(modifier = Modifier.size(8.dp))
            t1_2.a(
                text = details
            )
            // A null or blank link hides both the link and its spacer. Tapping the link passes the
            // whole message to onClick, not the link string.
            if (!link.isNullOrBlank()) {
                Spacer(modifier = Modifier.size(8.dp))
                z1_2.c(
                    modifier = Modifier.clickable { onClick(message) },
                    text = link,
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}

@Composable
fun StatusMessage(
    message: VisitRequestMessage,
    modifier: Modifier
) {
    // Greeting per visit type entry, in declaration order (InPerson, Remote)
    val text = z1_2.H(
        when (message.visitType.ordinal) {
            0 -> R.string.visit_greeting_message
            // An ordinal other than 0 or 1 throws here as well.
            1 -> R.string.remote_visit_greeting_message
            else -> throw NoWhenBranchMatchedException()
        }
    )

    MessageBubbleContainer(message, T1_2.k(), modifier, null) {
        Column() {
            Spacer(modifier = Modifier.size(8.dp))
            t1_2.a(
                text = text,
            )
            // The days and the time slots asked for, as the mapper gives them.
            Spacer(modifier = Modifier.size(8.dp))
            // Date and time are each resolved against LocalContext on every composition and shown
            // on consecutive lines with no spacer between them.
            t1_2.a(
                text = message.visitDate.resolve(LocalContext.current)
            )
            t1_2.a(
                text = message.visitTime.resolve(LocalContext.current)
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}

@Composable
fun MessageRow(
    message: ImageMessage,
    attachments: List<AttachmentData>,
    modifier: Modifier = Modifier,
    onClick: ((ImageMessage, Int) -> Unit)?
) {
    // Layout for three attachments: the first fills the left half at full height, and the next two
    // share the right half stacked, each at half height. subList(1, 3) requires at least three
    // items; items past index 2 are not shown.
    Row(
        modifier = a_2.b(modifier.fillMaxWidth()).background(LocalAppColors.current.imageBackground),
        horizontalArrangement = Arrangement.spacedBy(bubbleSpacing)
    ) {
        MessageAttachment(
            0,
            message,
            attachments.first(),
            Modifier.weight(1f).fillMaxHeight(),
            onClick
        )

        Column(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(bubbleSpacing)
        ) {
            // Adding 1 restores the position in the attachment list, so taps on the stacked tiles
            // report 1 and 2.
            attachments.subList(1, 3).forEachIndexed { index, it ->
                MessageAttachment(
                    index + 1,
                    message,
                    it,
                    Modifier.weight(1f).fillMaxWidth(),
                    onClick
                )
            }
        }
    }
}

@Composable
fun MessageGrid(
    message: ImageMessage,
    attachments: List<AttachmentData>,
    remaining: Int,
    modifier: Modifier = Modifier,
    onClick: ((ImageMessage, Int) -> Unit)?
) {
    // Needs at least four attachments, since attachments[index] reaches index 3. Two rows of equal
    // weight each hold two cells of equal weight, so index = row * 2 + col runs 0, 1, then 2, 3.
    Column(
        modifier = a_2.b(modifier.fillMaxWidth()).background(LocalAppColors.current.imageBackground),
        verticalArrangement = Arrangement.spacedBy(bubbleSpacing)
    ) {
        for (row in 0..1) {
            Row(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(bubbleSpacing)
            ) {
                for (col in 0..1) {
                    val index = row * 2 + col
                    Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                        val attachment = attachments[index]
                        MessageAttachment(
                            index,
                            message,
                            attachment,
                            Modifier.fillMaxSize(),
                            onClick
                        )

                        // Dimmed overlay on the last cell with the count of hidden attachments
                        if (index == 3 && remaining > 0) {
                            // Example: seven attachments give remaining 3, so the bottom-right
                            // tile gets a half-transparent black layer showing "+3". With exactly
                            // four attachments, remaining is 0 and no overlay is drawn.
                            Box(
                                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(text = "+$remaining", color = Color.White)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** [MessageGrid] with every argument given, as callers that pass no defaults mask call it. */
@JvmName("MessageGrid")
@Composable
fun messageGridWithAllArguments(
    message: ImageMessage,
    attachments: List<AttachmentData>,
    remaining: Int,
    modifier: Modifier,
    onClick: ((ImageMessage, Int) -> Unit)?
) {
    MessageGrid(message, attachments, remaining, modifier, onClick)
}

@Composable
fun MessagePreviewGrid(
    message: ImageMessage,
    modifier: Modifier,
    onClick: ((ImageMessage, Int) -> Unit)?
) {
    // Keyed on the list so the four-item slice is only rebuilt when the attachments change. take
    // returns fewer than four when the list is shorter, which MessageGrid does not accept: three
    // go to MessageRow, one or two to WeightedMessageRow.
    val attachments = remember(message.attachmentsList) { message.attachmentsList.take(4) }
    // This is negative when there are fewer than four attachments, but it reaches MessageGrid only
    // in the four-item branch, where it is zero or more.
    val remaining = message.attachmentsList.size - 4
    // onClick is not given to the bubble; taps are handled per tile, with the tile index, instead.
    MessageBubble(message, modifier, onClick = null) {
        // An empty attachment list falls to the else branch, and WeightedMessageRow then draws an
        // empty row.
        when (attachments.size) {
            4 -> MessageGrid(message, attachments, remaining, onClick = onClick)
            3 -> MessageRow(message, attachments, onClick = onClick)
            else -> WeightedMessageRow(message, attachments, onClick = onClick)
        }
    }
}

@Composable
fun MessageCountLabel(remaining: Int, modifier: Modifier) {
    // The two dividers take weight 1 each, so they split the width left over by the padded label
    // equally and the label stays centred.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Divider(
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.divider,
            thickness = 1.dp
        )
        // remaining is the only argument passed along with the string resource id.
        t1_2.a(
            text = z1_2.I(
                R.string.label_remaining_attachments,
                arrayOf<Any>(remaining)
            ),
            modifier = c_2.l(Modifier).padding(horizontal = Spacing.large),
            color = LocalAppColors.current.divider
        )
        Divider(
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.divider,
            thickness = 1.dp
        )
    }
}

@Composable
fun MessageAttachment(
    index: Int,
    message: ImageMessage,
    attachment: AttachmentData,
    modifier: Modifier,
    onClick: ((ImageMessage, Int) -> Unit)?
) {
    // The click lambda is remembered on onClick, index and message, so recomposition reuses it
    // while they are unchanged; with no onClick the tile is not clickable. index is the tile's
    // position in the shown slice, from 0 to 3.
    val baseModifier = if (onClick != null) {
        val click = remember(onClick, index, message) { { onClick(message, index) } }
        modifier.clickable(onClick = click)
    } else modifier

    // In inspection mode a value built from the gallery drawable is passed as the third argument;
    // otherwise null is passed.
    NetworkImage(
        attachment.url,
        baseModifier,
        if (LocalInspectionMode.current) s1_2.k(R.drawable.ic_gallery) else null
    )
}

@Composable
fun WeightedMessageRow(
    message: ImageMessage,
    attachments: List<AttachmentData>,
    modifier: Modifier = Modifier,
    onClick: ((ImageMessage, Int) -> Unit)?
) {
    // Each attachment gets weight 1, so one or two images share the width equally at full row
    // height. Tap indices match list positions.
    Row(
        modifier = a_2.b(modifier.fillMaxWidth()).background(LocalAppColors.current.imageBackground),
        horizontalArrangement = Arrangement.spacedBy(bubbleSpacing)
    ) {
        for ((index, attachment) in attachments.withIndex())
            MessageAttachment(
                index,
                message,
                attachment,
                Modifier.weight(1f).fillMaxHeight(),
                onClick
            )
    }
}

@Composable
fun MessageBubble(
    item: ContentMessage,
    modifier: Modifier,
    padding: PaddingValues = ThemeDefaults.contentPadding,
    onClick: (() -> Unit)?,
    content: @Composable BoxScope.() -> Unit
) {
    // Status and caption become null when their flag is off, and the null checks below then hide
    // the status label and the caption row.
    val status = item.status.takeIf { item.flags.showStatus }
    val caption = item.text.takeIf { item.flags.showText }

    val isIncoming = item.direction == Direction.INCOMING

    // Incoming messages align to the start edge; every other direction aligns to the end.
    Column(
        modifier = modifier,
        horizontalAlignment = when {
            isIncoming -> Alignment.Start
            else -> Alignment.End
        }) {
        Row(verticalAlignment = Alignment.Bottom) {
            if (item.flags.showAvatar) {
                Avatar(
                    item.sender.name,
                    item.sender.imageUrl,
                    Modifier.padding(end = Spacing.medium),
                    LocalAppColors.current.avatar
                )
            }

            // With a caption below, the bottom corner on the sender's side gets the small radius
            val shape = when {
                caption != null -> RoundedCornerShape(
                    topStart = Radius.medium,
                    topEnd = Radius.medium,
                    bottomEnd = if (isIncoming) Radius.medium else Radius.small,
                    bottomStart = if (isIncoming) Radius.small else Radius.medium
                )
                else -> RoundedCornerShape(Radius.medium)
            }

            val color = when {
                isIncoming -> LocalAppColors.current.incomingBubble
                else -> LocalAppColors.current.outgoingBubble
            }

            // The start padding comes first so the inset stays outside the clipped, coloured area.
            // Incoming bubbles without an avatar get avatarInset; all other cases get none.
            val background = c_2.l(Modifier)
                .padding(start = if (isIncoming && !item.flags.showAvatar) Spacing.avatarInset else Spacing.none)
                .clip(shape)
                .background(color)

            // clickable comes after clip, so the tap area and its indication follow the bubble
            // shape. The content padding is added inside it below, so taps on the padding still
            // count.
            val baseModifier = when {
                onClick != null -> background.clickable(onClick = onClick)
                else -> background
            }

            Box(modifier = baseModifier.padding(padding)) {
                content()
            }
        }

        if (caption != null) {
            // The caption row is indented by avatarInset only when an avatar is shown.
            Row(
                modifier = a_2.d(c_2.l(Modifier)).padding(
                    start = if (item.flags.showAvatar) Spacing.avatarInset else Spacing.none,
                    top = Spacing.small
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The status label and a separator appear only on non-incoming messages that have
                // a status; incoming captions show alone.
                if (!isIncoming && status != null) {
                    // Label per status entry, in declaration order
                    val statusText = when (status.ordinal) {
                        0 -> R.string.string_status_sent
                        1 -> R.string.string_status_delivered
                        // An ordinal outside 0 to 2 throws.
                        2 -> R.string.string_status_read
                        else -> throw NoWhenBranchMatchedException()
                    }
                    z1_2.c(
                        text = z1_2.H(statusText),
                        color = LocalAppColors.current.text
                    )
                    Spacer(
                        modifier = c_2.j(Modifier.padding(horizontal = Spacing.medium), 1f)
                            .padding(vertical = Spacing.extraSmall)
                            .background(LocalAppColors.current.separator)
                            .fillMaxHeight()
                    )
                }

                z1_2.c(
                    text = caption,
                    color = LocalAppColors.current.text
                )
            }
        }
    }
}

@Composable
fun MessageBubbleContainer(
    message: ContentMessage,
    icon: ImageVector,
    modifier: Modifier,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit
) {
    // Always uses the fixed large/medium padding instead of the default contentPadding. The icon,
    // which has no content description, sits before the content in a vertically centred row.
    MessageBubble(
        message,
        modifier,
        PaddingValues(Spacing.large, Spacing.medium, Spacing.large, Spacing.medium),
        onClick
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = icon, contentDescription = null)
            content()
        }
    }
}
