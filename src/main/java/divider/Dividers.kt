package divider

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Dividers, for code that passes the composer itself. */
object Dividers {

    /**
     * A full-width horizontal line. [color] is a packed colour, [thickness] and [startIndent] are
     * in dp. Bits of [defaults] leave out, from bit 1, the modifier, the colour (the theme's
     * divider colour), the thickness (1 dp) and the indent (none).
     */
    @JvmStatic
    fun HorizontalDivider(
        modifier: Modifier?,
        color: Long,
        thickness: Float,
        startIndent: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            if (defaults and 2 != 0) {
                Divider(
                    modifier = usedModifier,
                    thickness = if (defaults and 4 != 0) 1.dp else thickness.dp,
                    startIndent = if (defaults and 8 != 0) 0.dp else startIndent.dp,
                )
            } else {
                Divider(
                    modifier = usedModifier,
                    color = Color(color.toULong()),
                    thickness = if (defaults and 4 != 0) 1.dp else thickness.dp,
                    startIndent = if (defaults and 8 != 0) 0.dp else startIndent.dp,
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
