package chatapi

import it.mivenia.android.data.api.WsApiResponse
import it.mivenia.android.messaging.data.model.MessagingUserInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Retrofit service of the chat endpoints.
 */
interface ChatApi {

    /** The messaging info of the signed-in user: their messaging id and unread threads. */
    @GET("messaging/users.php")
    @Headers("X-Mockay-Call-Id: getUserInfo")
    fun getUserInfo(): Call<WsApiResponse<MessagingUserInfo>>
}
