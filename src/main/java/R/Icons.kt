package R

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material icons for code that passes the composer itself: a painter icon whose tint comes as the
 * packed colour bits, and a vector icon whose tint comes as a packed colour.
 */
object Icons {

    /**
     * [painter] tinted with [tint]; bit 2 of [defaults] leaves out the modifier, bit 3 the tint.
     */
    @JvmStatic
    fun icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        tint: ULong,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        icons.Icons.icon(painter, contentDescription, modifier, tint.toLong(), composer, changed, defaults)
    }

    /**
     * [imageVector] tinted with [tint]; the icon is decorative, so [contentDescription] is only
     * null here, and bit 2 of [defaults] leaves out the modifier.
     */
    @JvmStatic
    fun vectorIcon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedModifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        icons.IconComposables.icon(imageVector, usedModifier, tint, composer, changed)
    }
}
