package icons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons called with an explicit composer. */
object IconComposables {

    /** Draws the decorative [icon] (no content description) tinted with the packed color [tint]. */
    @JvmStatic
    fun icon(icon: ImageVector, modifier: Modifier, tint: Long, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Icon(icon, contentDescription = null, modifier = modifier, tint = Color(tint.toULong()))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
