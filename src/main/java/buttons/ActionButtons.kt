package buttons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The confirm button of a picker's top bar, called with an explicit composer. */
object ActionButtons {

    /** A check mark button calling [onClick] when tapped. */
    @JvmStatic
    fun actionButton(onClick: Function0<Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            IconButton(onClick = onClick) {
                Icon(Icons.Filled.Check, contentDescription = "confirm")
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
