/*
 * Declares the HTTP calls for a user's saved searches: create by POST, read, replace by PUT and
 * delete on a path keyed by searchId. Each call carries an X-Mockay-Call-Id header naming it.
 */
package app.search.api

import ads.AdResult
import http.BodyParam
import http.DeleteRequest
import http.GetRequest
import http.HeadersAnnotation
import http.PathParam
import http.PostRequest
import http.PutRequest
import network.ApiResponse2
import search.data.models.SaveSearchBody
import search.data.models.SaveSearchResponse

internal interface RemoteSearchRepository {

    @PostRequest("b2c/v1/users/searches")
    @HeadersAnnotation("X-Mockay-Call-Id: saveSearch")
    fun saveSearch(@BodyParam saveSearchBody: SaveSearchBody): AdResult<SaveSearchResponse>

    /** The search saved at searchId, as the server keeps it. */
    @GetRequest("b2c/v1/users/searches/{searchId}")
    @HeadersAnnotation("X-Mockay-Call-Id: getSearch")
    fun getSearchSnapshot(@PathParam("searchId") searchId: String): AdResult<SaveSearchBody>

    /**
     * Sends the whole SaveSearchBody to the existing searchId, and the reply type matches
     * saveSearch, not getSearchSnapshot.
     */
    @PutRequest("b2c/v1/users/searches/{searchId}")
    @HeadersAnnotation("X-Mockay-Call-Id: editSearch")
    fun editSearch(
        @PathParam("searchId") searchId: String,
        @BodyParam saveSearchBody: SaveSearchBody
    ): AdResult<SaveSearchResponse>

    /**
     * Hits the same DELETE path as deleteSearch but returns an AdResult without suspending,
     * whereas deleteSearch suspends and returns ApiResponse2.
     */
    @Deprecated("")
    @DeleteRequest("b2c/v1/users/searches/{searchId}")
    @HeadersAnnotation("X-Mockay-Call-Id: deleteSearchRx")
    fun deleteSearchRx(@PathParam("searchId") searchId: String): AdResult<Unit>

    @DeleteRequest("b2c/v1/users/searches/{searchId}")
    @HeadersAnnotation("X-Mockay-Call-Id: deleteSearch")
    suspend fun deleteSearch(@PathParam("searchId") searchId: String): ApiResponse2<Unit>
}
