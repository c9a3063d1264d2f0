package savedsearchapi

import bookmarks.BookmarkAd
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service of the saved searches endpoints, created from the app's Retrofit instance.
 */
interface SavedSearchApi {

    /** The ads the user [userId] (the server's id of the user, its uuid) saved, as the ads sync reads them. */
    @GET("b2c/v1/users/{userId}/bookmarks")
    fun getBookmarks(@Path("userId") userId: String): Call<List<BookmarkAd>>

    /**
     * Sends the changes made on the device to the ads the user [userId] saved: [body]'s "actions", one an ad, each its
     * id ("aid") and rty, its state names ("type"), its last view ("lastview_ts") and its note ("" for none).
     */
    @POST("b2c/v1/users/{userId}/bookmarks")
    fun updateBookmarks(@Path("userId") userId: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>
}
