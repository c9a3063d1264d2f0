package app.common

import R.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

/**
 * The compose helpers of [Im.ActivityIntents] under the short names the checkbox code of this
 * package calls them by.
 */
object ActivityIntents {

    /** [modifier] drawn at [alpha]; an alpha of 1 returns the modifier unchanged. */
    @JvmStatic
    fun j(modifier: Modifier, alpha: Float): Modifier = Im.ActivityIntents.applyAlpha(modifier, alpha)

    /**
     * Source form of [Im.ActivityIntents.Companion.alphaIcon]: [content] is drawn with a content
     * alpha of 1 when [enabled] and 0.6 when disabled.
     */
    @Composable
    fun e(enabled: Boolean, content: @Composable () -> Unit) {
        val resolvedAlpha = if (enabled) 1.0f else 0.6f
        CompositionLocalProvider(ContentAlpha.Local provides resolvedAlpha, content = content)
    }
}
