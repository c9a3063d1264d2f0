package R

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import material.Texts

/**
 * The title text of a top app bar for code that passes the composer itself; it is the Material
 * text of [Texts.AppBarTitle], with the same packed colours and text units and the same
 * [defaults] bits.
 */
object AppBarTitle {

    @JvmStatic
    fun text(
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
        Texts.AppBarTitle(
            text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap,
            maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
        )
    }

    /** Same as [text], callable from Java: [textAlign] is a [TextAlign] or null. */
    @JvmStatic
    fun show(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        textAlign: Any?,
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
    ) = text(
        text, modifier, color, fontSize, letterSpacing, textAlign as TextAlign?, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}
