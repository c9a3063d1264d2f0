package app.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The end action of a selection bar while nothing is selected, for code that passes the composer
 * itself: a close button that ends the selection ([onEnd]).
 */
fun EmptyContent(onEnd: () -> Unit, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        IconButton(onClick = onEnd) {
            Icon(Icons.Filled.Close, contentDescription = "close")
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
