/*
 * Wraps Material Text for code that holds a Composer. Each method builds a composable lambda that
 * calls Text and invokes it as (Composer, Int) in the caller's composition. Arguments arrive
 * packed: colors and text units as Long, overflow as Int. They are rebuilt into Compose values,
 * and the file-level suppression lets the code reach Compose members that are not public. A
 * defaults bitmask sends chosen arguments back to Text's defaults. The two methods number their
 * bits differently: AppBarTitle counts its own parameters from text, while text follows the
 * positions of Material Text's parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Material texts, called with an explicit composer. */
object Texts {

    /**
     * The title text of a top app bar. Colors and text units are packed values; bit n of
     * [defaults] (n counted from 0 at [text]) leaves the n-th argument to its default.
     */
    @JvmStatic
    @JvmName("AppBarTitle")
    fun AppBarTitle(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Infix and binds tighter than !=, so this tests bit index of defaults. For example,
        // defaults 12 sets bits 2 and 3, leaving color Unspecified and fontSize Unspecified.
        fun isDefault(index: Int) = defaults and (1 shl index) != 0
        // A null modifier, onTextLayout or style falls back to its default even when its bit is
        // clear. Colors go through toULong, so a negative Long keeps its bits as a packed color.
        // The default style is LocalTextStyle.current, read when the title composes.
        val title: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
                color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (isDefault(3)) TextUnit.Unspecified else TextUnit(fontSize),
                letterSpacing = if (isDefault(4)) TextUnit.Unspecified else TextUnit(letterSpacing),
                textAlign = if (isDefault(5)) null else textAlign,
                lineHeight = if (isDefault(6)) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (isDefault(7)) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (isDefault(8)) true else softWrap,
                maxLines = if (isDefault(9)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(10)) 1 else minLines,
                onTextLayout = if (isDefault(11) || onTextLayout == null) ({}) else onTextLayout,
                style = if (isDefault(12) || style == null) LocalTextStyle.current else style,
            )
        }
        // Composes the title in the caller's composition, with bit 0 of the caller's change flags
        // set.
        @Suppress("UNCHECKED_CAST")
        (title as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * Material text of the annotated [text], its links clickable. Colors and text units are
     * packed values. Bit n of [defaults] leaves an argument to its default, n counted as in
     * Material's Text: 1 modifier, 2 color, 3 fontSize, 7 letterSpacing, 9 textAlign,
     * 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines, 15 inlineContent,
     * 16 onTextLayout, 17 style.
     */
    @JvmStatic
    fun text(
        text: AnnotatedString,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Only bits 1 to 3, 7 and 9 to 17 are read; bit 0, bits 4 to 6 and bit 8 change nothing.
        // For example, bit 7 leaves letterSpacing Unspecified, while bit 4 has no effect.
        fun isDefault(index: Int) = defaults and (1 shl index) != 0
        // A null inlineContent becomes an empty map, just as when bit 15 is set.
        val body: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
                color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (isDefault(3)) TextUnit.Unspecified else TextUnit(fontSize),
                letterSpacing = if (isDefault(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
                textAlign = if (isDefault(9)) null else textAlign,
                lineHeight = if (isDefault(10)) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (isDefault(11)) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (isDefault(12)) true else softWrap,
                maxLines = if (isDefault(13)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(14)) 1 else minLines,
                inlineContent = if (isDefault(15) || inlineContent == null) emptyMap() else inlineContent,
                onTextLayout = if (isDefault(16) || onTextLayout == null) ({}) else onTextLayout,
                style = if (isDefault(17) || style == null) LocalTextStyle.current else style,
            )
        }
        // Composes the text in the caller's composition, with bit 0 of the caller's change flags
        // set.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
