package E2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * Spacers, for code that passes the composer itself.
 */

object j_2 {
    /** An empty space height dp high, the gap between two lines of a column. */
    @JvmStatic
    fun l(height: Float, composer: Composer, changed: Int) {
        val spacer: @Composable () -> Unit = {
            Spacer(Modifier.height(height.dp))
        }
        @Suppress("UNCHECKED_CAST")
        (spacer as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** An empty space width dp wide, the gap between two items of a row. */
    @JvmStatic
    fun c(width: Float, composer: Composer, changed: Int, defaults: Int) {
        val spacer: @Composable () -> Unit = {
            Spacer(Modifier.width(width.dp))
        }
        @Suppress("UNCHECKED_CAST")
        (spacer as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** Fails with [message] when [condition] does not hold, as Hilt checks its fragments' state. */
    @JvmStatic
    fun p(condition: Boolean, message: String) {
        dagger.hilt.internal.Preconditions.checkState(condition, message)
    }
}
