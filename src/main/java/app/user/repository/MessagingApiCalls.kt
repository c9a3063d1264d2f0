package app.user.repository

import it.mivenia.android.data.api.WsApiResponse
import it.mivenia.android.messaging.data.model.Message
import it.mivenia.android.messaging.data.model.MessageThread
import it.mivenia.android.messaging.data.model.MessagingUserInfo
import it.mivenia.android.messaging.data.model.SendMessageResponse
import messaging.request.MessagingApi
import pm.F_2
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

/*
 * The calls the messaging repository makes on its [MessagingApi], under the names it uses.
 */

/** The Retrofit service itself. */
internal val MessagingApi.api: MessagingApi
    get() = this

/** One page of the messages of [threadId], older than the message [from] (the newest page for null). */
internal suspend fun MessagingApi.getMessages(threadId: String?, from: Long?, limit: Int?): Response<WsApiResponse<List<Message>>> =
    getMessages(threadId = threadId, limit = limit, fromMessageId = from)

/** The thread [id], its texts in [language]. */
internal fun MessagingApi.getThread(id: String, language: String): Call<WsApiResponse<MessageThread>> =
    getThread(threadId = id, languageCode = language)

/** Sends a message [body] together with its attachments. */
internal fun MessagingApi.sendMessage(body: F_2): Call<WsApiResponse<SendMessageResponse>> =
    sendAttachment(body)

/**
 * Brings the user's messaging state up to date with the server: reads the messaging user info
 * (user id and unread threads) and gives the response.
 */
internal suspend fun MessagingApi.sync(): Response<WsApiResponse<MessagingUserInfo>> =
    getUserInfo().awaitResponse()
