package savedsearchapi

import bookmarks.BookmarkAd
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit service of the saved searches endpoints, created from the app's Retrofit instance.
 */
interface SavedSearchApi {

    /** The ads the user [userId] (the server's id of the user, its uuid) saved, as the ads sync reads them. */
    @GET("b2c/v1/users/{userId}/bookmarks")
    fun getBookmarks(@Path("userId") userId: String): Call<List<BookmarkAd>>
}
