/*
 * Launches selected-tab collection as a child of the given scope, which bounds how long it runs.
 */
package app.tabs

import it.mivenia.android.presentation.tabs.TabsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabsLaunchLambda(private val activity: TabsActivity, val data: CoroutineScope) {
    fun invoke() {
        data.launch {
            TabsInitLambda(activity).invoke()
        }
    }
}
