/*
 * Builds a coroutine block that asks adsRepository to load ads.
 */
package ads.list

import kotlinx.coroutines.CoroutineScope

internal fun AdsListViewModel2.loadAdsBlock(): suspend CoroutineScope.() -> Unit = {
    adsRepository.load()
}
