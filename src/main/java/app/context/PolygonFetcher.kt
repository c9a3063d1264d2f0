/*
 * Runs cache operations and wraps the outcome in Success or ErrorState. CancellationException is
 * always rethrown so coroutine cancellation still propagates.
 */
package app.context

import Yl.Q_2
import Yl.s
import app.usecase.ErrorState
import app.usecase.Success
import config.AppConfig
import gms.auth.AccordionSelectionStrategy
import util.ResultHelper
import java.util.concurrent.CancellationException

class PolygonFetcher(val cache: AccordionSelectionStrategy, appConfig: AppConfig) {
    suspend fun fetchWithRetry() = try {
        // A missing stored count is treated as below 4.
        val retryCount = ResultHelper.getOrNull(cache.readRetryCount()) ?: Int.MIN_VALUE
        // Only a stored count below 4 triggers the wait. The count is then set to 4, so later
        // calls skip the wait.
        if (retryCount < 4) {
            cache.waitBeforeRetry()
            cache.setRetryCount(4)
        }
        Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorState(e)
    }

    suspend fun fetchPolygons(key: String, geohash: String) = try {
        Success(
            s(Q_2.a) {
                try {
                    // If reading or converting the stored polygons fails, the geohash model is
                    // written under the key and the geohash's polygons are returned instead.
                    cache.readPolygons(key).toPolygons()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    cache.writePolygons(key, geohash.toCacheModel())
                    geohash.toPolygons()
                }
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorState(e)
    }
}
