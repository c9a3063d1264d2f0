package material

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons, called with an explicit composer. */
object IconComposables {

    /**
     * Draws [icon] tinted with the packed color [tint], described by [contentDescription] to
     * accessibility services. Bit 2 of [defaults] leaves [modifier] to its default.
     */
    @JvmStatic
    fun icon(
        icon: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Icon(
                icon,
                contentDescription = contentDescription,
                modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                tint = Color(tint.toULong()),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** Same as the other [icon], with the color as an unsigned packed value. */
    fun icon(
        icon: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: ULong,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = icon(icon, contentDescription, modifier, tint.toLong(), composer, changed, defaults)
}
