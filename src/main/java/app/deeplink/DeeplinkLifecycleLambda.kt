/*
 * While the activity is at least CREATED, starts two child collectors: one sends routeFlow values
 * to the kind 0 navigation handler and the other sends eventFlow values to the error handler.
 * repeatOnLifecycle cancels both below CREATED, relaunches them when the activity returns, and
 * suspends until destruction.
 */
package app.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import it.mivenia.android.deeplink.presentation.DeeplinkActivity
import kotlinx.coroutines.launch

object DeeplinkLifecycleLambda {
    suspend fun run(activity: DeeplinkActivity) {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                activity.viewModel.routeFlow.collect(DeeplinkEventHandler(activity, 0))
            }
            launch {
                activity.viewModel.eventFlow.collect(DeeplinkEventHandler(activity, 1))
            }
        }
    }
}
