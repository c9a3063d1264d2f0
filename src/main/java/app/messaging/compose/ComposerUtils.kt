package app.messaging.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.messaging.thread.AttachmentsUiState
import it.mivenia.android.R
import it.mivenia.android.messaging.data.model.Attachment

/**
 * Small helpers shared by screens and view models.
 */
object ComposerUtils {

    /**
     * Lazily built icons, kept once built: the tick of a checked checkbox and the dash of an
     * indeterminate one; null until first drawn.
     */
    @JvmStatic
    var attachIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The heart icon of the favourite fields. */
    @JvmStatic
    val heartIcon: androidx.compose.ui.graphics.vector.ImageVector
        get() = androidx.compose.material.icons.Icons.Filled.Favorite

    @JvmStatic
    var sendIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    /**
     * The tracker a contact screen of [context] reports the ads its calls concern to. Like the
     * app's analytics manager, it records nothing for a viewed ad.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createIndexer(context: android.content.Context): analytics.AnalyticsTracker =
        object : analytics.AnalyticsTracker {
            override fun onItemViewed(ad: ad.detail2.AdInfo?) {
            }
        }

    /** Throws [IllegalArgumentException] with [message] when [condition] is false. */
    @JvmStatic
    fun checkArgument(condition: Boolean, message: String) {
        require(condition) { message }
    }

    /** The value, with null counting as false. */
    @JvmStatic
    fun unboxOrFalse(value: Boolean?): Boolean = value ?: false

    /** The upper-case initials of a name and a last name, for example "IM"; a blank part adds none. */
    @JvmStatic
    fun collapseWhitespace(name: String?, lastName: String?): String =
        listOfNotNull(name, lastName)
            .mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")

    /** Name and last name joined by a space, without leading or trailing spaces. */
    @JvmStatic
    fun concatTrimmed(name: String?, lastName: String?): String =
        "${name.orEmpty()} ${lastName.orEmpty()}".trim()

    /** Whether a web service response map reports success: "success" is true or "1". */
    @JvmStatic
    fun isSuccessResponse(response: Map<*, *>): Boolean {
        val success = response["success"]
        return success == true || success?.toString() == "1" || success?.toString() == "true"
    }

    /**
     * The text of each item of [items], mapped by [transform] to its entries: its "summary" under
     * its "key", in order; a missing list gives an empty map.
     */
    @JvmStatic
    fun <T> toPropertyMap(items: List<T>?, transform: (T) -> Map<String, Any?>): Map<String, Any> =
        items.orEmpty().map(transform).associate { it["key"].toString() to it["summary"].toString() }

    /** An empty gap [width] dp wide, between items of a row. */
    @Composable
    @JvmStatic
    fun WidthSpacer(width: Float) {
        Spacer(Modifier.width(width.dp))
    }

    /**
     * The direction of a touch that moved from ([startX], [startY]) to ([endX], [endY]), as
     * [utils.swipeDirection] gives it; LEFT and RIGHT have the ordinals 2 and 3.
     */
    @JvmStatic
    fun directionFromPoints(startX: Float, startY: Float, endX: Float, endY: Float): gallery.SwipeDirection =
        utils.swipeDirection(startX, startY, endX, endY)

    /** Same as [WidthSpacer]. */
    @Composable
    @JvmStatic
    fun c(width: Float) = WidthSpacer(width)

    /** An empty gap [height] dp tall, between items of a column; 16 dp unless given. */
    @Composable
    @JvmStatic
    fun PaddedSpacer(height: Float = 16f) {
        Spacer(Modifier.height(height.dp))
    }

