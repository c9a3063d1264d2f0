/*
 * Fetches the ads of each request block through the processor's repository, keyed by remote id.
 */
package ad.sync

import sync.SyncRequest

class SyncAdsLambda(private val syncAdsManager: AdSyncProcessor, private val request: SyncRequest) {
    suspend operator fun invoke(): Any? {
        return AdSyncUtils.fetchAdsForQueue(
            syncAdsManager.adRepository,
            request.blocks
        )
    }
}
