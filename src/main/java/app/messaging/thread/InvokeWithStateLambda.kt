/*
 * Builds a suspending block that passes the provider's combined load states and its item count to
 * f.
 */
package app.messaging.thread

import androidx.paging.CombinedLoadStates
import app.paging.ItemProvider
import kotlinx.coroutines.CoroutineScope

internal fun InvokeWithStateLambda(f: (CombinedLoadStates, Int) -> Unit, m: ItemProvider): suspend CoroutineScope.() -> Unit = {
    f(m.container, m.itemCount)
}