    /**
     * The message composer of a thread, for code that passes the composer itself: the attachments
     * picked so far, each an image or a file row that a tap removes by id through [onRemoveAttachment], then
     * the message field showing [text] with an attach button, shown when [canAddAttachment], and a
     * send button, enabled by [canSend]. Bit 256 of [defaults] leaves the modifier out and bit 512
     * the interaction source, as when they are not given.
     */
    /**
     * An icon button of the message composer showing [icon]; [onClick] runs on a tap while it is
     * [enabled], and a disabled button shows the icon dimmed.
     */
    @JvmStatic
    fun ComposerIconButton(
        icon: graphics.VectorIcon,
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            IconButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled) {
                Icon(icon.imageVector, contentDescription = null)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @JvmStatic
    fun MessageComposer(
        text: String,
        canSend: Boolean,
        canAddAttachment: Boolean,
        attachments: AttachmentsUiState,
        onTextChange: (String) -> Unit,
        onSend: () -> Unit,
        onAddAttachment: () -> Unit,
        onRemoveAttachment: (String?) -> Unit,
        modifier: Modifier?,
        interactionSource: MutableInteractionSource?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val givenModifier = if (defaults and 256 != 0) Modifier else modifier ?: Modifier
        val givenInteractionSource = if (defaults and 512 != 0) null else interactionSource
        val content: @Composable () -> Unit = {
            MessageComposerContent(
                text,
                canSend,
                canAddAttachment,
                attachments,
                onTextChange,
                onSend,
                onAddAttachment,
                onRemoveAttachment,
                givenModifier,
                givenInteractionSource,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun MessageComposerContent(
        text: String,
        canSend: Boolean,
        canAddAttachment: Boolean,
        attachments: AttachmentsUiState,
        onTextChange: (String) -> Unit,
        onSend: () -> Unit,
        onAddAttachment: () -> Unit,
        onRemoveAttachment: (String?) -> Unit,
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
    ) {
        val fieldInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
        Column(modifier = modifier.fillMaxWidth()) {
            // The picked files, the attachments' list (each an image or a file row); a tap takes one off.
            val onAttachmentClick = { attachment: Attachment -> onRemoveAttachment(attachment.id) }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.foundation.lazy.LazyRow(
                content = app.ads.presentation.SwitchFunction1(17, attachments, onAttachmentClick)
                    as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (canAddAttachment) {
                    IconButton(onClick = onAddAttachment) {
                        Icon(Icons.Filled.AttachFile, contentDescription = stringResource(R.string.attachment_label))
                    }
                }
                OutlinedTextField(
                    value = text,
                    onValueChange = onTextChange,
                    interactionSource = fieldInteractionSource,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onSend, enabled = canSend) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.feedback_send))
                }
            }
        }
    }

    /**
     * The button that takes [attachment] off the message being written, for code that passes the
     * composer itself: a tap gives the attachment's id to [onRemove] (a `(String) -> Unit`), as
     * the composer's own attachment rows do.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun AttachmentRemoveButton(attachment: Attachment, onRemove: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) {
        val remove = onRemove as (String) -> Any?
        val body: @Composable () -> Unit = {
            IconButton(onClick = { remove(attachment.id) }, modifier = modifier ?: Modifier) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.remove))
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The attachments of the message being written, each with its remove button (a tap gives the
     * attachment's id to [onRemoveAttachment]), above the field holding the message [text]
     * (typing goes to [onTextChange]), for code that passes the composer itself.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun AttachmentsBar(
        attachments: AttachmentsUiState,
        onTextChange: Function1<*, *>,
        text: String,
        onRemoveAttachment: Function1<*, *>,
        interactionSource: MutableInteractionSource,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val change = onTextChange as (String) -> Any?
        val remove = onRemoveAttachment as (String?) -> Any?
        val body: @Composable () -> Unit = {
            Column(modifier = modifier.fillMaxWidth()) {
                for (attachment in attachments.attachments) {
                    val id = (attachment as? Attachment)?.id
                    val name = (attachment as? Attachment)?.fileName ?: attachment.toString()
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = name,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.weight(1f),
                        )
                        IconButton(onClick = { remove(id) }) {
                            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.remove))
                        }
                    }
                }
                OutlinedTextField(
                    value = text,
                    onValueChange = { change(it) },
                    interactionSource = interactionSource,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** An empty square of [size] dp, for code that passes the composer itself. */
    @JvmStatic
    fun spacer(size: Float, composer: Composer, changed: Int) {
        utils.CollectionUtils.spacer(size, null, composer, changed)
    }

    /**
     * One choice of a single-choice list: a radio button checked when [selected], then [label];
     * tapping the row hands [value] to [onSelect].
     */
    @JvmStatic
    @Composable
    fun LabeledText(value: Any?, label: String, selected: Boolean, onSelect: (Any?) -> Unit, modifier: Modifier) {
        rows.ReasonRows.ReasonRow(value, label, selected, onSelect, modifier, androidx.compose.runtime.currentComposer, 0)
    }

    /**
     * [screenContent] under a modal bottom sheet in [sheetState] headed by [title] with a close
     * button calling [onClose], listing [items] as single-choice rows: each item is a (value,
     * label) pair, or a contact reason shown with its own label; the row whose value is
     * [selected] is checked, and a tapped row hands its value to [onSelect].
     * [sheetGesturesEnabled] lets the sheet be dragged.
     */
    @JvmStatic
    @Composable
    fun BottomSheetList(
        title: String,
        items: List<*>,
        onSelect: (Any?) -> Unit,
        onClose: () -> Unit,
        modifier: Modifier,
        sheetState: androidx.compose.material.ModalBottomSheetState,
        sheetGesturesEnabled: Boolean,
        selected: contactform.ContactReason?,
        screenContent: @Composable () -> Unit,
    ) {
        androidx.compose.material.ModalBottomSheetLayout(
            sheetContent = {
                app.ui.components.ModalBottomSheet(
                    title = title,
                    content = {
                        androidx.compose.foundation.lazy.LazyColumn {
                            items(items.size) { index ->
                                val item = items[index]
                                val value = if (item is Pair<*, *>) item.first else item
                                val label = when {
                                    item is Pair<*, *> -> item.second as String?
                                    item is contactform.ContactReason && item.labelRes() != 0 -> stringResource(item.labelRes())
                                    else -> item?.toString()
                                }
                                rows.ReasonRows.ReasonRow(
                                    value, label, value == selected, onSelect, null,
                                    androidx.compose.runtime.currentComposer, 0,
                                )
                            }
                        }
                    },
                    onClose = onClose,
                )
            },
            modifier = modifier,
            sheetState = sheetState,
            sheetGesturesEnabled = sheetGesturesEnabled,
            content = screenContent,
        )
    }
}
