/*
 * Runs each stream's collector in its own coroutine of the given scope, so one suspended collect
 * can't hold up the others. Cancelling the scope, as leaving STARTED does in
 * LifecycleStartedCollector, stops all eight at once.
 */
package app.search.alerts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewContentLauncher(
    private val scope: CoroutineScope,
    private val owner: EditSearchFragment
) {
    fun launchAll() {
        scope.launch { CollectSearchTextLambda(owner).invoke(this) }
        scope.launch { CollectAlertsStateLambda(owner).invoke(this) }
        scope.launch { CollectActiveSearchStateLambda(owner).invoke(this) }
        scope.launch { CollectLocalityStateLambda(owner).invoke(this) }
        scope.launch { SaveStateObserver(owner).run() }
        scope.launch { DeleteStateObserver(owner).run() }
        scope.launch { ErrorStateObserver(owner).run() }
        scope.launch { CollectSearchResultLambda(owner).invoke(this) }
    }
}
