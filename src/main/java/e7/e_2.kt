package e7

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Material's list composables under the names the composer-level code calls them by, each taking
 * the composer, the changed bits and the mask of the parameters left to their defaults.
 */
object e_2 {

    /**
     * Material's divider: a line of [thickness] dp in [color] (a packed Compose colour), indented by
     * [startIndent] dp. Bits 1, 2, 4 and 8 of [defaults] leave the modifier, colour, thickness and
     * indent to Material's defaults (no modifier, the surface colour at 12%, 1 dp, no indent).
     */
    @JvmStatic
    fun a(
        modifier: Modifier?,
        color: Long,
        thickness: Float,
        startIndent: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Divider(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                color = if (defaults and 2 != 0) {
                    MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                } else {
                    Color(color.toULong())
                },
                thickness = if (defaults and 4 != 0) 1.dp else thickness.dp,
                startIndent = if (defaults and 8 != 0) 0.dp else startIndent.dp,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
