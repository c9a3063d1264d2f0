/*
 * Starts nine collectors of the activity, each in its own coroutine of the given scope, so that
 * one suspending collect never holds up the others.
 */
package app.navigation

import it.mivenia.android.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches every collector of [MainActivity] in the given [CoroutineScope]
 */
class ObserveAllScreensCollector(private val activity: MainActivity) {

    /**
     * Returns as soon as all are launched; they keep running until the passed scope is cancelled.
     */
    fun run(scope: CoroutineScope) {
        scope.launch { activity.CollectNavigationEffects() }
        scope.launch { ObservePropertyCollector(activity).run() }
        scope.launch { ObserveAlertsCollector(activity).run() }
        scope.launch { ObserveFavoritesCollector(activity).run() }
        scope.launch { ObserveNotificationsCollector(activity).run() }
        scope.launch { activity.CollectDialogEffects() }
        scope.launch { activity.CollectScreenEffects() }
        scope.launch { SearchMapCollector(activity).run() }
        scope.launch { ObserveStateCollector(activity).run() }
    }
}
