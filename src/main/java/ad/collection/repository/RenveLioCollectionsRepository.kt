/*
 * Wraps the saved-ads collections service in three suspend calls to create a collection, fetch a
 * page of collections and delete a collection. Each body runs inside Outcome.catching and reports
 * failure by throwing from that block.
 */
package ad.collection.repository

import Jm.a
import Jm.h
import calbefen.model.CreateRenveLioCollectionRequest
import calbefen.model.DeleteRenveLioCollectionRequest
import apierrors.ApiErrorParser
import apiresponses.requireBody
import apiresponses.toApiError
import collectionsapi.SavedAdsCollectionsService
import it.mivenia.android.ad.collection.data.datasource.TooManyCollectionsError
import it.mivenia.android.data.network.ApiServerException
import outcome.Outcome
import outcome.catching

class RenveLioCollectionsRepository(
    private val renveLioCollectionsService: SavedAdsCollectionsService
) {

    /**
     * On a failed create, an error code of exactly "409-1" becomes TooManyCollectionsError. Any
     * other failure, including a null parse result, becomes ApiServerException.
     */
    suspend fun addCollection(name: String) = Outcome.catching {
        renveLioCollectionsService.create(CreateRenveLioCollectionRequest(name)).let { response ->
            if (response.a.h()) {
                response.requireBody()
            } else {
                val error = ApiErrorParser.parse(response)
                if ("409-1" == error?.code) {
                    throw TooManyCollectionsError()
                }
                throw ApiServerException(error)
            }
        }
    }

    /**
     * Makes no explicit status check, so requireBody alone decides between success and failure.
     */
    suspend fun getCollection(offset: Int, limit: Int) = Outcome.catching {
        val response = renveLioCollectionsService.getCollections(offset, limit)
        response.requireBody()
    }

    suspend fun deleteCollection(id: String) = Outcome.catching {
        // The single id is sent as a one-element list. Success yields Unit, and failure converts
        // the response with toApiError.
        renveLioCollectionsService.delete(DeleteRenveLioCollectionRequest(listOf(id))).let { response ->
            if (response.a.h()) {
                Unit
            } else {
                throw ApiServerException(response.toApiError())
            }
        }
    }
}
