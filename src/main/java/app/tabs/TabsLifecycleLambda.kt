/*
 * Runs selected-tab collection while the activity is at least CREATED. The repeatOnLifecycle scope
 * is passed to the launcher, so collection is cancelled on leaving that state.
 */
package app.tabs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import it.mivenia.android.presentation.tabs.TabsActivity

class TabsLifecycleLambda(private val activity: TabsActivity) {
     suspend fun invoke(){
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) { TabsLaunchLambda(activity, this).invoke() }
    }
}
