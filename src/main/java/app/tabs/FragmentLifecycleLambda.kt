/*
 * Each time the fragment reaches CREATED, asks the view model to navigate to the current pager
 * page.
 */
package app.tabs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class FragmentLifecycleLambda(private val fragment: TabsFragment) {
    suspend fun invoke(){
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { TabsSelectLambda(fragment).invoke() }
    }
}
