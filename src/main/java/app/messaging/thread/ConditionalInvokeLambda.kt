/*
 * Wraps f in a suspending block that calls it only when b is true.
 */
package app.messaging.thread

import kotlinx.coroutines.CoroutineScope

internal fun ConditionalInvokeLambda(b: Boolean, f: () -> Unit): suspend CoroutineScope.() -> Unit = {
    if (b) {
        f()
    }
}
