package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Boxes, for code that passes the composer itself. */
object Boxes {

    /** An empty box taking the size, shape and background that [modifier] gives it. */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Box(modifier) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
