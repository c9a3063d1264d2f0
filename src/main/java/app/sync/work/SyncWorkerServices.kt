package app.sync.work

import ad.mapping.RemoteCallBridge
import ad2.AdRepository
import ad2.AdRepository3
import app.analytics2.AnalyticsManager
import app.analytics2.AnalyticsTrackerApi
import app.analytics2.UserInfo
import app.usecase.Result2
import valuation.StatusProvider
import valuation.ValuationsCountSource

/**
 * The property valuations count source the sync worker reads: the valuation web service, made on
 * the shared Retrofit instance (the holder the work configuration gives is built around the
 * account service).
 */
internal val StatusProvider.valuationApi: ValuationsCountSource
    get() = ValuationsCountSource(app.helpers.ApiClients.retrofit().create(app.valuation.api.PropertyValuationApi::class.java))

/**
 * How many ads of the user have [status], read from the disk store of the ad repository the sync
 * worker was given as a [RemoteCallBridge] (which is cast back to the repository, as its holders do).
 */
internal fun RemoteCallBridge.countUserAdsByStatus(status: Int): Result2<Int> =
    (this as AdRepository).countUserAdsByStatus(status)

/**
 * Hands [userInfo] to every tracker that the analytics manager feeds, as it does with each event.
 */
internal fun AnalyticsTrackerApi.trackUserInfo(userInfo: UserInfo) {
    AnalyticsManager.trackers.forEach { it.trackUserInfo(userInfo) }
}

/** The web service source of the ad repository the sync worker was given as a [RemoteCallBridge]. */
internal val RemoteCallBridge.networkDataSource: AdRepository3
    get() = (this as AdRepository).networkDataSource

/**
 * The number of ads the user has published, as the web service counts them; the count source
 * wraps the count field of the response.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun AdRepository3.countPublishedAds(): Result2<Int> = fetchAdsCount() as Result2<Int>
