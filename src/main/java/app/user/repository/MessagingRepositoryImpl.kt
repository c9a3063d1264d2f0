/*
 * Wraps the messaging web API for a signed-in User: it reads a thread's messages or one thread,
 * loads the messaging user info, syncs, sends messages and marks threads read. Several calls need
 * the user's messaging user id, which resolveAuth reads from user.messagingUserId. When that id is
 * missing, getThread and sendMessage call fetchUserInfo once and then read it again, because
 * fetchUserInfo stores the id on the user and clears it on a 401 or 403 status or an empty body.
 * Outcomes are returned as Result2, with failed HTTP statuses mapped to the WsApi error types.
 */
package app.user.repository

import android.content.ContentResolver
import app.ads.model.MessagingThread
import app.ads.model.MessagingUserInfo2
import app.ads.model.PaginatedMessagingThread
import app.messaging.coroutines.ThreadDependencies
import app.messaging.coroutines.ThreadListLambda
import app.messaging.coroutines.UpdateMessageLambda
import app.messaging.coroutines.userManager
import app.delegate.BatchSizer
import app.extensions.getOrNull
import app.helpers.LocaleProvider
import app.helpers.MessagingConfig
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.ResultHelper
import app.usecase.Success
import chat.MessageChannel
import chat.model.PaginatedMessages
import it.mivenia.android.messaging.data.WsApiResponseDataError
import it.mivenia.android.messaging.data.WsApiResponseNetworkError
import it.mivenia.android.messaging.data.WsApiSendMessageError
import it.mivenia.android.messaging.data.WsApiUnauthorizedUser
import it.mivenia.android.messaging.data.model.MessageContent
import it.mivenia.android.messaging.data.model.SendMessageRequest
import it.mivenia.android.messaging.data.model.ThreadRef
import it.mivenia.android.messaging.data.model.UserId
import it.mivenia.android.messaging.data.model.toMessageModel
import it.mivenia.android.messaging.data.model.toThreadModel
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import marker.Marker
import messaging.request.MessagingApi
import messaging.request.SendMessageRequestBody

