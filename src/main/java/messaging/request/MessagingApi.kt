package messaging.request

import Jm.Q_2
import Jm.e_2
import Om.a_2
import Om.f_2
import Om.k_2
import Om.o_2
import Om.p_2
import Om.t_2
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
    @f_2("messaging/threads.php")
    @k_2("X-Mockay-Call-Id: getThread")
    fun getThread(
        @t_2("thread-id") threadId: String,
        @t_2("language") languageCode: String
    ): e_2<WsApiResponse<MessageThread>>

    /**
     * Returns a [MessagingUserInfo] data structure
     */
    @f_2("messaging/users.php")
    @k_2("X-Mockay-Call-Id: getUserInfo")
    fun getUserInfo(): e_2<WsApiResponse<MessagingUserInfo>>

    /**
     * Returns a [List] of [MessageThread]
     */
    @f_2("messaging/threads.php")
    @k_2("X-Mockay-Call-Id: getThreads")
    fun getThreads(
        @t_2("user-uuid") userId: String,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
        @t_2("orderBy") orderBy: String?,
        @t_2("sort") sort: SortOrder?,
        @t_2("language") languageCode: String
    ): e_2<WsApiResponse<List<MessageThread>>>

    /**
     * Returns a list of [Message] paginated
     */
    @f_2("messaging/messages.php")
    @k_2("X-Mockay-Call-Id: messageThread")
    suspend fun getMessages(
        @t_2("thread-id") threadId: String?,
        @t_2("limit") limit: Int?,
        @t_2("from-id") fromMessageId: Long?,
    ): Q_2<WsApiResponse<List<Message>>>

    /**
     * Returns a [WsApiResponse] wrapping the raw response body
     */
    @p_2("messaging/threads.php")
    @k_2("X-Mockay-Call-Id: updateThreadStatus")
    fun updateThreadStatus(@a_2 threadStatusRequestBody: UserReportFormModel): e_2<WsApiResponse<JsonElement>>

    /**
     * Returns a [WsApiResponse] wrapping a [SendMessageResponse]
     */
    @o_2("messaging/messages.php")
    @k_2("X-Mockay-Call-Id: sendAttachment")
    fun sendAttachment(@a_2 sendAttachmentRequest: F_2): e_2<WsApiResponse<SendMessageResponse>>

    /**
     * Returns a [WsApiResponse] wrapping an [UpdateMessageResponse]
     */
    @p_2("messaging/messages.php")
    @k_2("X-Mockay-Call-Id: updateMessage")
    fun updateMessage(@a_2 updateMessageBody: UpdateMessageRequestBody): e_2<WsApiResponse<UpdateMessageResponse>>
}
