/*
 * Starts collectionsLoad as a child coroutine, so it is cancelled together with the calling scope.
 */
package ads.list

import it.mivenia.android.ad.collection.presentation.AdsListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.collectionsEvent(activity: AdsListActivity) {
    launch { collectionsLoad(activity) }
}
