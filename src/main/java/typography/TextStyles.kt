package typography

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text in the theme's type styles, for code that passes the composer itself.
 */
object TextStyles {

    /**
     * [text] in the body style and [color] (a packed colour, 0 for the style's colour), cut to
     * [maxLines] lines with [overflow] (1 clip, 2 ellipsis, 3 visible). Bits of [defaults] leave
     * out, from bit 1, the modifier, the colour, the overflow and the line count.
     */
    @JvmStatic
    fun bodyText(
        text: String,
        modifier: Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        styledText(text, modifier, color, overflow, maxLines, composer, defaults) { MaterialTheme.typography.body1 }
    }

    /** Same as [bodyText], in the label style of row titles. */
    @JvmStatic
    fun labelText(
        text: String,
        modifier: Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        styledText(text, modifier, color, overflow, maxLines, composer, defaults) { MaterialTheme.typography.subtitle1 }
    }

    private fun styledText(
        text: String,
        modifier: Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        composer: Composer,
        defaults: Int,
        style: @Composable () -> TextStyle,
    ) {
        val usedModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
        val usedColor = if (defaults and 4 != 0 || color == 0L) Color.Unspecified else Color(color.toULong())
        val usedOverflow = if (defaults and 8 != 0) TextOverflow.Clip else when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
        val usedMaxLines = if (defaults and 16 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines
        val body: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = usedModifier,
                color = usedColor,
                overflow = usedOverflow,
                maxLines = usedMaxLines,
                style = style(),
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
