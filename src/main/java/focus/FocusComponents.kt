package focus

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Cards that stand out from the content around them, for code that passes the composer itself. */
object FocusComponents {

    /**
     * A full-width card holding [content] (a composable lambda taking the composer and the change
     * bits); while [highlighted] it is outlined in the theme's primary colour.
     */
    @JvmStatic
    fun FocusCard(highlighted: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Any?>
        val card: @Composable () -> Unit = {
            Card(
                modifier = Modifier.fillMaxWidth(),
                border = if (highlighted) BorderStroke(1.dp, MaterialTheme.colors.primary) else null,
                elevation = if (highlighted) 0.dp else 1.dp,
            ) {
                body(androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (card as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
