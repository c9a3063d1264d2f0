/*
 * Retrofit interface for creating, paging through and deleting the user's property collections
 * under one base path. The calls are suspend functions that return the raw Response, leaving
 * status and body handling to the caller.
 */
package collections

import calbefen.model.CreateRenveLioCollectionRequest
import calbefen.model.CreateRenveLioCollectionResponse
import calbefen.model.DeleteRenveLioCollectionRequest
import calbefen.model.RenveLioCollectionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RenveLioCollectionsService {

    @POST("b2c/v1/users/properties-collections")
    @Headers("X-Mockay-Call-Id: createRenveLioCollections")
    suspend fun createRenveLioCollections(
        @Body request: CreateRenveLioCollectionRequest
    ): Response<CreateRenveLioCollectionResponse>

    /**
     * The list is paged through the offset and limit query parameters.
     */
    @GET("b2c/v1/users/properties-collections")
    @Headers("X-Mockay-Call-Id: getRenveLioCollections")
    suspend fun getRenveLioCollections(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<RenveLioCollectionResponse>

    @HTTP(method = "DELETE", path = "b2c/v1/users/properties-collections", hasBody = true)
    @Headers("X-Mockay-Call-Id: deleteRenveLioCollections")
    suspend fun deleteRenveLioCollections(
        @Body request: DeleteRenveLioCollectionRequest
    ): Response<Unit>
}
