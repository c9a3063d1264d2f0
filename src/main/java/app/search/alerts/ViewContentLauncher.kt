package app.search.alerts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewContentLauncher(
    private val scope: CoroutineScope,
    private val owner: EditSearchFragment
) {
    /**
     * Each collector gets its own coroutine because collect on a flow suspends until cancelled;
     * run in sequence, only the first would ever receive values.
     */
    fun launchAll() {
        scope.launch { CollectSearchTextLambda(owner).run() }
        scope.launch { CollectAlertsStateLambda(owner).run() }
        scope.launch { CollectActiveSearchStateLambda(owner).run() }
        scope.launch { CollectLocalityStateLambda(owner).run() }
        scope.launch { SaveStateObserver(owner).run() }
        scope.launch { DeleteStateObserver(owner).run() }
        scope.launch { ErrorStateObserver(owner).run() }
        scope.launch { CollectSearchResultLambda(owner).run() }
    }
}
