/*
 * Runs collectionsEvent for an AdsListActivity each time it reaches CREATED and cancels it when
 * the lifecycle falls below that state; the call suspends until the lifecycle is destroyed.
 */
package ads.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.activityCreated(activity: AdsListActivity) {
    val lifecycleOwner = activity
    val stateBlock: suspend CoroutineScope.() -> Unit = { collectionsEvent(activity) }
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, stateBlock)
}