class MessagingRepositoryImpl(
    private val messagingApiWrapper: MessagingApi,
    messagingConfig: MessagingConfig,
    private val contentResolver: ContentResolver,
    batchSizer: BatchSizer
) : Marker {

    /** The messaging API, for the calls made outside this class. */
    internal val messagingApi: MessagingApi
        get() = messagingApiWrapper

    /** The messaging API, as the thread creation reads it. */
    val service: MessagingApi
        get() = messagingApiWrapper

    /** Same as [fetchMessages]: the [limit] messages of the thread [threadId] before the message [from]. */
    suspend fun fetch(user: User, threadId: String, from: Long?, limit: Int): Result2<PaginatedMessages> =
        fetchMessages(user, threadId, from, limit)

    /**
     * A missing id and a 401, 403 or 404 status give different results: the first rethrows the
     * auth error, while those statuses give an empty page with total 0. Any other failed status
     * throws WsApiResponseNetworkError.
     */
    suspend fun fetchMessages(user: User, threadId: String, from: Long?, limit: Int): Result2<PaginatedMessages> =
        ResultHelper.runCatching {
            // An ErrorState from resolveAuth is rethrown here, so a user with no stored id never
            // reaches the request below.
            val userId = when (val auth = resolveAuth(user)) {
                is Success -> auth.getOrNull()
                is ErrorState -> throw auth.error
            }
            if (userId == null)
                // This return leaves fetchMessages itself, skipping the request.
                return Success(PaginatedMessages(messages = emptyList(), total = 0))

            val response = messagingApiWrapper.api.getMessages(threadId = threadId, from = from, limit = limit)

            val data = if (response.raw().isSuccessful) {
                val wsResponse = response.body()
                val messages = wsResponse?.results
                if (messages != null) {
                    // Each message is mapped against the requesting user's id.
                    val paginated = messages.map { it.toMessageModel(userId) }
                    // The total comes from count.total when the body has it, otherwise from the
                    // page size; for example, 20 results with no count give a total of 20.
                    PaginatedMessages(
                        messages = paginated,
                        total = wsResponse?.count?.total ?: paginated.size
                    )
                } else {
                    PaginatedMessages(messages = emptyList(), total = 0)
                }
            } else {
                when (response.raw().code) {
                    // These statuses are treated as an empty page rather than an error.
                    401, 403, 404 -> PaginatedMessages(messages = emptyList(), total = 0)
                    else -> throw WsApiResponseNetworkError()
                }
            }

            data
        }

    /**
     * Blocks on execute() and is not suspend, so callers must run it off the main thread. When no
     * id is stored, the result of fetchUserInfo is ignored; only the id it writes onto the user
     * matters for the second resolveAuth.
     */
    fun getThread(user: User, threadId: String): Result2<MessagingThread> {
        val userId = when (val auth = resolveAuth(user)) {
            is Success -> auth.getOrNull()
            is ErrorState -> { fetchUserInfo(user)
                resolveAuth(user).getOrNull()
            }
        }

        // The id is still missing after the refresh, so the user counts as unauthorized.
        if(userId == null) return ErrorState(WsApiUnauthorizedUser())

        // An exception from building or running the call is returned as an ErrorState rather than
        // thrown.
        val response = try {
            messagingApiWrapper.getThread(id = threadId, language = LocaleProvider.currentLanguage()).execute()
        } catch (e: Exception) {
            return ErrorState(e)
        }

        val body = response.body()

        // Unlike fetchMessages, every failed status maps to a network error, and a successful
        // response with no results maps to a data error.
        val result = if (response.raw().isSuccessful) {
            val threadResponse = body?.results
            if (threadResponse != null)
                Success(threadResponse.toThreadModel(userId)!!)
            else
                ErrorState(WsApiResponseDataError())
        } else {
            ErrorState(WsApiResponseNetworkError())
        }

        return result
    }

    /**
     * Besides returning the id and the unread thread count, this writes to the user: it stores the
     * returned uuid as messagingUserId on success and clears it on an empty body or a 401 or 403
     * status. Other failed statuses leave the stored id as it was.
     */
    fun fetchUserInfo(user: User): Result2<MessagingUserInfo2> =
        ResultHelper.runCatching {
            val response = messagingApiWrapper.api.getUserInfo().execute()

            val httpResponse = response.raw()
            val wsResponse = response.body()

            if (httpResponse.isSuccessful) {
                val data = wsResponse?.results
                if (data != null) {
                    user.messagingUserId = data.user.uuid
                    MessagingUserInfo2(
                        userId = data.user.uuid,
                        messagesUnread = data.threadsInfo.unread
                    )
                }
                else {
                    user.clearMessagingUserId()
                    throw WsApiResponseDataError()
                }
            } else {
                if (httpResponse.code == 401 || httpResponse.code == 403) {
                    user.clearMessagingUserId()
                }
                throw WsApiResponseNetworkError()
            }
        }

    /** Same as the companion's [Companion.resolveAuth], for callers holding the repository. */
    fun resolveAuth(user: User): Result2<String> = Companion.resolveAuth(user)

    companion object {
        // Reads only the stored id, with no network call: Success when it is set, otherwise
        // WsApiUnauthorizedUser.
        fun resolveAuth(user: User): Result2<String> =
            user.messagingUserId?.let(::Success) ?: ErrorState(WsApiUnauthorizedUser())
    }

    /**
     * Only the HTTP status of the sync response is checked; its body is ignored, and a caught
     * error is passed on unchanged.
     */
    suspend fun sync(): Result2<Unit> {
        val result = ResultHelper.runCatching {
            messagingApiWrapper.sync()
        }
        return when (result) {
            is Success -> if (!result.value.raw().isSuccessful) ErrorState(WsApiResponseNetworkError()) else Success(Unit)
            is ErrorState -> ErrorState(result.error)
        }
    }

    suspend fun sendMessage(channel: MessageChannel, message: MessageContent, thread: MessagingThread, user: User): Result2<MessageChannel> {
        // Resolves the messaging user id off the main thread, fetching the user info when it is missing.
        val auth = withContext(Dispatchers.IO) {
            // A cached id is used as is; otherwise one user info request is made and the id is
            // read again.
            when (val cached = resolveAuth(user)) {
                is Success -> cached
                is ErrorState -> {
                    fetchUserInfo(user)
                    resolveAuth(user)
                }
            }
        }
        val userId = when (auth) {
            is Success -> auth.value
            is ErrorState -> return auth
        }

        // The message goes from the user's messaging id to the thread's single participant, tagged
        // with the thread id; the content resolver is handed to the body.
        val body = SendMessageRequestBody(
            contentResolver,
                SendMessageRequest(
                from = UserId(userId),
                message = message,
                thread = ThreadRef(thread.id),
                to = listOf(UserId(thread.participant.userId))
            )
        )

        // The request runs on the IO dispatcher, and any exception it throws is returned as an
        // ErrorState.
        val response = try {
            withContext(Dispatchers.IO) {
                messagingApiWrapper.api.sendMessage(body).execute()
            }
        } catch (e: Exception) {
            return ErrorState(e)
        }

        val success = response.raw().isSuccessful
        val sendParams = response.body()
        val results = sendParams?.results

        // Both a successful status and non-null results are required; on success the caller's own
        // channel is returned unchanged.
        val result = if (success && results != null) {
            Success(channel)
        } else {
            ErrorState(WsApiSendMessageError())
        }

        return result
    }

    /**
     * Marks read, up to its last message, each thread of the signed-in user that has unread
     * messages ([UpdateMessageLambda]), page by page; the first failure is returned.
     */
    suspend fun markAllAsRead(): Result2<Unit> = withContext(Dispatchers.IO) {
        // With no current user, nothing is fetched.
        val user = userManager.findCurrentUser() ?: return@withContext ErrorState(WsApiUnauthorizedUser())
        var offset = 0
        do {
            // Requests one page of 50 threads starting at offset.
            val page = ThreadListLambda(ThreadDependencies(this@MessagingRepositoryImpl, userManager, null), user, offset, 50)(this)
            // A page that is not a Success of PaginatedMessagingThread is returned as the error
            // and ends the loop.
            val data = ((page as? Success<*>)?.value as? PaginatedMessagingThread ?: return@withContext page as ErrorState).data
            val threads = data.filterNotNull()
            for (thread in threads.filter { it.unreadCount > 0 }) {
                // The last message timestamp is divided by 1000 with integer division, so 12345
                // becomes 12.
                val marked = UpdateMessageLambda(this@MessagingRepositoryImpl, user, thread.id, thread.info.timestamp / 1000)(this)
                if (marked is ErrorState) return@withContext marked
            }
            // The offset grows by the raw page size, null entries included, so positions stay
            // aligned with the server's list. Only a page of fewer than 50 entries stops the loop,
            // so a last page of exactly 50 entries costs one more request.
            offset += data.size
        } while (data.size == 50)
        Success(Unit)
    }

    /** Sends [form], the report of a thread's participant, for [user]; see [UserReportLambda]. */
    suspend fun reportUser(user: User, form: it.mivenia.android.messaging.data.model.UserReportForm): Result2<Unit> =
        UserReportLambda(this, user, form)()
}
