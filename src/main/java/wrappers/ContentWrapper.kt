package wrappers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lays content out in a plain box, for code that passes the composer itself. */
object ContentWrapper {

    /**
     * Draws [content] (a composable lambda taking the composer and its change bits) in a box laid
     * out by [modifier]; bit 1 of [defaults] leaves the modifier out.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun render(modifier: Modifier?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) {
        val usedModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val body = content as Function2<Composer, Int, Any?>
        val box: @Composable () -> Unit = {
            Box(modifier = usedModifier) {
                body(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (box as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
