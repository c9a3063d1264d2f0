package Y9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/*
 * Lifecycle-aware states, for code that passes the composer itself.
 */

object F_2 {
    /**
     * The current value of flow as a state, collected while the lifecycle around is at least
     * started.
     */
    @JvmStatic
    fun <T> t(flow: StateFlow<T>, composer: Composer): State<T> {
        var state: State<T>? = null
        val collect: @Composable () -> Unit = {
            state = flow.collectAsStateWithLifecycle()
        }
        @Suppress("UNCHECKED_CAST")
        (collect as (Composer, Int) -> Unit).invoke(composer, 1)
        return state!!
    }
}
