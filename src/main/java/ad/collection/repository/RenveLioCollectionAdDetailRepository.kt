/*
 * Wraps a remote service for adding, replacing and paging through ads in a saved collection, and
 * turns each call into Success or ErrorState. Each method calls the service, treats a non-2xx
 * response or any thrown error as a failure, and returns it as ErrorState. CancellationException
 * is always rethrown, so coroutine cancellation is never reported as an ErrorState.
 */
package ad.collection.repository

import app.helpers.ApiClients
import it.mivenia.android.ad.collection.data.datasource.TooManyAdsInRenveLioCollections
import it.mivenia.android.data.network.ApiServerException
import java.util.concurrent.CancellationException
import calbefen.model.AddOrRemoveAdFromCollectionsRequest
import network.apiServerError
import network.bodyOrThrow
import service.SavedAdsCollectionAdDetailCrossRefService
import app.usecase.ErrorState
import app.usecase.Success

class RenveLioCollectionAdDetailRepository(
    private val renveLioCollectionAdDetailCrossRefService: SavedAdsCollectionAdDetailCrossRefService,
) {

    suspend fun addAdsToCollection(renveLioCollectionId: String, adIds: Set<String>) =
        try {
            val response = renveLioCollectionAdDetailCrossRefService.addAds(
                renveLioCollectionId,
                AddOrRemoveAdFromCollectionsRequest(ads = adIds),
            )
            // A non-2xx response does not throw by itself, so the status is checked here and
            // turned into an exception that the catch below converts.
            if (response.raw().isSuccessful.not()) {
                val apiError = ApiClients.executeRequest(response)
                // The server reports a full collection with this error code
                if (apiError?.code == "409-2") {
                    throw TooManyAdsInRenveLioCollections()
                } else {
                    throw ApiServerException(apiError)
                }
            }
            Success(Unit)
        } catch (e: CancellationException) {
            // Rethrown before the general catch, so a cancelled coroutine stops instead of being
            // reported as a failure.
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }

    suspend fun replaceCollectionAds(renveLioCollectionId: String, adIds: Set<String>) =
        try {
            val response = renveLioCollectionAdDetailCrossRefService.replaceAds(
                renveLioCollectionId,
                AddOrRemoveAdFromCollectionsRequest(ads = adIds),
            )
            if (response.raw().isSuccessful.not()) {
                // Unlike adding ads, every failure here becomes the generic server exception, with
                // no special case for a full collection.
                throw ApiServerException(response.apiServerError())
            }
            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }

    suspend fun getAdDetail(
        page: Int,
        perPage: Int,
        includeAd: Boolean,
    ): app.usecase.Result2<calbefen.model.RenveLioCollectionAdDetailCrossRefResponse> =
        try {
            // Anything bodyOrThrow throws ends up as ErrorState through the catch below.
            Success(renveLioCollectionAdDetailCrossRefService.getAdDetail(page, perPage, includeAd).bodyOrThrow())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
}
