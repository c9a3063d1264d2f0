package app.contact

import app.panel.PanelState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hides the bottom panel of [panelState], animating it away; launched once an option of the
 * panel is picked. [completion] is the continuation the task was created with, if any.
 */
class HidePanelTask(
    private val panelState: PanelState,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        panelState.hide()
    }
}
