package messaging.request

import com.google.gson.JsonElement
import it.mivenia.android.data.api.WsApiResponse
import it.mivenia.android.messaging.data.model.Message
import it.mivenia.android.messaging.data.model.MessageThread
import it.mivenia.android.messaging.data.model.MessagingUserInfo
import it.mivenia.android.messaging.data.model.SendMessageResponse
import it.mivenia.android.messaging.data.model.UpdateMessageRequestBody
import it.mivenia.android.messaging.data.model.UpdateMessageResponse
import it.mivenia.android.messaging.data.model.UserReportFormModel
import pm.F_2
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Messaging API Interface
 *
 * 1. getThread
 *     - use it passing the thread id
 * 2. getUserInfo
 *     - use it to get the messaging info of the user
 * 3. getThreads
 *      - use it to retrieve the user threads using pagination
 * 4. getMessages
 *      - use it to retrieve the messages of a thread,
 *          you can specify a [Message] id from which to load them
 * 5. updateThreadStatus
 *      - use it to change the status of a thread
 * 6. updateMessage
 *      - use it to update a message
 * 7. sendAttachment
 *      - use it to send a message body with its attachments
 */
@JvmSuppressWildcards
interface MessagingApi {

    /**
     * Returns a [MessageThread] data structure
     */
    @GET("messaging/threads.php")
    @Headers("X-Mockay-Call-Id: getThread")
    fun getThread(
        @Query("thread-id") threadId: String,
        @Query("language") languageCode: String
    ): Call<WsApiResponse<MessageThread>>

    /**
     * Returns a [MessagingUserInfo] data structure
     */
    @GET("messaging/users.php")
    @Headers("X-Mockay-Call-Id: getUserInfo")
    fun getUserInfo(): Call<WsApiResponse<MessagingUserInfo>>

    /**
     * Returns a [List] of [MessageThread]
     */
    @GET("messaging/threads.php")
    @Headers("X-Mockay-Call-Id: getThreads")
    fun getThreads(
        @Query("user-uuid") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("orderBy") orderBy: String?,
        @Query("sort") sort: SortOrder?,
        @Query("language") languageCode: String
    ): Call<WsApiResponse<List<MessageThread>>>

    /**
     * Returns a list of [Message] paginated
     */
    @GET("messaging/messages.php")
    @Headers("X-Mockay-Call-Id: messageThread")
    suspend fun getMessages(
        @Query("thread-id") threadId: String?,
        @Query("limit") limit: Int?,
        @Query("from-id") fromMessageId: Long?,
    ): Response<WsApiResponse<List<Message>>>

    /**
     * Returns a [WsApiResponse] wrapping the raw response body
     */
    @PUT("messaging/threads.php")
    @Headers("X-Mockay-Call-Id: updateThreadStatus")
    fun updateThreadStatus(@Body threadStatusRequestBody: UserReportFormModel): Call<WsApiResponse<JsonElement>>

    /**
     * Returns a [WsApiResponse] wrapping a [SendMessageResponse]
     */
    @POST("messaging/messages.php")
    @Headers("X-Mockay-Call-Id: sendAttachment")
    fun sendAttachment(@Body sendAttachmentRequest: F_2): Call<WsApiResponse<SendMessageResponse>>

    /**
     * Returns a [WsApiResponse] wrapping an [UpdateMessageResponse]
     */
    @PUT("messaging/messages.php")
    @Headers("X-Mockay-Call-Id: updateMessage")
    fun updateMessage(@Body updateMessageBody: UpdateMessageRequestBody): Call<WsApiResponse<UpdateMessageResponse>>
}
