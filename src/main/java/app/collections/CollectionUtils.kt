package app.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.ThemeLocals

/** Layout helpers of the messaging cards, for code that passes the composer itself. */
object CollectionUtils {

    /**
     * A full-width box with rounded corners on the theme's surface colour, holding [content] (a
     * composable lambda with a box scope) inside 12 dp of padding. Bit 1 of [defaults] leaves
     * [modifier] to its default; a null modifier means the default one.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun contentBox(modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val boxModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val boxContent = content as Function3<BoxScope, Composer, Int, Unit>
        val body: @Composable () -> Unit = {
            val colors: AppColors = ThemeLocals.localColors.current
            Box(
                modifier = boxModifier
                    .fillMaxWidth()
                    .background(Color(colors.surface().toULong()), RoundedCornerShape(8.dp))
                    .padding(12.dp),
            ) {
                boxContent(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
