/*
 * Loads search results for one ad id inside a coroutine and returns the outcome as Success or
 * ErrorState instead of throwing.
 */
package app.ad

import adsource.EnvironmentHolder
import app.cache.CloseableResource
import app.core.DataHolder
import app.usecase.ErrorState
import app.usecase.Success
import app.usecase.UseCaseResult
import kotlin.coroutines.cancellation.CancellationException

class AdLoadLambda(
    private val holder: DataHolder,
    private val adId: String
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): UseCaseResult {
        return try {
            val environmentHolder = holder.environmentHolder as EnvironmentHolder
            // use closes the resource whether loadSearchResults returns or throws.
            val data = CloseableResource(environmentHolder.environmentHelper).use { cr ->
                cr.loadSearchResults(adId)
            }
            Success(data)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; only other throwables become
            // ErrorState.
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }
}
