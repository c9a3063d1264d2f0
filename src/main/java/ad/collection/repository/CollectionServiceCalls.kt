package ad.collection.repository

import calbefen.model.CreateRenveLioCollectionRequest
import calbefen.model.CreateRenveLioCollectionResponse
import calbefen.model.DeleteRenveLioCollectionRequest
import calbefen.model.RenveLioCollectionResponse
import collectionsapi.SavedAdsCollectionsService
import retrofit2.Response

/*
 * The collections service calls under the names the repositories of this package use.
 */

/** Creates a collection. */
internal suspend fun SavedAdsCollectionsService.create(
    request: CreateRenveLioCollectionRequest,
): Response<CreateRenveLioCollectionResponse> = createRenveLioCollections(request)

/** One page of the user's collections. */
internal suspend fun SavedAdsCollectionsService.getCollections(
    offset: Int,
    limit: Int,
): Response<RenveLioCollectionResponse> = getRenveLioCollections(offset, limit)

/** Deletes the collections listed in the request. */
internal suspend fun SavedAdsCollectionsService.delete(
    request: DeleteRenveLioCollectionRequest,
): Response<Unit> = deleteRenveLioCollections(request)
