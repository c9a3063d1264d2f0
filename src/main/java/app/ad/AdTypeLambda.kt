/*
 * Fetches ad data for one id through a closeable helper built from the repository context's
 * environment, choosing fetchAll, fetchOne or fetchOther by the AdFetchType's ordinal.
 */
package app.ad

import adsource.EnvironmentHolder
import app.cache.CloseableResource
import app.delegate.RepositoryContext

class AdTypeLambda(
    private val context: RepositoryContext,
    private val service: AdFetchType,
    private val adId: String
) {

    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val holder = context.environment as EnvironmentHolder
        // Ordinals above 2 throw NoWhenBranchMatchedException, and use closes the resource in
        // every case.
        return CloseableResource(holder.environmentHelper).use { cr ->
            when (service.ordinal) {
                0 -> cr.fetchAll(adId)
                1 -> cr.fetchOne(adId)
                2 -> cr.fetchOther(adId)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
