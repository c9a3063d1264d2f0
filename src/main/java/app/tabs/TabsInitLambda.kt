/*
 * Collects the selected-tab flow from the activity's state holder, suspending until the coroutine
 * is cancelled.
 */
package app.tabs

import app.dispatch.ViewStateCollector
import it.mivenia.android.presentation.tabs.TabsActivity

class TabsInitLambda(private val activity: TabsActivity) {
    suspend fun invoke() {
        activity.stateHolder.value.selectedTab.collect(ViewStateCollector(activity, 28))
    }
}
