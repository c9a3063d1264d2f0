package localities

import app.locality.recent.RecentLocalityStore
import kotlinx.coroutines.CoroutineScope
import results.checkResult

/**
 * Forgets the recently searched places of [store] during a session reset; a failure is thrown.
 */
fun clearLocalityStoreLambda(store: RecentLocalityStore): suspend CoroutineScope.() -> Unit = {
  checkResult(store.clearRecent())
}
