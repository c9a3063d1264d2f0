package icons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Icons drawn from a painter, for code that passes the composer itself.
 */
object Icons {

    /**
     * [painter] tinted with [tint] (a packed colour), described by [contentDescription] for
     * accessibility. Bit 2 of [defaults] leaves out the modifier, bit 3 the tint.
     */
    @JvmStatic
    fun icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedModifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            if (defaults and 8 != 0) {
                Icon(painter, contentDescription, usedModifier)
            } else {
                Icon(painter, contentDescription, usedModifier, Color(tint.toULong()))
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
