package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons as the dialogs' composer-level code draws them; see [IconComposables]. */
object IconRenderer {

    /**
     * Draws [icon] tinted with the packed colour [tint], described by [contentDescription]; bit 4
     * of [defaults] leaves [modifier] to its default.
     */
    @JvmStatic
    fun show(
        icon: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = IconComposables.icon(icon, contentDescription, modifier, tint, composer, changed, defaults)
}
