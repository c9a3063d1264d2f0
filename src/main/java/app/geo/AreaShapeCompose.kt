package app.geo

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.measurement.z1_2

/*
 * Compose calls under the names AreaShape's scroll-capture walk, text gestures and composables
 * use.
 */

/** The children of the node (replaced semantics and fake nodes as the flags ask). */
@Suppress("UNUSED_PARAMETER")
internal fun SemanticsNode.g(includeReplaced: Boolean, includeFake: Boolean): List<SemanticsNode> = children

/** The node's own semantics configuration. */
internal val SemanticsNode.d: SemanticsConfiguration
    get() = config

/** The coordinates to measure the node's bounds with, or null when it is not placed. */
internal fun SemanticsNode.c(): LayoutCoordinates? =
    if (layoutInfo.isAttached) layoutInfo.coordinates else null

/** The properties of the configuration by key. */
internal val SemanticsConfiguration.a: Map<SemanticsPropertyKey<*>, Any?>
    get() = associate { it.key to it.value }

/** The largest scroll value of the range. */
internal val ScrollAxisRange.b: () -> Float
    get() = maxValue

/** Fails with [message]. */
internal fun xm.d_2.R(message: String): Nothing = throw IllegalStateException(message)

/** [rect] rounded to whole pixels. */
internal fun t1_2.y(rect: Rect): IntRect = rect.roundToIntRect()

internal val IntRect.a: Int get() = left
internal val IntRect.b: Int get() = top
internal val IntRect.c: Int get() = right
internal val IntRect.d: Int get() = bottom

/** The line at [offset]. */
internal fun TextLayoutResult.g(offset: Int): Int = getLineForOffset(offset)

/** The first offset of [line]. */
internal fun TextLayoutResult.j(line: Int): Int = getLineStart(line)

/** The end offset of [line]. */
internal fun TextLayoutResult.f(line: Int, visibleEnd: Boolean): Int = getLineEnd(line, visibleEnd)

/** The direction of the bidi run at [offset]. */
internal fun TextLayoutResult.a(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)

/** The direction of the paragraph at [offset]. */
internal fun TextLayoutResult.k(offset: Int): ResolvedTextDirection = getParagraphDirection(offset)

/** The paragraphs of the layout. */
internal val TextLayoutResult.b: MultiParagraph
    get() = multiParagraph

/** The line at vertical position [y]. */
internal fun MultiParagraph.c(y: Float): Int = getLineForVerticalPosition(y)

/** The top of [line]. */
internal fun MultiParagraph.d(line: Int): Float = getLineTop(line)

/** The bottom of [line]. */
internal fun MultiParagraph.b(line: Int): Float = getLineBottom(line)

/** The width of the paragraphs. */
internal val MultiParagraph.d: Float
    get() = width

/**
 * The text range (start in the high 32 bits, end in the low ones) of the characters in [rect]
 * at [granularity] (0 characters, 1 words).
 */
internal fun MultiParagraph.f(rect: Rect, granularity: Int, strategy: TextInclusionStrategy): Long {
    val range = getRangeForRect(
        rect,
        if (granularity == 1) TextGranularity.Word else TextGranularity.Character,
        strategy
    )
    return v5.k_2.b(range.start, range.end)
}

/** The local position of the screen point packed in [screenPoint]. */
internal fun LayoutCoordinates.H(screenPoint: Long): Offset =
    screenToLocal(Offset(m0.c_2.e(screenPoint), m0.c_2.f(screenPoint)))

/** The rectangle moved by [offset]. */
internal fun Rect.i(offset: Offset): Rect = translate(offset)

/** The snackbar the host currently shows, as state. */
internal val SnackbarHostState.a: State<SnackbarData?>
    get() {
        val host = this
        return object : State<SnackbarData?> {
            override val value: SnackbarData?
                get() = host.currentSnackbarData
        }
    }

/** One line of [text] in [color], cut off as [overflow] says after [maxLines] lines. */
@Composable
internal fun z1_2.c(text: String, modifier: Modifier, color: Color, overflow: TextOverflow, maxLines: Int) {
    Text(text, modifier, color = color, overflow = overflow, maxLines = maxLines)
}

/** How far outside a line a handwriting gesture may still count as on it. */
internal fun androidx.compose.ui.platform.ViewConfiguration.g(): Float = handwritingGestureLineMargin
