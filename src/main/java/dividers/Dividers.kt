package dividers

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Dividers, for code that passes the composer itself.
 */
object Dividers {

    /**
     * A horizontal line of [thickness] dp in [color], indented by [startIndent] dp. Bit 0 of
     * [defaults] leaves out the modifier, bit 1 the colour (0 also means the default), bit 2 the
     * thickness and bit 3 the indent.
     */
    @JvmStatic
    fun horizontalDivider(
        modifier: Modifier?,
        color: Long,
        thickness: Float,
        startIndent: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val usedColor = if (defaults and 2 != 0 || color == 0L) Color(0x1F000000) else Color(color.toULong())
        val usedThickness = if (defaults and 4 != 0) 1f else thickness
        val usedIndent = if (defaults and 8 != 0) 0f else startIndent
        val divider: @Composable () -> Unit = {
            Divider(usedModifier, usedColor, usedThickness.dp, usedIndent.dp)
        }
        (divider as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
