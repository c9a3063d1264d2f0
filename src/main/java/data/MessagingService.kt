package data

import app.login2.UserManager
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.ResultHelper
import app.user.repository.MessagingRepositoryImpl
import it.mivenia.android.messaging.data.WsApiResponseNetworkError
import it.mivenia.android.messaging.data.WsApiUnauthorizedUser
import it.mivenia.android.messaging.data.model.ThreadRef
import it.mivenia.android.messaging.data.model.UpdateMessageRequestBody
import it.mivenia.android.messaging.data.model.UserId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The messaging calls the thread screen makes for the signed-in user of [userManager], through
 * the messaging API of [repository]. The service last built is kept in [latest], for the thread's
 * message pages.
 */
class MessagingService(
    val repository: MessagingRepositoryImpl,
    private val userManager: UserManager,
) {

    init {
        latest = this
    }

    /**
     * Marks the thread [threadId] as read up to [updatedAt] (epoch seconds). A missing user or
     * messaging id gives an unauthorized error; an unauthorized answer counts as done.
     */
    suspend fun markAsRead(threadId: String, updatedAt: Long): Result2<Unit> = withContext(Dispatchers.IO) {
        val user = userManager.findCurrentUser() ?: return@withContext ErrorState(WsApiUnauthorizedUser())
        val userId = repository.resolveAuth(user).getOrNull() ?: return@withContext ErrorState(WsApiUnauthorizedUser())
        ResultHelper.runCatching {
            val body = UpdateMessageRequestBody(
                UserId(userId),
                UpdateMessageRequestBody.UpdatedAt(updatedAt),
                ThreadRef(threadId),
            )
            val response = repository.messagingApi.updateMessage(body).execute()
            if (!response.isSuccessful && response.code() != 401 && response.code() != 403) {
                throw WsApiResponseNetworkError()
            }
        }
    }

    companion object {
        /** The messaging service built last, null before the first thread screen. */
        @Volatile
        var latest: MessagingService? = null
            private set
    }
}
