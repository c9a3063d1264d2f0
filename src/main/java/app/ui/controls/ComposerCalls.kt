package app.ui.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.background
import androidx.compose.runtime.collectAsState as runtimeCollectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle as lifecycleCollectAsState
import androidx.compose.foundation.border

/*
 * The Compose calls of this package's composer-level code, in the form it makes them: colours as
 * packed longs, the composer and the change and default masks passed along.
 */

/** The colour packed in [value]; 0 is no colour (use the default). */
private fun packedColor(value: Long): Color = if (value == 0L) Color.Unspecified else Color(value.toULong())

/** The text unit packed in [packed]: its unit type in bits 32 and up (1 sp, 2 em). */
private fun textUnit(packed: Long): TextUnit {
    val value = java.lang.Float.intBitsToFloat(packed.toInt())
    return when (packed and 0xff00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** Runs the composable [body] in the composition of [composer] and gives what it returns. */
@Suppress("UNCHECKED_CAST")
private fun <T> compose(composer: Composer, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T).invoke(composer, 1)

/** The measure policy of a row with [horizontalArrangement] and [verticalAlignment]. */
internal fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    composer: Composer,
    changed: Int,
): MeasurePolicy = compose(composer) {
    androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment)
}

/** The measure policy of a column with [verticalArrangement] and [horizontalAlignment]. */
internal fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    composer: Composer,
    changed: Int,
): MeasurePolicy = compose(composer) {
    androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment)
}

/** The icon [imageVector] tinted with the packed colour [tint]. */
internal fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier,
    tint: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = compose(composer) {
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, packedColor(tint))
}

/**
 * The styled [text]. Bit n of [defaults] (from bit 1, the modifier) leaves the n-th parameter at its
 * default: [modifier], [color], [fontSize], [letterSpacing], [fontWeight], [lineHeight], [overflow]
 * (1 clip, 2 ellipsis, 3 visible), [softWrap], [maxLines], [minLines], [inlineContent],
 * [onTextLayout] and [style].
 */
internal fun Text(
    text: AnnotatedString,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    letterSpacing: Long,
    fontWeight: FontWeight?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>?,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = compose(composer) {
    fun isDefault(index: Int) = defaults and (1 shl index) != 0
    androidx.compose.material3.Text(
        text = text,
        modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
        color = if (isDefault(2)) Color.Unspecified else packedColor(color),
        fontSize = if (isDefault(3) || fontSize == 0L) TextUnit.Unspecified else textUnit(fontSize),
        letterSpacing = if (isDefault(4) || letterSpacing == 0L) TextUnit.Unspecified else textUnit(letterSpacing),
        fontWeight = if (isDefault(5)) null else fontWeight,
        lineHeight = if (isDefault(6) || lineHeight == 0L) TextUnit.Unspecified else textUnit(lineHeight),
        overflow = if (isDefault(7)) TextOverflow.Clip else when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        },
        softWrap = if (isDefault(8)) true else softWrap,
        maxLines = if (isDefault(9) || maxLines <= 0) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(10) || minLines <= 0) 1 else minLines,
        inlineContent = if (isDefault(11) || inlineContent == null) emptyMap() else inlineContent,
        onTextLayout = if (isDefault(12) || onTextLayout == null) ({}) else onTextLayout,
        style = if (isDefault(13)) androidx.compose.material3.LocalTextStyle.current else style,
    )
}

/** A span style in the packed colour [color]. */
internal fun SpanStyle(color: Long, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?): SpanStyle =
    SpanStyle(color = packedColor(color), fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)

/** This modifier with a background of the packed colour [color] in [shape]. */
internal fun Modifier.background(color: Long, shape: Shape): Modifier =
    this.then(Modifier.background(packedColor(color), shape))

/** This modifier with a border [width] wide of the packed colour [color] in [shape]. */
internal fun Modifier.border(width: Dp, color: Long, shape: Shape): Modifier =
    this.then(Modifier.border(width, packedColor(color), shape))

/** The horizontal part of the offset packed in this long. */
internal val Long.x: Float
    get() = java.lang.Float.intBitsToFloat((this ushr 32).toInt())

/** The vertical part of the offset packed in this long. */
internal val Long.y: Float
    get() = java.lang.Float.intBitsToFloat((this and 0xffffffffL).toInt())

/** The file an attachment message carries: a document's file, or the first of an image's files. */
internal val chat.AttachmentMessage.attachment: chat.AttachmentData
    get() = when (this) {
        is chat.DocumentMessage -> attachment
        is chat.ImageMessage -> attachmentsList.first()
        else -> throw IllegalArgumentException("Unknown attachment message $this")
    }

/** The name of the attached file. */
internal val chat.AttachmentData.name: String
    get() = fileName

/** The first detail of a visit request, its date. */
internal val chat.VisitRequestMessage.primaryDetail: app.ui.model2.TextSource
    get() = visitDate

/** The second detail of a visit request, its time. */
internal val chat.VisitRequestMessage.secondaryDetail: app.ui.model2.TextSource
    get() = visitTime

/** The plain [text]; the other parameters and masks as in the styled form above, with the default style. */
internal fun Text(
    text: String?,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    letterSpacing: Long,
    fontWeight: FontWeight?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>?,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = Text(
    AnnotatedString(text.orEmpty()), modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow,
    softWrap, maxLines, minLines, inlineContent, onTextLayout, TextStyle.Default, composer, changed, changed1,
    defaults or (1 shl 13),
)

/** The current value of [flow] as a state that follows it. */
internal fun <T> collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: Composer, changed: Int): androidx.compose.runtime.State<T> =
    compose(composer) { flow.runtimeCollectAsState() }

/** The current value of [flow] as a state, collected while the lifecycle around is at least started. */
internal fun collectAsStateWithLifecycle(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: Composer): androidx.compose.runtime.State<Any?> =
    compose(composer) { flow.lifecycleCollectAsState() }

/** The composable lambda [block] remembered at this point of the composition under [key]; see [c0.c_2.c]. */
internal fun rememberComposableLambda(key: Int, block: Any, composer: Composer): c0.b_2 = c0.c_2.c(key, block, composer)
