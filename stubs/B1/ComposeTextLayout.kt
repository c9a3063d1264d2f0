// Stand-in for the Sentry session-replay module's Compose text layout (sentry-android-replay, which
// is not on the class path), under the package the app's minifier gave it: the line metrics of a
// Text composable, read from its layout result, as the replay masks text line by line.
package B1

import androidx.compose.ui.text.TextLayoutResult
import io.sentry.android.replay.util.TextLayout
import kotlin.math.roundToInt

/**
 * The lines of [layout]. [hasFillModifier] tells whether the Text fills its node; without it a
 * one-line text's horizontal positions are measured from the node's start, so they are taken back
 * to the line's left.
 */
class ComposeTextLayout(
    val layout: TextLayoutResult,
    private val hasFillModifier: Boolean,
) : TextLayout {

    override val lineCount: Int
        get() = layout.lineCount

    /** A Compose text's colour comes from its style, not from spans. */
    override val dominantTextColor: Int?
        get() = null

    override fun getPrimaryHorizontal(line: Int, offset: Int): Float {
        val position = layout.getHorizontalPosition(offset, true)
        return if (!hasFillModifier && lineCount == 1) position - layout.getLineLeft(line) else position
    }

    override fun getEllipsisCount(line: Int): Int = if (layout.isLineEllipsized(line)) 1 else 0

    override fun getLineVisibleEnd(line: Int): Int = layout.getLineEnd(line, true)

    override fun getLineTop(line: Int): Int = layout.getLineTop(line).roundToInt()

    override fun getLineBottom(line: Int): Int = layout.getLineBottom(line).roundToInt()

    override fun getLineStart(line: Int): Int = layout.getLineStart(line)
}
