/*
 * Builds a suspending block that calls f only when the repository state is both loaded and ready.
 */
package app.messaging.thread

import app.animation2.ListRepository
import kotlinx.coroutines.CoroutineScope

internal fun InvokeIfReadyLambda(controller: ListRepository, f: () -> Unit): suspend CoroutineScope.() -> Unit = {
    if (controller.state.isLoaded() && controller.state.isReady()) {
        f()
    }
}
