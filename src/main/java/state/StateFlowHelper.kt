package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Reads the screens' state flows from composition. */
object StateFlowHelper {

    /** The current value of [flow] as composition state; every new value recomposes its readers. */
    @Composable
    fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()
}
