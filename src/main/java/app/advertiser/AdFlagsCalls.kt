package app.advertiser

import ad2.AdRepository
import ad2.AdRepository2
import app.ad.datasource.AdDataSource
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * The status flags of the stored ad [adId] (bit 4: saved, bit 8: hidden), read on the IO
 * dispatcher from the ad detail rows the repository's disk store keeps; an ad that is not stored
 * has no flags set. A failing read comes back as an ErrorState.
 */
suspend fun AdRepository.fetchAdFlags(adId: String): Result2<Int> = try {
    val localAds = ((diskDataSource as AdRepository2).dataSource as Any) as AdDataSource
    Success(withContext(Dispatchers.IO) { localAds.dao.findByAdId(adId)?.status ?: 0 })
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ErrorState(e)
}
