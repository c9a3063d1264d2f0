package remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the saved searches of a user, as the search sync reads them: each search is
 * answered as its JSON object (the columns of the stored search, the remote id under "id").
 */
interface SearchApi {

    /** The saved searches of the user [userId], the server's id of the user (its uuid). */
    @GET("b2c/v1/users/{userId}/searches")
    fun getSearches(@Path("userId") userId: String): Call<List<Map<String, Any?>>>

    /**
     * Moves the searches saved before sign-in (stored under the anonymous searches' [version]) to
     * the user [userId]; answers the searches the user has then.
     */
    @POST("b2c/v1/users/{userId}/searches/convert")
    fun convertAnonymousSearches(
        @Path("userId") userId: String,
        @Query("version") version: String,
    ): Call<List<Map<String, Any?>>>

    /**
     * The number of results of the saved search [searchId], narrowed to the property type
     * [idRealEstateType] and the contract type [idContractType] when given.
     */
    @GET("b2c/v1/searches/{searchId}/count")
    fun countSearchResults(
        @Path("searchId") searchId: Long,
        @Query("idRealEstateType") idRealEstateType: Long?,
        @Query("idContractType") idContractType: String?,
    ): Call<Int>
}
