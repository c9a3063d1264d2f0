package com.google.android.gms.internal.measurement

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.TypographyLocals

/*
 * Texts in the app's type styles, for code that passes the composer itself. The color is a packed
 * Compose color; an overflow of 2 ends a cut text with an ellipsis and 3 lets it run over, any
 * other value clips it; a maxLines of 0 or less sets no limit.
 */

/** A label: the strong body style of the theme. */
object PrimaryText {
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        onTextLayout: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        styledText(text, modifier, color, overflow, maxLines, composer, changed) { it.bodyStrong }
    }
}

/** A secondary line under a label: the footnote style of the theme. */
object SecondaryText {
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        styledText(text, modifier, color, overflow, maxLines, composer, changed) { it.footnote }
    }
}

internal fun styledText(
    text: String,
    modifier: Modifier?,
    color: Long,
    overflow: Int,
    maxLines: Int,
    composer: Composer,
    changed: Int,
    style: (app.typography.Typography) -> TextStyle,
) {
    val content: @Composable () -> Unit = {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = Color(color.toULong()),
            overflow = when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            style = style(TypographyLocals.localTypography.current),
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
