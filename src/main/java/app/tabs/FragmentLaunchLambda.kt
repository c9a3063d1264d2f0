/*
 * Starts collection of the fragment's UI state as a new coroutine in the given scope.
 */
package app.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FragmentLaunchLambda(private val fragment: TabsFragment, val data: CoroutineScope) {
    fun invoke() {
        data.launch {
            FragmentInitLambda(fragment).invoke()
        }
    }
}
