package adsdata

import ad2.AdRepository3
import app.network.unwrapResponse
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.CancellationException

/**
 * The network ad repository under the name the filters cache reads ([app.cache.CacheHelper] built
 * around it): the same class as [ad2.AdRepository3].
 */
typealias AdRepository = AdRepository3

/**
 * Fetches the ads matching the filters [params] (name to value; null values are left out of the
 * query), as Success holding the [ad.data.model.AdDetailResponse] or ErrorState; cancellation is
 * rethrown.
 */
suspend fun AdRepository.fetchAdsByMap(params: Map<String, Any?>): Result2<*> {
    return try {
        val queryParams = LinkedHashMap<String, Any>()
        for ((name, value) in params) {
            if (value != null) queryParams[name] = value
        }
        val response = adPropertiesService.getAdDetails(queryParams).unwrapResponse()
        Success(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorState(e)
    }
}
